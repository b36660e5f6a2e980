package obfuscated

object ShapeTokensInit {
    /**
     * Refers to ShapeRegistry.Companion when this object is initialised.
     */
    private val companion = ShapeRegistry.Companion
}
