/*
 * Applies component background, visibility and enabled changes straight to a LayoutItemView; state
 * snapshots go to the default implementation.
 */
package obfuscated

@GeneratedMarker
class ViewStateAdapter2(val view: LayoutItemView) : ComponentView.Listener {
    override fun setBackground(autoSize: BackgroundStyle, textSize: BackgroundStyle) {
        ViewStyles.applyBackgroundWithInsets(view,null, autoSize, textSize)
    }

    override fun setVisible(isVisible: Boolean) {
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden view also gives up its layout space.
        view.setVisibility(if (isVisible) 0 else 8)
    }

    override fun onStateUpdated(c: LayoutState.Snapshot) {
        super.onStateUpdated(c)
    }

    override fun setEnabled(isEnabled: Boolean) {
        view.setEnabled(isEnabled)
    }
}
