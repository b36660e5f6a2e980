package obfuscated

internal object DefaultValues {
    const val INITIAL_INDEX = 0

    /**
     * Constructs a holder at load time only for its side effects; the result is discarded.
     */
    init {
        IntValueHolder(0)
    }
}
