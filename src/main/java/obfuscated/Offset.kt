package obfuscated

// Only the last two values are stored.
@FloatPairAnnotation
internal class Offset(originX: Float, originY: Float, val offsetX: Float, val offsetY: Float)
