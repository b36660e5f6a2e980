package de.talvovio.meincongstar.shared.util

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat

/** The drawable [id] in the app's theme-less form (null if it can't be loaded). */
fun Resources.load(@DrawableRes id: Int): Drawable? = ResourcesCompat.getDrawable(this, id, null)
