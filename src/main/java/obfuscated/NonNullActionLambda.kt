package obfuscated

/**
 * Lambda wrapper for a callback that ignores its input and returns nothing.
 */
internal object NonNullActionLambda : Function1<PointerEventHit, Unit> {
    /**
     * The hit is discarded, so callers get no effect from this callback.
     */
    override fun invoke(it: PointerEventHit) {}
}
