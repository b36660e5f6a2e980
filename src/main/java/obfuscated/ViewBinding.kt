/*
 * Implements ComponentView.Listener by passing texts to ViewStyles.applyTexts and setting the host
 * view's visibility and enabled state.
 */
package obfuscated

import android.view.View

class ViewBinding(
    private val view: ComposeHostView,
) : ComponentView.Listener {
    override fun setTexts(text: UiText, secondaryText: UiText) {
        ViewStyles.applyTexts(view, null, text, secondaryText)
    }

    override fun setVisible(visible: Boolean) {
        // Hidden means GONE, so the view also gives up its layout space.
        view.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun setEnabled(enabled: Boolean) {
        view.isEnabled = enabled
    }
}
