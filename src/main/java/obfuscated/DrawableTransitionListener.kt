/*
 * Maps transition host callbacks onto one view. Inset changes reapply the drawable as a background
 * using both rects, and removal hides the keyboard. Visibility switches between VISIBLE and GONE,
 * and enabling is forwarded to a child of the view. State changes are ignored.
 */
package obfuscated

import android.graphics.drawable.Drawable
import android.view.View

@Keep2
class DrawableTransitionListener(
    val view: TransitionView,
    val drawable: Drawable
) : TransitionHost.Listener {
    override fun onInsetsChanged(rect: EdgeInsets, rect2: EdgeInsets) {
        ViewStyles.applyBackgroundWithInsets(
            view,
            drawable,
            rect,
            rect2
        )
    }

    override fun onRemoved() = ViewStyles.hideKeyboard(view)

    override fun onVisibilityChanged(visible: Boolean) {
        // Hidden uses GONE, not INVISIBLE, so the view also gives up its layout space.
        view.setVisibility(
            if (visible) View.VISIBLE else View.GONE
        )
    }

    override fun onStateChanged(state: TransitionModel.State) {
    }

    override fun setEnabled(enabled: Boolean) = TransitionView.getChild(view)
        .setEnabled(enabled)
}
