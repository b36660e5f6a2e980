/*
 * Returns true only when the platform key mappings resolve the wrapped Android key event to the
 * copy or cut command.
 */
package obfuscated

import android.view.KeyEvent

internal class CopyOrCutKeyFilter : (KeyInput) -> Boolean {
    override fun invoke(
        keyEvent: KeyInput
    ): Boolean {
        val androidKeyEvent: KeyEvent = keyEvent.keyEvent
        return KeyMappings.platform.commandFor(androidKeyEvent).let {
            it == KeyCommand.COPY || it == KeyCommand.CUT
        }
    }
}
