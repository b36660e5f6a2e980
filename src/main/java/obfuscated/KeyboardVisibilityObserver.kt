/*
 * Effect callback that builds a WindowAttachLayoutListener for the view and the visibility
 * callback, and returns it wrapped in a WindowAttachHandle.
 */
package obfuscated

import android.view.View

@GeneratedMarker
internal class KeyboardVisibilityObserver(
    private val view: View, private val onKeyboardVisibilityChange: () -> Unit
) : Function1<EffectScope, ComposeResult> {
    override fun invoke(scope: EffectScope): ComposeResult {
        val listener = WindowAttachLayoutListener(view, onKeyboardVisibilityChange)
        return WindowAttachHandle(listener)
    }
}
