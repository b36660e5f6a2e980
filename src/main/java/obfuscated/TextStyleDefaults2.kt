/*
 * Holds default text style values and helpers for building and blending styles. copy returns base
 * itself when no given value would change it, and otherwise builds a new TextStyleSpan in which
 * each given value replaces the base one, with the foreground merged onto the base span style.
 * lerpDiscrete chooses one of two values by fraction, and lerpTextUnit blends two packed text-unit
 * values, falling back to that discrete choice when either is unspecified.
 */
package obfuscated

@GeneratedMarker
object TextStyleDefaults2 {
    
    val defaultFontSize: Long = UnitValues.ofInt(14)
    
    val zeroSize: Long = UnitValues.ofInt(0)
    
    val defaultColor: Long = ColorSpace.DEFAULT_COLOR
    
    val defaultSpanStyle = SpanStyleValue.Companion.fromColor(ColorSpace.DEFAULT_SPAN_COLOR)
    
    /**
     * Size-like Long arguments count as unspecified when their bits under 0xff00000000L are zero,
     * and a color or background of 16L counts as none given; in those cases, and for each null
     * argument, the base value is kept. In the no-change check fontFamily is matched by identity,
     * while the other objects use equality.
     */
    fun copy(
        base: TextStyleSpan,
        color: Long,
        brush: BrushSet?,
        alpha: Float,
        fontSize: Long,
        fontWeight: FontWeight?,
        fontStyle: FontStyle?,
        fontSynthesis: FontFlags?,
        fontFamily: ServiceSuperclass?,
        fontFeatureSettings: String?,
        letterSpacing: Long,
        baselineShift: BaselineShift?,
        geometricTransform: TextGeometricTransform?,
        localeList: LocaleComponent?,
        background: Long,
        textDecoration: TextDecorationSpec?,
        shadow: Shadow?,
        paragraphStyle: ParagraphStyle?,
        drawStyle: DrawStyle?,
    ): TextStyleSpan {
        var foreground: SpanStyleValue
        
        // Nothing to change: every given value is unspecified or equal to the base one
        if (((fontSize and 0xff00000000L) == 0L || TextUnitValue.packedEquals(fontSize, base.fontSize)) &&
            (brush != null || color == 16L || ColorSpace.colorsEqual(color, base.spanStyle.color())) &&
            (fontStyle == null || fontStyle == base.fontStyle) &&
            (fontWeight == null || fontWeight == base.fontWeight) &&
            (fontFamily == null || fontFamily === base.fontFamily) &&
            ((letterSpacing and 0xff00000000L) == 0L || TextUnitValue.packedEquals(letterSpacing, base.letterSpacing)) &&
            (textDecoration == null || textDecoration == base.textDecoration) &&
            (brush == base.spanStyle.brush()) &&
            (brush == null || alpha == base.spanStyle.alpha()) &&
            (fontSynthesis == null || fontSynthesis == base.fontSynthesis) &&
            (fontFeatureSettings == null || fontFeatureSettings == base.fontFeatureSettings) &&
            (baselineShift == null || baselineShift == base.baselineShift) &&
            (geometricTransform == null || geometricTransform == base.geometricTransform) &&
            (localeList == null || localeList == base.localeList) &&
            (background == 16L || ColorSpace.colorsEqual(background, base.background)) &&
            (shadow == null || shadow == base.shadow) &&
            (paragraphStyle == null || paragraphStyle == base.paragraphStyle) &&
            (drawStyle == null || drawStyle == base.drawStyle)) {
            return base
        }
        // A brush, when given, wins over color and carries alpha into the foreground; without one
        // the color alone is used, and the result is passed to merge on the base span style.
        if (brush != null) {
            foreground = SpanStyleValue.fromBrush(brush, alpha)
        } else {
            foreground = SpanStyleValue.fromColor(color)
        }
        val mergedStyle = base.spanStyle.merge(foreground)
        
        // E.g. a fontSize whose masked type bits are 0 keeps base.fontSize, while any other value
        // is taken as given.
        val newFontSize = if ((fontSize and 0xff00000000L) == 0L) base.fontSize else fontSize
        
        val newFontStyle = fontStyle ?: base.fontStyle
        
        val newFontWeight = fontWeight ?: base.fontWeight
        
        val newFontFamily = fontFamily ?: base.fontFamily
        
        val newFontFeatureSettings = fontFeatureSettings ?: base.fontFeatureSettings
        
        val newLetterSpacing = if ((letterSpacing and 0xff00000000L) == 0L) base.letterSpacing else letterSpacing
        
        val newBaselineShift = baselineShift ?: base.baselineShift
        
        val newGeometricTransform = geometricTransform ?: base.geometricTransform
        
        val newLocaleList = localeList ?: base.localeList
        
        // Background uses the same 16L check as color in the no-change test, so 16L keeps the base
        // background.
        val newBackground = if (background == 16L) base.background else background
        
        val newTextDecoration = textDecoration ?: base.textDecoration
        
        val newShadow = shadow ?: base.shadow
        
        // As with the other fields, the given paragraph style wins; the base one is used only when
        // none is given.
        val newParagraphStyle = paragraphStyle ?: base.paragraphStyle
        
        return TextStyleSpan(mergedStyle, newFontSize, newFontWeight, newFontStyle, fontSynthesis ?: base.fontSynthesis, newFontFamily, newFontFeatureSettings, newLetterSpacing, newBaselineShift, newGeometricTransform, newLocaleList, newBackground, newTextDecoration, newShadow, newParagraphStyle, drawStyle ?: base.drawStyle)
    }
    
    fun lerpDiscrete(fraction: Float, v0: Any?, v1: Any?): Any? {
        // Exactly 0.5 and NaN both fail the test and return v1; anything below 0.5, including
        // negatives, returns v0.
        if (fraction < 0.5) {
            return v0
        } else {
            return v1
        }
    }
    
    fun lerpTextUnit(start: Long, stop: Long, fraction: Float): Long {
        var result: Long
        
        // When either value has zero type bits the numbers are not blended: the packed values are
        // chosen whole, e.g. fraction 0.3 returns start unchanged.
        val startType = start and 0xff00000000L
        if (startType == 0L || (stop and 0xff00000000L) == 0L) {
            result = (lerpDiscrete(fraction, TextUnitValue(start), TextUnitValue(stop)) as TextUnitValue).packedValue
        } else {
            if (startType == 0L || (stop and 0xff00000000L) == 0L) {
                Preconditions.fail("Cannot perform operation for Unspecified type.")
            }
            // Both values must share a unit; otherwise Preconditions.fail gets a message naming
            // the two units.
            if (!UnitCompat.sameType(TextUnitValue.unitOf(start), TextUnitValue.unitOf(stop))) {
                val startUnit = TextUnitValue.unitOf(start)
                val stopUnit = TextUnitValue.unitOf(stop)
                val message = "Cannot perform operation for " + UnitCompat.name(startUnit) + " and " + UnitCompat.name(stopUnit)
                Preconditions.fail(message)
            }
            // The numeric parts go through FloatMath.lerp and the result is packed with the
            // start's type bits.
            result = UnitValues.pack(FloatMath.lerp(TextUnitValue.valueOf(start), TextUnitValue.valueOf(stop), fraction), startType)
        }
        return result
    }
    
}
