/*
 * Applies listener callbacks to a view: visibility becomes VISIBLE or GONE, the enabled flag is
 * copied, and insets are applied with a null background.
 */
package obfuscated

import android.view.View

@InferredStability
class ViewAdapter2(val view: FrameHostView2) :
    ComponentView.Listener {

    override fun onVisibilityChanged(isVisible: Boolean) {
        view.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setEnabled(isEnabled: Boolean) {
        view.isEnabled = isEnabled
    }

    override fun onInsetsChanged(insetsStart: Insets, insetsEnd: Insets) {
        ViewStyles.applyBackgroundWithInsets(view, background = null, insetsStart, insetsEnd)
    }
}
