package de.talvovio.meincongstar.shared.util

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

/** This drawable tinted with [color] ([ButtonStyler.tintDrawable]); null stays null. */
fun Drawable?.tintDrawable(@ColorInt color: Int): Drawable? = this?.let { ButtonStyler.tintDrawable(it, color) }
