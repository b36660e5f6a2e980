/*
 * Applies slider presenter callbacks to a SliderView: thumb backgrounds, visibility, enabled state
 * and scrolling. State changes are ignored.
 */
package obfuscated

import android.view.View

@GeneratedMarker
class SliderViewCallbacks(val sliderView: SliderView) : SliderPresenter.Callbacks {
    override fun setThumbTransforms(
            thumbMinTransform: TextThumbOverlayTransform, thumbMaxTransform: TextThumbOverlayTransform
    ) {
        ViewStyles.applyBackgroundWithInsets(sliderView, null, thumbMinTransform, thumbMaxTransform)
    }

    override fun setVisible(isVisible: Boolean) {
        // A hidden slider uses GONE, so it takes no layout space.
        sliderView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun scrollToPosition(position: Int) {
        // A position of -1 means no scroll; the pending flag is set before scrollTo is requested.
        if (position != -1) {
            val scrollState: SliderScrollState = sliderView.scrollState
            scrollState.pendingScroll = true
            scrollState.scrollTo(position)
        }
    }

    override fun onStateChanged(state: SliderModel.State) {
        // State changes need no reaction here
    }

    override fun setEnabled(isEnabled: Boolean) {
        sliderView.isEnabled = isEnabled
    }
}
