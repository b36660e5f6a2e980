/*
 * Forwards component delegate calls to a styled view: restyling on layout change, plus visibility
 * and enabled state.
 */
package obfuscated

import android.view.View

/**
 * Adapter for component states to view properties.
 */
class ViewStateAdapter(val view: StyledView) : ComponentView.Delegate {
    override fun onLayoutChanged(previous: ViewStyle?, next: ViewStyle?) {
        ViewStyles.applyStyle(view, null, previous, next)
    }

    override fun setVisible(visible: Boolean) {
        // Uses GONE, so a hidden view takes no layout space.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setEnabled(enabled: Boolean) {
        view.isEnabled = enabled
    }
}
