/*
 * Lays out a string in the given style and packs its minimum intrinsic width and layout height
 * into one Long. measureDefaultText passes ten H characters on a single line through measureText.
 */
package obfuscated

@SourceMarker
class TextMeasure {

  companion object {

    /**
     * Ten repeated characters, built once and shared as a static field.
     */
    @JvmField
    val sampleText: String = "H".repeat(10)

    @JvmStatic
    fun measureText(
      textStyle: TextStyle?,
      density: Density,
      fontFamilyResolver: FontFamily.Resolver,
      text: String,
      maxLines: Int,
    ): Long {
      // The constraints are created with a maxWidth of 0, so the reported width comes from the
      // layout intrinsics rather than from the constraints.
      val textLayoutResult = TextLayoutFactory.layout(
        text = text,
        textStyle = textStyle,
        constraints = ConstraintsFactory.create(
          minWidth = 0,
          maxWidth = 0,
          minHeight = 0,
          maxHeight = 15,
        ),
        density = density,
        fontFamilyResolver = fontFamilyResolver,
        placeholders = emptyList(),
        maxLines = maxLines,
        overflow = TextOverflowMode.defaultMode,
        flags = 64,
      )
      // Width in the high 32 bits, height in the low 32 bits
      return IntSizeFactory.pack(
        width = textLayoutResult.intrinsics.minWidth().toIntPx(),
        height = textLayoutResult.height().toIntPx(),
      )
    }

    @JvmStatic
    fun measureDefaultText(
      textStyle: TextStyle?,
      density: Density,
      fontFamilyResolver: FontFamily.Resolver
    ): Long {
      return measureText(
        textStyle = textStyle,
        density = density,
        fontFamilyResolver = fontFamilyResolver,
        text = sampleText,
        maxLines = 1,
      )
    }
  }
}
