/*
 * Takes the first child of the ModalActivity content frame and keeps its FrameLayout.LayoutParams.
 * A listener added in init counts that child's global layout passes in layoutPass. The child must
 * exist and have FrameLayout params, or construction throws.
 */
package obfuscated

import android.view.View
import android.widget.FrameLayout
import com.urbanairship.android.layout.ui.ModalActivity

@InAppMessagingScope
class ModalLayoutTracker(activity: ModalActivity) {
    @JvmField
    var layoutPass: Int = 0

    @JvmField
    val contentView: View = activity.findViewById<FrameLayout>(android.R.id.content).getChildAt(0)

    init {
        // Count every global layout pass of the content view.
        contentView.viewTreeObserver.addOnGlobalLayoutListener {

            layoutPass += 1
        }
    }

    @JvmField
    val contentParams: FrameLayout.LayoutParams = contentView.layoutParams as FrameLayout.LayoutParams

    companion object
}
