/*
 * Turns raw sensor angles into quarter-turn device orientations, pairs each with the display's
 * rotation, and tells the listener only when that pair changes. `start` must be called with a
 * display first: until then, and after `stop`, sensor events are ignored because `display` is
 * null. `dispatchOrientation` converts the stored rotation constant to degrees before notifying.
 */
package de.talvovio.meincongstar.shared.ui.customviews.camera

import android.content.Context
import android.view.Display
import android.view.OrientationEventListener
import android.view.Surface
import de.talvovio.meincongstar.shared.util.Open
import javax.inject.Inject

/**
 * Detects device orientation and notifies about change.
 */
@Open
class DeviceOrientationDetector @Inject constructor(context: Context) {

    /**
     * Listener that is called when orientation changes, with the device orientation
     * and the recommended display orientation, both in degrees.
     */
    var listener: ((deviceOrientation: Int, displayOrientation: Int) -> Unit)? = null

    /**
     * Display rotation in degrees from the last successful dispatch.
     */
    var displayDegrees: Int = 0
    /**
     * Last seen pair of device degrees and display rotation constant, compared against each new
     * pair to suppress repeated notifications.
     */
    var state: Pair<Int, Int> = 0 to 0
    var display: Display? = null

    private val orientationEventListener = object : OrientationEventListener(context) {
        override fun onOrientationChanged(orientation: Int) {

            // Events that arrive before `start` or after `stop` end here.
            val display = display ?: return
            if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
                return
            }
            // Buckets the angle into quarter turns centred on each right angle, for example 100
            // gives 90 and both 30 and 330 give 0.
            val deviceOrientation = when (orientation) {
                in 46..135 -> 90
                in 136..225 -> 180
                in 226..315 -> 270
                else -> 0
            }
            // Comparing the whole pair means a display rotation change on its own also triggers a
            // dispatch.
            val newState = deviceOrientation to display.rotation
            if (newState != state) {
                state = newState
                dispatchOrientation()
            }
        }
    }

    companion object {
        /**
         * A rotation value missing from this map yields null, and `dispatchOrientation` then skips
         * both the update and the notification.
         */
        private val rotationDegrees = mapOf(
            Surface.ROTATION_0 to 0,
            Surface.ROTATION_90 to 90,
            Surface.ROTATION_180 to 180,
            Surface.ROTATION_270 to 270
        )
    }

    /**
     * Starts detection.
     *
     * @param display the display
     */
    fun start(display: Display) {
        this.display = display
        orientationEventListener.enable()
        // The device orientation is taken as 0 until the first sensor event arrives, so the
        // listener gets the current display rotation right away.
        state = 0 to display.rotation
        dispatchOrientation()
    }

    /**
     * Stops detection.
     */
    fun stop() {
        orientationEventListener.disable()
        display = null
    }

    fun dispatchOrientation() {
        val deviceOrientation = state.first
        val displayOrientation = rotationDegrees[state.second]
        if (displayOrientation != null) {
            displayDegrees = displayOrientation
            notifyListener(deviceOrientation, displayOrientation)
        }
    }

    fun notifyListener(deviceOrientation: Int, displayOrientation: Int) {
        listener?.invoke(deviceOrientation, displayOrientation)
    }
}
