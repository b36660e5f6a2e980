package de.talvovio.meincongstar.shared.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.widget.Button
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.SwitchCompat
import androidx.core.graphics.ColorUtils
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.graphics.drawable.toBitmap

/**
 * Loads, tints and draws the icons that buttons and formatted texts show.
 */
object ButtonStyler {

    /** The drawable [id], as a copy of its own, so a tint set on it stays with this copy. */
    @JvmStatic
    fun getDrawable(context: Context, @DrawableRes id: Int): Drawable =
        checkNotNull(AppCompatResources.getDrawable(context, id)).mutate()

    /** [drawable] tinted with the colour value [color]. */
    @JvmStatic
    fun tintDrawable(drawable: Drawable, @ColorInt color: Int): Drawable =
        DrawableCompat.wrap(drawable.mutate()).also { DrawableCompat.setTint(it, color) }

    /** [drawable] drawn into a bitmap of its own size (one pixel for a drawable without one). */
    @JvmStatic
    fun toBitmap(drawable: Drawable): Bitmap =
        drawable.toBitmap(drawable.intrinsicWidth.coerceAtLeast(1), drawable.intrinsicHeight.coerceAtLeast(1))

    /** Colours [switch]'s thumb and track with [color] while it is checked (the theme's grey otherwise). */
    @JvmStatic
    fun styleSwitch(@ColorInt color: Int, switch: SwitchCompat) {
        val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf())
        switch.thumbTintList = ColorStateList(states, intArrayOf(color, Color.LTGRAY))
        switch.trackTintList = ColorStateList(states, intArrayOf(ColorUtils.setAlphaComponent(color, 0x80), Color.GRAY))
    }

    /** Shows the icon [iconId], tinted with the colour resource [colorId], after [button]'s text. */
    @JvmStatic
    fun style(button: Button, @DrawableRes iconId: Int, @ColorRes colorId: Int) {
        val icon = tintDrawable(getDrawable(button.context, iconId), ContextCompat.getColor(button.context, colorId))
        button.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, icon, null)
    }
}
