package de.talvovio.meincongstar.shared.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * A wrapper that hides its content when the room it gets is smaller than the content needs
 * (e.g. the login logo while the keyboard is open), and shows it again when there is room.
 */
class HideWhenTooSmall @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.visibility = if (child.measuredHeight > bottom - top) View.INVISIBLE else View.VISIBLE
        }
    }
}
