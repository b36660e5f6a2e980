package de.talvovio.meincongstar.shared.util

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.content.res.ResourcesCompat

/**
 * Loads drawables from the app's resources.
 */
object DrawableLoader {
    fun load(resources: Resources, @DrawableRes id: Int): Drawable? =
        ResourcesCompat.getDrawable(resources, id, null)

    /** [load] for a drawable that the app holds. */
    fun getDrawable(resources: Resources, @DrawableRes id: Int): Drawable = load(resources, id)!!

    /** Tints [drawable] with [color]; mutated first, so other drawables of the same resource keep their colour. */
    fun tint(drawable: Drawable, @ColorInt color: Int) = DrawableCompat.setTint(drawable.mutate(), color)
}
