/*
 * View extensions for animation durations scaled by the device setting and for view injection.
 */
package de.talvovio.meincongstar.shared.util

import android.view.View
import androidx.annotation.IntegerRes

/**
 * For example, a 300 resource value with a scale of 0.5 returns 150, and a scale of 0 returns 0.
 * The result is truncated toward zero.
 */
fun View.animationDuration(@IntegerRes durationResource: Int): Int {
    val duration = context.resources.getInteger(durationResource).toFloat()
    return (duration * ViewUtility.getAnimationDurationScale(context.contentResolver)).toInt()
}

fun View.injectDependencies() = ViewUtility.injectView(this)
