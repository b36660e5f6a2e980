/*
 * A SwitchCompat whose track is a stack of a background layer, a fill layer and a text-label
 * layer. Its colors follow a main color and the checked and enabled states. The init block moves
 * the view's own padding into the label drawable and then clears it. The track layers are built
 * after init, in declaration order. Each change to checked, enabled or main color reruns
 * applyColors, which does nothing until a nonzero main color is set.
 */
package de.talvovio.meincongstar.features.options.mixer

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.shared.util.ButtonStyler

class TurboSwitch
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = R.attr.switchStyle) :
        SwitchCompat(context, attrs, defStyle) {

    private val labelDrawable: TurboSwitchDrawable
    private var mainColor: Int = 0

    init {
        showText = false
        splitTrack = false

        labelDrawable = TurboSwitchDrawable()
        // The label copies the text color, size and on/off texts once at construction. Later
        // changes to the switch's text attributes do not reach it.
        labelDrawable.setColor(currentTextColor)
        labelDrawable.setTextSize(textSize)
        labelDrawable.setLeftText(textOn)
        labelDrawable.setRightText(textOff)

        labelDrawable.setPadding(
                Rect(paddingLeft, paddingTop, paddingRight, paddingBottom)
        )

        setPadding(0, 0, 0, 0)

        setThumbDrawable(ButtonStyler.getDrawable(context, R.drawable.ic_mixer_switch_thumb))
    }

    private val trackBackground: Drawable = ButtonStyler.getDrawable(context, R.drawable.ic_mixer_switch)
    private val trackFill: Drawable = ButtonStyler.getDrawable(context, R.drawable.ic_mixer_switch_fill)
    private val trackLayers =
            LayerDrawable(arrayOf(trackBackground, trackFill, labelDrawable as Drawable)).apply {
                setTrackDrawable(this)
            }

    // A null argument never equals isChecked, so null always sets the switch to unchecked.
    // jumpDrawablesToCurrentState shows the new state without the thumb animation.
    fun setCheckedFromModelChange(checked: Boolean?) {
        if (checked == isChecked) return
        isChecked = checked ?: false
        jumpDrawablesToCurrentState()
    }

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        applyColors()
    }

    fun setMainColor(color: Int) {
        mainColor = color
        applyColors()
    }

    private fun applyColors() {
        // Zero is the unset value, so passing 0 as a color (fully transparent) leaves all
        // drawables untinted.
        if (mainColor == 0) return
        ButtonStyler.tintDrawable(trackBackground, mainColor)
        if (isEnabled) {
            trackLayers.alpha = 255
            labelDrawable.alpha = 255
            ButtonStyler.tintDrawable(thumbDrawable, mainColor)
        } else {
            // When disabled, the track and label drop to alpha 204 of 255 (80 %) and the thumb
            // turns gray.
            trackLayers.alpha = 204
            labelDrawable.alpha = 204
            ButtonStyler.tintDrawable(thumbDrawable, Color.GRAY)
        }

        // The fill shows the main color only when the switch is both checked and enabled, and is
        // gray in every other case.
        if (isChecked && isEnabled) {
            ButtonStyler.tintDrawable(trackFill, mainColor)
        } else {
            ButtonStyler.tintDrawable(trackFill, Color.GRAY)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        applyColors()
    }

    companion object
}
