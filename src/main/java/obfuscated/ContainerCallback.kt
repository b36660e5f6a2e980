/*
 * Maps controller callbacks onto a single container layout. Styles go to a background helper, and
 * visibility switches between VISIBLE and GONE. The enabled state is written to the container flag
 * and to every direct child.
 */
package obfuscated

import android.view.View

@GeneratedMarker
class ContainerCallback(
    private val container: ContainerLayout,
) : ContainerController.Callback {
    override fun applyStyle(style: ViewStyle, secondaryStyle: ViewStyle) {
        applyBackgroundWithInsets(container, null, style, secondaryStyle)
    }

    override fun setVisible(visible: Boolean) {
        container.visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    override fun onStateChanged(state: ViewStateModel.State) {
    }

    override fun setEnabled(enabled: Boolean) {
        container.childrenEnabled = enabled
        for (i in 0..<container.childCount) {
            container.getChildAt(i).isEnabled = enabled
        }
    }
}
