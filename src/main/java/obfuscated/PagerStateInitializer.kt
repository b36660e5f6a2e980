package obfuscated

/**
 * Creates the pager state for the configured initial item and item count.
 */
private class PagerStateInitializer protected constructor() : () -> PagerState {
    /**
     * Both fields must be set before invoke; reading an unset itemCount throws.
     */
    var initialItem: Int = 0
    lateinit var itemCount: () -> Int

    override fun invoke(): PagerState {
        // Starts at initialItem with a page offset fraction of zero.
        return PagerState(initialItem, 0.0f, itemCount)
    }
}
