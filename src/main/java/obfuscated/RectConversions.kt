/*
 * Converts between Rect3 float rectangles and Android Rect and RectF edge by edge, and builds a
 * Rect from the four edges of a SimState.
 */
@file:JvmName("RectConversions")

package obfuscated

import android.graphics.Rect
import android.graphics.RectF

// Convert Rect3 <> Rect (android.graphics).

fun toRect(rect: SimState): Rect {
    return Rect(rect.left, rect.top, rect.right, rect.bottom)
}

fun toTruncatedRect(rect3: Rect3): Rect {
    // Float.toInt truncates toward zero, so a left edge of 1.9 becomes 1 and one of -0.5 becomes
    // 0.
    return Rect(rect3.left.toInt(), rect3.top.toInt(), rect3.right.toInt(), rect3.bottom.toInt())
}

fun toRectF(rect3: Rect3): RectF {
    return RectF(rect3.left, rect3.top, rect3.right, rect3.bottom)
}

fun fromRect(rect: Rect): Rect3 {
    return Rect3(rect.left.toFloat(), rect.top.toFloat(), rect.right.toFloat(), rect.bottom.toFloat())
}

fun fromRectF(rectF: RectF): Rect3 {
    return Rect3(rectF.left, rectF.top, rectF.right, rectF.bottom)
}
