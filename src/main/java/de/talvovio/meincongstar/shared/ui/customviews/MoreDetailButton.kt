/*
 * A text button that switches its label between the more_details and fewer_details strings and
 * animates a right-hand icon on each switch. onFinishInflate sets up the collapsed state, which
 * includes attaching the icon. toggle then flips the expanded flag and runs one of two animators
 * that drive the icon's drawable level. Each time the label changes, the icon is resized to the
 * first glyph of the text.
 */
package de.talvovio.meincongstar.shared.ui.customviews

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import de.talvovio.meincongstar.R

class MoreDetailButton : AppCompatTextView {

    companion object {
        const val COLLAPSED_LINES = 8
    }

    var expanded = false
        private set

    /**
     * mutate() keeps level changes on this icon from affecting other uses of the same drawable
     * resource.
     */
    private val expandIcon = ResourcesCompat.getDrawable(resources, R.drawable.ic_down_rotate, null)?.mutate()
    private val expandAnimator: ObjectAnimator?
    private val collapseAnimator: ObjectAnimator?

    constructor(context: Context?, attr: AttributeSet?) : super(context!!, attr) {
        val animTime = resources.getInteger(R.integer.default_animation_time).toLong()

        // The level runs from 0 to 10000, the full Drawable level range. checkNotNull makes
        // construction fail if the icon is missing.
        expandAnimator = ObjectAnimator.ofInt(checkNotNull(expandIcon), "level", 0, 10000).apply {
            duration = animTime
        }
        collapseAnimator = ObjectAnimator.ofInt(expandIcon, "level", 10000, 0).apply {
            duration = animTime
        }
    }

    // Scales the icon to the height of the first character of the text
    private fun scaleIconToText(icon: Drawable) {
        val bounds = Rect()

        // Needs non-empty text, so callers set the label first. For example, a 30 px glyph and a
        // 24x24 icon give a ratio of 1.25 and 30x30 bounds.
        val text: String = text[0].toString()
        paint.getTextBounds(text, 0, text.length, bounds)

        val textHeight = bounds.height().toFloat()
        val width = icon.intrinsicWidth.toFloat()
        val height = icon.intrinsicHeight.toFloat()

        val ratio = textHeight / height

        icon.setBounds(0, 0, (width * ratio).toInt(), (height * ratio).toInt())
    }

    private fun showCollapsed() {
        if (expandIcon == null) {
            throw (IllegalStateException("Required value was null."))
        }
        setText(R.string.more_details)
        scaleIconToText(expandIcon)
        expanded = false
        // setCompoundDrawables uses the bounds set by scaleIconToText, so scaling must come first.
        // The animate methods never attach the icon and rely on this call.
        setCompoundDrawables(null, null, expandIcon, null)
    }

    private fun animateCollapse() {
        if (expandIcon == null) {
            throw (IllegalStateException("Required value was null."))
        }

        if (collapseAnimator == null) {
            throw IllegalStateException("Required value was null.")
        }

        setText(R.string.more_details)
        scaleIconToText(expandIcon)
        collapseAnimator.start()
        expanded = false
    }

    private fun animateExpand() {
        if (expandIcon == null) {
            throw (IllegalStateException("Required value was null."))
        }

        if (expandAnimator == null) {
            throw (IllegalStateException("Required value was null."))
        }

        setText(R.string.fewer_details)
        scaleIconToText(expandIcon)
        expandAnimator.start()
        // The flag changes as soon as the animation starts, not when it ends.
        expanded = true
    }

    fun toggle() {
        if (expanded) {
            animateCollapse()
        } else {
            animateExpand()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        showCollapsed()
    }
}
