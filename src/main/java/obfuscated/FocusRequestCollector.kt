package obfuscated

/**
 * Requests focus on [focusRequester] each time `true` is emitted.
 */
internal class FocusRequestCollector<T>(
    val focusRequester: androidx.compose.ui.focus.u
) : ValueSink<T> {
    override suspend fun emit(value: T) {
        // Fails with a cast error on any value that is not a Boolean.
        if (value as Boolean) {
            androidx.compose.ui.focus.u.d(focusRequester)
        }
    }
}
