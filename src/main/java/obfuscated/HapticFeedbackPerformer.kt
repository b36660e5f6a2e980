/*
 * Turns an integer feedback type, received through the callback, into a haptic feedback request on
 * the held view. Each recognized type maps to one fixed constant passed to performHapticFeedback.
 * A value that matches no branch is ignored, and if two types share a value, the first matching
 * branch wins.
 */
package obfuscated

import android.view.View

internal class HapticFeedbackPerformer(val view: View) : IntCallback {
    override fun onValue(value: Int) {
        when (value) {
            FeedbackTypes.confirm -> view.performHapticFeedback(16)
            FeedbackTypes.contextClick -> view.performHapticFeedback(6)
            FeedbackTypes.gestureEnd -> view.performHapticFeedback(13)
            FeedbackTypes.gestureThresholdActivate -> view.performHapticFeedback(23)
            FeedbackTypes.keyboardTap -> view.performHapticFeedback(3)
            0 -> view.performHapticFeedback(0)
            FeedbackTypes.reject -> view.performHapticFeedback(17)
            FeedbackTypes.segmentFrequentTick -> view.performHapticFeedback(27)
            FeedbackTypes.segmentTick -> view.performHapticFeedback(26)
            FeedbackType.textHandleMove() -> view.performHapticFeedback(9)
            FeedbackTypes.toggleOff -> view.performHapticFeedback(22)
            FeedbackTypes.toggleOn -> view.performHapticFeedback(21)
            FeedbackTypes.virtualKey -> view.performHapticFeedback(1)
        }
    }
}
