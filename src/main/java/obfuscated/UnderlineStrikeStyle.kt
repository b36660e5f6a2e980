package obfuscated

import android.text.TextPaint
import android.text.style.CharacterStyle

/**
 * A simple style that applies Underline and/or StrikeThrough to text
 */
@DataClassAnnotation
class UnderlineStrikeStyle(@JvmField val underline: Boolean, @JvmField val strikeThrough: Boolean) : CharacterStyle() {
    /**
     * Both flags are always written, so false clears any decoration the paint already had.
     */
    override fun updateDrawState(tp: TextPaint) {
        tp.isUnderlineText = underline
        tp.isStrikeThruText = strikeThrough
    }
}
