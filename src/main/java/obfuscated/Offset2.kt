package obfuscated

/**
 * Holds two float values; the first two constructor values are accepted but not stored.
 */
@FloatPairAnnotation
internal class Offset2(startX: Float, startY: Float, val x: Float, val y: Float)
