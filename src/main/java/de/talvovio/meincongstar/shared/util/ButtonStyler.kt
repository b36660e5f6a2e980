package de.talvovio.meincongstar.shared.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.Button
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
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

    /** Shows the icon [iconId], tinted with the colour resource [colorId], after [button]'s text. */
    @JvmStatic
    fun style(button: Button, @DrawableRes iconId: Int, @ColorRes colorId: Int) {
        val icon = tintDrawable(getDrawable(button.context, iconId), ContextCompat.getColor(button.context, colorId))
        button.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, icon, null)
    }
}
