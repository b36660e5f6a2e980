package obfuscated

@Generated
internal object DimensionDefaults {

    val DefaultCornerRadius: Float

    init {
        val tokens = ShapeTokens.Companion
        DefaultCornerRadius = 16f
    }
}
