/*
 * Exposes the screen's pixel height and width, taken from the system display metrics.
 */
package de.talvovio.meincongstar.core.extensions

import android.content.res.Resources
import android.util.DisplayMetrics

private val displayMetrics: DisplayMetrics by lazy { Resources.getSystem().displayMetrics }

/**
 * Both values are read once when this file loads, so later screen size changes are not picked up.
 */
val screenHeight = displayMetrics.heightPixels
val screenWidth = displayMetrics.widthPixels
