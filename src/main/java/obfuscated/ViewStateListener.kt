/*
 * Adapts a SwitchWidget to CheckedChangeListener. setEnabled and setVisible write to the view, and
 * hidden maps to GONE, so the view takes no layout space. applyInsets hands view, drawable and
 * both insets to ViewBackgrounds. setChecked and onState have empty bodies.
 */
package obfuscated

import android.graphics.drawable.Drawable
import android.view.View

@GeneratedMarker
class ViewStateListener(
    val view: SwitchWidget,
    val drawable: Drawable
) : BaseViewWrapper.CheckedChangeListener {
    override fun setChecked(checked: Boolean) {
    }

    override fun setEnabled(enabled: Boolean) {
        view.isEnabled = enabled
    }

    override fun setVisible(visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onState(state: ControlStateModel.State) {
    }

    override fun applyInsets(firstInsets: BoxInsets, secondInsets: BoxInsets) {
        ViewBackgrounds.applyWithInsets(view, drawable, firstInsets, secondInsets)
    }
}
