package obfuscated

/**
 * Resets the controller's flag to false whenever a value is emitted
 */
internal class ClearFlagCollector<T>(
    val viewModel: PointerGestureController
) : ValueSink<String> {
    /**
     * The emitted string is ignored; any emission, even an empty one, clears the flag.
     */
    override suspend fun invoke(value: String) {
        viewModel.flag.value = false
    }
}
