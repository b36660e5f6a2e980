package obfuscated

import android.os.LocaleList
import android.text.Spannable
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import kotlin.math.roundToInt

@GeneratedMarker
object SpannableStyleHelper {

    /**
     * Types other than Unspecified, Sp and Em yield NaN.
     */
    fun toPixels(
        fontSize: TextUnit,
        origFontSize: Float,
        density: Density,
    ): Float = when {
        // An unspecified font size keeps the original font size.
        fontSize == TextUnit.Unspecified -> origFontSize
        // If Sp, we can convert Sp value to pixels.
        fontSize.type == TextUnitType.Sp -> with(density) { fontSize.toPx() }
        // Em is relative to the original font size.
        fontSize.type == TextUnitType.Em -> fontSize.value * origFontSize

        else -> Float.NaN
    }

    /**
     * Converts [fontSize] to pixels.
     *
     * @param fontSize - the font size to convert.
     * @param origFontSize - the original font size in pixels; Em values are relative to it,
     * and with a font scale above 1.05 Sp values are scaled against it as well.
     * @param density - the [Density] providing the font scale and the Sp to pixel conversion.
     */
    fun toPixelsFromFontSize(
        fontSize: TextUnit,
        origFontSize: Float,
        density: Density,
    ): Float {
        return when (fontSize.type) {
            TextUnitType.Sp -> {
                // Above a font scale of 1.05, Sp is sized relative to the original size. For
                // example, if origFontSize equals 12sp, then 18sp gives 1.5 × origFontSize.
                if (density.fontScale > 1.05) {
                    val withSp = with(density) { origFontSize.toSp() }
                    fontSize.value / withSp.value * origFontSize
                } else {
                    with(density) { fontSize.toPx() }
                }
            }

            TextUnitType.Em -> fontSize.value * origFontSize
            else -> Float.NaN
        }
    }

    fun setForegroundColorSpan(spannable: Spannable, value: Color, start: Int, end: Int) {
        // An unspecified color adds no span.
        if (value != Color.Unspecified) {
            setSpan(spannable, ForegroundColorSpan(value.toArgb()), start, end)
        }
    }

    fun setFontSizeSpan(
        spannable: Spannable,
        value: TextUnit,
        density: Density,
        start: Int,
        end: Int
    ) {
        // Types other than Sp and Em add no span.
        when (value.type) {
            TextUnitType.Sp -> setSpan(
                spannable,
                AbsoluteSizeSpan(with(density) { value.toPx() }.roundToInt(), false),
                start,
                end
            )

            TextUnitType.Em -> {
                val factor = value.value
                setSpan(spannable, RelativeSizeSpan(factor), start, end)
            }
        }
    }

    /**
     * With EXCLUSIVE_EXCLUSIVE, text inserted at either boundary does not take on the span.
     */
    fun setSpan(spannable: Spannable, span: Any, start: Int, end: Int) =
        spannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    fun setLocaleSpan(spannable: Spannable, locales: LocaleListHolder?, start: Int, end: Int) {
        // Null locales leave the text without a LocaleSpan.
        if (locales != null) {
            val arr = locales.map { it.locale }.toTypedArray()
            setSpan(spannable, LocaleSpan(LocaleList(*arr)), start, end)
        }
    }
}
