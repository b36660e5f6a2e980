/*
 * Turns a tap on a span of text into a call to the action's listener, passing the action itself;
 * nothing happens when the listener is null.
 */
package obfuscated

import android.text.style.ClickableSpan
import android.view.View

private class ActionClickableSpan(private val action: ActionSource) : ClickableSpan() {
    override fun onClick(widget: View) {
        action.listener?.onAction(action)
    }
}
