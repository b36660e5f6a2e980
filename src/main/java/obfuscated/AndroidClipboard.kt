/*
 * Copies a text field's contents to the system clipboard and keeps its span styles. setText walks
 * the styled ranges and writes each style's set properties into a Parcel as tagged values. It
 * Base64-encodes the marshalled bytes and attaches them as an android.text.Annotation over the
 * same range of a SpannableString. The clip is always sent as plain-text ClipData, and when there
 * are no spans the raw text goes through unchanged.
 */
package obfuscated

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Parcel
import android.text.Annotation
import android.text.SpannableString
import android.util.Base64

/**
 * Clipboard implementation that serializes styled text spans to the
 * system clipboard.
 */
@ClassMarker
@TypeMarker
class AndroidClipboard(
    context: Context
) : ClipboardHandler {

    /**
     * Looked up once from the constructor's context and reused by every setText call.
     */
    @JvmField
    val clipboardManager: ClipboardManager =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    override fun setText(value: TextFieldState) {
        var spans = value.spanStyles
        // A null span list counts as empty, so both null and empty lists skip the annotation work
        // and copy the bare text.
        val empty = (spans ?: emptyList()).isEmpty()
        var stylizedText: CharSequence = value.text

        if (!empty) {
            val spannable = SpannableString(stylizedText)
            val parcelWriter = ParcelWriter2()
            if (spans == null) {
                spans = emptyList()
            }
            val size = spans.size
            for (i in 0 until size) {
                val span = spans[i]
                val style: TextStyleSpan = span.item
                // Each span style is encoded into a fresh parcel.
                parcelWriter.parcel.recycle()
                // Recycling before obtaining leaves one live parcel per writer; without the swap,
                // this span's annotation would also carry the bytes of every earlier span.
                parcelWriter.parcel = Parcel.obtain()

                val foregroundColor = style.foreground.color
                val unspecifiedColor = ColorValue.unspecified
                // Each property below follows the same pattern: one tag byte (1 to 12), then its
                // value, written only when the property is set, so a reader must dispatch on the
                // tag. Tag 1 is the foreground color, skipped when it equals
                // ColorValue.unspecified.
                if (!ColorValue.same(foregroundColor, unspecifiedColor)) {
                    parcelWriter.encodeByte(1)
                    parcelWriter.encodeColor(style.foreground.color)
                }

                val unspecifiedUnit = TextUnitValue.unspecified
                val fontSize = style.fontSize
                val fontSizeUnspecified = TextUnitValue.same(fontSize, unspecifiedUnit)
                // Reset to 2 for every span; the mapping below keeps 2 only when the synthesis
                // value is FontSynthesisValue.weight and nonzero.
                var synthesis = 2
                if (!fontSizeUnspecified) {
                    parcelWriter.encodeByte(2)
                    parcelWriter.encodeTextUnit(fontSize)
                }

                val fontWeight = style.fontWeight
                if (fontWeight != null) {
                    parcelWriter.encodeByte(3)
                    parcelWriter.parcel.writeInt(fontWeight.weight)
                }

                val fontStyle = style.fontStyle
                if (fontStyle != null) {
                    parcelWriter.encodeByte(4)
                    val styleValue = fontStyle.value
                    // Writes 1 only for a nonzero value equal to FontStyleValue.italic; every
                    // other value, including 0, is written as 0.
                    parcelWriter.encodeByte(
                        (if (styleValue == 0 || styleValue != FontStyleValue.italic) 0 else 1).toByte()
                    )
                }

                val fontSynthesis = style.fontSynthesis
                if (fontSynthesis != null) {
                    parcelWriter.encodeByte(5)
                    val synthesisValue = fontSynthesis.value
                    // Maps the synthesis value to one byte: a value of 0 writes 0, all writes 1,
                    // weight keeps 2, style writes 3, and any other value writes 0. Example: a
                    // nonzero FontSynthesisValue.style writes tag 5, then byte 3.
                    if (synthesisValue != 0) {
                        if (synthesisValue == FontSynthesisValue.all) {
                            synthesis = 1
                        } else if (synthesisValue != FontSynthesisValue.weight) {
                            synthesis = if (synthesisValue == FontSynthesisValue.style) 3 else 0
                        }
                    } else {
                        synthesis = 0
                    }
                    parcelWriter.encodeByte(synthesis.toByte())
                }

                val fontFeatureSettings = style.fontFeatureSettings
                if (fontFeatureSettings != null) {
                    parcelWriter.encodeByte(6)
                    parcelWriter.parcel.writeString(fontFeatureSettings)
                }

                val letterSpacing = style.letterSpacing
                // Compared against the same unspecified unit fetched for the font size, so both
                // properties use one sentinel.
                if (!TextUnitValue.same(letterSpacing, unspecifiedUnit)) {
                    parcelWriter.encodeByte(7)
                    parcelWriter.encodeTextUnit(letterSpacing)
                }

                val baselineShift = style.baselineShift
                if (baselineShift != null) {
                    parcelWriter.encodeByte(8)
                    // Only the multiplier of the shift is stored.
                    parcelWriter.encodeFloat(baselineShift.multiplier)
                }

                val transform = style.textGeometricTransform
                if (transform != null) {
                    parcelWriter.encodeByte(9)
                    parcelWriter.encodeFloat(transform.scaleX)
                    parcelWriter.encodeFloat(transform.skewX)
                }

                val background = style.background
                if (!ColorValue.same(background, unspecifiedColor)) {
                    parcelWriter.encodeByte(10)
                    parcelWriter.encodeColor(background)
                }

                val textDecoration = style.textDecoration
                if (textDecoration != null) {
                    parcelWriter.encodeByte(11)
                    parcelWriter.parcel.writeInt(textDecoration.mask)
                }

                val shadow = style.shadow
                if (shadow != null) {
                    parcelWriter.encodeByte(12)
                    parcelWriter.encodeColor(shadow.color)
                    // The offset packs x in the high and y in the low 32 bits.
                    val offset = shadow.offset
                    // Example: an offset whose high word holds the bits of 2.0f and whose low word
                    // holds the bits of -1.5f writes 2.0f, then -1.5f, then the blur radius.
                    parcelWriter.encodeFloat(Float.fromBits((offset shr 32).toInt()))
                    parcelWriter.encodeFloat(Float.fromBits((offset and 0xffffffffL).toInt()))
                    parcelWriter.encodeFloat(shadow.blurRadius)
                }

                // The key string is identical for every span, and the value is the Base64 text of
                // this span's parcel alone.
                val annotation = Annotation(
                    "androidx.compose.text.SpanStyle",
                    Base64.encodeToString(parcelWriter.parcel.marshall(), Base64.DEFAULT)
                )
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the annotation covers exactly
                // start until end and does not grow when text is inserted at either edge.
                spannable.setSpan(annotation, span.start, span.end, 33)
            }
            stylizedText = spannable
        }

        // The label is fixed, and the styles travel only as annotations inside stylizedText, so a
        // receiver that reads just the string sees plain characters.
        clipboardManager.setPrimaryClip(
            ClipData.newPlainText("plain text", stylizedText)
        )
    }
}
