package de.talvovio.meincongstar.shared.util

import android.widget.Button
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

/**
 * Shows [icon], tinted in [color], at the end of the button's text, and gives the text that color.
 */
fun styleButton(button: Button, @DrawableRes icon: Int, @ColorRes color: Int) {
    val tint = ContextCompat.getColor(button.context, color)
    val drawable = ContextCompat.getDrawable(button.context, icon)?.mutate()?.let { DrawableCompat.wrap(it) }
    drawable?.let { DrawableCompat.setTint(it, tint) }
    button.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
    button.setTextColor(tint)
}
