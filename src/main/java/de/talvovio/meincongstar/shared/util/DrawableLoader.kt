package de.talvovio.meincongstar.shared.util

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat

/**
 * Loads drawables from the app's resources.
 */
object DrawableLoader {
    fun load(resources: Resources, @DrawableRes id: Int): Drawable? =
        ResourcesCompat.getDrawable(resources, id, null)
}
