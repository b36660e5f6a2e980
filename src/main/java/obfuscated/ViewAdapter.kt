/*
 * Adapts a scroll container to the component controls interface: styling, visibility and enabled
 * state.
 */
package obfuscated

import android.view.View

@AnnotationD
class ViewAdapter(
    val view: ScrollContainer,
) : ComponentView.Controls {
    override fun applyStyles(field1: StyleValue, field2: StyleValue) {
        ViewStyles.style(view, null, field1, field2)
    }

    override fun setVisible(visible: Boolean) {
        // GONE takes a hidden view out of layout entirely, instead of leaving its space as
        // INVISIBLE would.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setEnabled(enabled: Boolean) {
        view.isEnabled = enabled
    }
}
