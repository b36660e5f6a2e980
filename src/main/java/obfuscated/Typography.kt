/*
 * Builds thirteen text styles. Each argument defaults to a copy of defaultTextStyle with its own
 * weight, size, letter spacing and line height, and every style is then passed through
 * applyFontFamily with the shared fontFamily. The fontFamily argument itself is not stored, so
 * equals, hashCode and toString see only the thirteen resulting styles.
 */
package obfuscated

/**
 * Typography scale with the styles h1 to h6, subtitle1 and 2, body1 and 2, button, caption and
 * overline, each completed with the given default font family.
 */
@Immutable
class Typography(
    fontFamily: FontFamily = FontFamily.Default,
    h1: TextStyle = defaultTextStyle.copy(
        fontWeight = FontWeight.Light,
        fontSize = 96.sp,
        letterSpacing = (-1.5).sp,
        lineHeight = 112.sp
    ),
    h2: TextStyle = defaultTextStyle.copy(
        fontWeight = FontWeight.Light,
        fontSize = 60.sp,
        letterSpacing = (-0.5).sp,
        lineHeight = 72.sp
    ),
    h3: TextStyle = defaultTextStyle.copy(
        fontWeight = FontWeight.Normal,
        fontSize = 48.sp,
        letterSpacing = 0.sp,
        lineHeight = 56.sp
    ),
    h4: TextStyle = defaultTextStyle.copy(
        fontWeight = FontWeight.Normal,
        fontSize = 34.sp,
        letterSpacing = 0.25.sp,
        lineHeight = 36.sp
    ),
    h5: TextStyle = defaultTextStyle.copy(
        fontWeight = FontWeight.Normal,
        fontSize = 24.sp,
        letterSpacing = 0.sp,
        lineHeight = 24.sp
    ),
    h6: TextStyle = defaultTextStyle.copy(
        fontWeight = FontWeight.Medium,
        fontSize = 20.sp,
        letterSpacing = 0.15.sp,
        lineHeight = 24.sp
    ),
    subtitle1: TextStyle = defaultTextStyle.copy(
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        letterSpacing = 0.15.sp,
        lineHeight = 24.sp
    ),
    subtitle2: TextStyle = defaultTextStyle.copy(
        fontWeight = FontWeight.Medium,
        fontSize = 14.sp,
        letterSpacing = 0.1.sp,
        lineHeight = 24.sp
    ),
    body1: TextStyle = defaultTextStyle.copy(
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        letterSpacing = 0.5.sp,
        lineHeight = 24.sp
    ),
    body2: TextStyle = defaultTextStyle.copy(
        fontWeight = FontWeight.Normal,
        fontSize = 14.sp,
        letterSpacing = 0.25.sp,
        lineHeight = 20.sp
    ),
    button: TextStyle = defaultTextStyle.copy(
        fontWeight = FontWeight.Medium,
        fontSize = 14.sp,
        letterSpacing = 1.25.sp,
        lineHeight = 16.sp
    )
) {
    // These properties shadow the constructor parameters of the same name: the right side reads
    // the passed-in style, and the stored value is the result after applyFontFamily.
    val h1: TextStyle = applyFontFamily(h1, fontFamily)
    val h2: TextStyle = applyFontFamily(h2, fontFamily)
    val h3: TextStyle = applyFontFamily(h3, fontFamily)
    val h4: TextStyle = applyFontFamily(h4, fontFamily)
    val h5: TextStyle = applyFontFamily(h5, fontFamily)
    val h6: TextStyle = applyFontFamily(h6, fontFamily)
    val subtitle1: TextStyle = applyFontFamily(subtitle1, fontFamily)
    val subtitle2: TextStyle = applyFontFamily(subtitle2, fontFamily)
    val body1: TextStyle = applyFontFamily(body1, fontFamily)
    val body2: TextStyle = applyFontFamily(body2, fontFamily)
    val button: TextStyle = applyFontFamily(button, fontFamily)
    // Caption has no constructor parameter, so callers can change it only through the fontFamily
    // argument.
    val caption: TextStyle = applyFontFamily(
        defaultTextStyle.copy(
            fontWeight = FontWeight.Normal,
            fontSize = 12.sp,
            letterSpacing = 0.4.sp,
            lineHeight = 16.sp
        ),
        fontFamily
    )
    // Overline has no constructor parameter either; its size, spacing and line height are fixed
    // here.
    val overline: TextStyle = applyFontFamily(
        defaultTextStyle.copy(
            fontWeight = FontWeight.Normal,
            fontSize = 10.sp,
            letterSpacing = 1.5.sp,
            lineHeight = 16.sp
        ),
        fontFamily
    )

    // Compares all thirteen stored styles, so two instances built from different arguments are
    // equal whenever their font-family-applied results match.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Typography) return false
        if (h1 != other.h1) return false
        if (h2 != other.h2) return false
        if (h3 != other.h3) return false
        if (h4 != other.h4) return false
        if (h5 != other.h5) return false
        if (h6 != other.h6) return false
        if (subtitle1 != other.subtitle1) return false
        if (subtitle2 != other.subtitle2) return false
        if (body1 != other.body1) return false
        if (body2 != other.body2) return false
        if (button != other.button) return false
        if (caption != other.caption) return false
        if (overline != other.overline) return false
        return true
    }

    // Uses the usual multiply-by-31 fold over the same thirteen styles that equals checks, so
    // equal instances get equal hashes; with only two styles this would be 31 * h1.hashCode() +
    // h2.hashCode().
    override fun hashCode(): Int {
        var result = h1.hashCode()
        result = 31 * result + h2.hashCode()
        result = 31 * result + h3.hashCode()
        result = 31 * result + h4.hashCode()
        result = 31 * result + h5.hashCode()
        result = 31 * result + h6.hashCode()
        result = 31 * result + subtitle1.hashCode()
        result = 31 * result + subtitle2.hashCode()
        result = 31 * result + body1.hashCode()
        result = 31 * result + body2.hashCode()
        result = 31 * result + button.hashCode()
        result = 31 * result + caption.hashCode()
        result = 31 * result + overline.hashCode()
        return result
    }

    // Lists every stored style but not the fontFamily argument, which is never kept as a property.
    override fun toString(): String {
        return "Typography(h1=$h1, h2=$h2, h3=$h3, h4=$h4, h5=$h5, h6=$h6, " +
            "subtitle1=$subtitle1, subtitle2=$subtitle2, body1=$body1, body2=$body2, " +
            "button=$button, caption=$caption, overline=$overline)"
    }
}
