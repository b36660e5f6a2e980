package obfuscated

/**
 * Immutable value holding one color for each of four corners.
 */
@GeneratedMarker
@FloatPairAnnotation
data class ColorQuad(
    val topLeft: ColorValue,
    val topRight: ColorValue,
    val bottomRight: ColorValue,
    val bottomLeft: ColorValue,
)
