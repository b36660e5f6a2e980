/*
 * A text button that shows the more-details label with an arrow drawable at its end, sized to the
 * label's glyph height. The arrow is loaded and mutated once at construction. Two animators are
 * built at the same time to drive its level between 0 and 10000 over the system-scaled animation
 * time.
 */
package de.talvovio.meincongstar.core.ui.customviews

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.provider.Settings
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import de.talvovio.meincongstar.R
import obfuscated.ColorResources

/**
 * TextView showing the "more details" label followed by an arrow drawable scaled to the text height.
 */
class MoreDetailButton(context: Context?, attrs: AttributeSet?) : AppCompatTextView(context!!, attrs) {

    private var expanded = false
    private val arrowDrawable: Drawable // guaranteed non-null
    private val expandAnimator: ObjectAnimator
    private val collapseAnimator: ObjectAnimator

    /**
     * The text must be non-empty, because only its first character is measured. For example, a 30
     * px glyph and a 24x24 drawable give a ratio of 1.25 and bounds of 30x30.
     */
    fun scaleDrawableToText(drawable: Drawable) {
        // The arrow graphic needs to be scaled to be as tall as the text from the button.
        val textBounds = Rect()
        val sample = text[0].toString()
        paint.getTextBounds(sample, 0, sample.length, textBounds)
        val buttonHeight = textBounds.height().toFloat()
        val drawableWidth = drawable.intrinsicWidth.toFloat()
        val drawableHeight = drawable.intrinsicHeight.toFloat()
        val ratio = buttonHeight / drawableHeight
        val scaledWidth = (drawableWidth * ratio).toInt()
        val scaledHeight = (ratio * drawableHeight).toInt()
        drawable.setBounds(0, 0, scaledWidth, scaledHeight)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val drawable = arrowDrawable
        // The label is set before scaling so that text[0] exists.
        setText(R.string.more_details)
        scaleDrawableToText(drawable)
        expanded = false
        setCompoundDrawables(null, null, drawable, null)
    }

    init {
        val defaultDuration = this.context.resources.getInteger(R.integer.default_animation_time)
        // For example, a default time of 300 with a scale of 0.5 gives a 150 ms duration, and a
        // scale of 0 gives 0.
        val scale = Settings.Global.getFloat(this.context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1.0f)
        val duration = (defaultDuration * scale).toInt()
        val arrowGraphic = ColorResources.getDrawable(resources, R.drawable.ic_down_rotate, null)
        // mutate keeps level changes from reaching other users of the same drawable. A missing
        // drawable throws IllegalStateException here.
        arrowDrawable = checkNotNull(arrowGraphic?.mutate())
        expandAnimator = ObjectAnimator.ofInt(arrowDrawable, "level", 0, 10000)
        expandAnimator.duration = duration.toLong()
        collapseAnimator = ObjectAnimator.ofInt(arrowDrawable, "level", 10000, 0)
        collapseAnimator.duration = duration.toLong()
    }

    companion object
}
