/*
 * TelephonyIconCard remembers a position provider built from an alignment and an offset provider,
 * then hands it to Bo.a with the content. DirectionalProgressBar works out a left or right side
 * from three direction flags and passes that side's alignment to TelephonyIconCard. Inside the
 * content it provides Pc1.s_2 again, so the inner content reads the caller's value.
 * createStripedPattern draws into a bitmap, canvas and paint kept in gu3 and reused across calls,
 * and grows the bitmap only when the requested size no longer fits.
 */
@file:GeneratedMarker

package obfuscated

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import kotlin.math.ceil

@Composable
fun TelephonyIconCard(offsetProvider: Qw5, alignment: Ci, content: @Composable () -> Unit) {
    val positionProvider = remember(alignment, offsetProvider) {
        hu3(alignment, offsetProvider)
    }
    Bo.a(positionProvider, null, S86(false, Yd7.Inherit, false), content)
}

@Composable
fun DirectionalProgressBar(
    offsetProvider: Qw5,
    ltr: Boolean,
    layoutDirection: LR6,
    reversed: Boolean,
    leftColor: Long = Fe2.c,
    rightColor: Float,
    modifier: Modifier
) {
    // With ltr set, the side is left for Ltr not reversed or Rtl reversed; with ltr unset the
    // result flips. For example, Rtl with reversed gives left when ltr is true and right when ltr
    // is false.
    val isLeft = if (ltr) {
        (layoutDirection == LR6.Ltr && !reversed) || (layoutDirection == LR6.Rtl && reversed)
    } else {
        !((layoutDirection == LR6.Ltr && !reversed) || (layoutDirection == LR6.Rtl && reversed))
    }
    val alignment = if (isLeft) L.c else L.b

    // The remembered lambda is keyed on offsetProvider, ltr and isLeft, so a new instance is
    // passed only when one of these changes.
    val handleModifier = km7.b(modifier, false, remember(offsetProvider, ltr, isLeft) { { } })
    // Read outside the TelephonyIconCard content so the same value can be provided again inside
    // it.
    val compositionLocalValue = Pc1.s_2.current

    TelephonyIconCard(offsetProvider, alignment) {
        CompositionLocalProvider(Pc1.s_2 provides compositionLocalValue) {
            ClickableSurface(handleModifier, {}, isLeft)
        }
    }
}

@Composable
fun ClickableSurface(modifier: Modifier, onClick: () -> Unit, isLeft: Boolean) {
    cT7.a(
        modifier
            .size(ij7.a, ij7.b)
            .composed(FS3.a_4) { clickable(onClick = onClick) }
    )
}

fun createStripedPattern(stripWidth: cu0, density: Float): fI3 {
    // The side is twice the density rounded up; for example, density 2.5 rounds to 3, which gives
    // a 6 by 6 bitmap.
    val patternSize = ceil(density).toInt() * 2
    var bitmap = gu3.b
    var canvas = gu3.c
    var paint = gu3.d

    // A larger cached bitmap is kept as it is, so the pattern is drawn over the full cached size,
    // not over patternSize.
    if (bitmap == null || canvas == null || patternSize > bitmap.b.width || patternSize > bitmap.b.height) {
        bitmap = hI3.a(patternSize, patternSize, gI3.c, 24)
        gu3.b = bitmap

        canvas = CC0.a(bitmap)
        gu3.c = canvas
    }

    // The paint is created once and kept apart from the bitmap, so a bitmap resize does not
    // replace it.
    if (paint == null) {
        paint = xC0()
        gu3.d = paint
    }

    val layoutDirection = stripWidth.a.layoutDirection
    val width = bitmap.b.width.toFloat()
    val height = bitmap.b.height.toFloat()
    // width and height packed into one long, as the draw parameters store sizes
    val bitmapSize = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
    // Both halves hold density, so this size is square; density 2.0 packs as 2.0 by 2.0.
    val circleSize = (density.toRawBits().toLong() shl 32) or (density.toRawBits().toLong() and 0xffffffffL)

    // draw into the cached bitmap, then restore the previous draw parameters
    val drawParams = paint.a_4
    // These parameters belong to the paint cached in gu3, so they are saved here and put back
    // after drawing for the paint's next user.
    val previousDensity = drawParams.a
    val previousLayoutDirection = drawParams.b
    val previousCanvas = drawParams.c
    val previousSize = drawParams.d
    drawParams.a = stripWidth
    drawParams.b = layoutDirection
    drawParams.c = canvas
    drawParams.d = bitmapSize
    canvas.h()
    Hg2.c1(paint, aY0.c, 0L, paint.e(), 0.0f, null, null, 58)
    Hg2.c1(paint, WY0.d(4278190080L), 0L, circleSize, 0.0f, null, null, 120)
    Hg2.S1(paint, WY0.d(4278190080L), density, circleSize, 0.0f, null, 0, 120)
    canvas.p()
    drawParams.a = previousDensity
    drawParams.b = previousLayoutDirection
    drawParams.c = previousCanvas
    drawParams.d = previousSize

    // The result is the shared cached bitmap, so a later call may draw over it.
    return bitmap
}
