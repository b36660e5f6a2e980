/*
 * Exposes the device screen width and height in pixels, read from the system Resources display
 * metrics.
 */
package de.talvovio.meincongstar.core.extensions

import android.content.res.Resources
import android.util.DisplayMetrics

private val displayMetrics: DisplayMetrics by lazy {
    Resources.getSystem().displayMetrics
}

/**
 * Captured once when these top-level values are initialised, so later rotation does not update
 * them.
 */
val screenHeightPixels: Int = displayMetrics.heightPixels

val screenWidthPixels: Int = displayMetrics.widthPixels
