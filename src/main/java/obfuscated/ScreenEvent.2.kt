package obfuscated

/**
 * Wrapped holds an Empty event, and Empty itself carries no data.
 */
sealed interface ScreenEvent : Interaction {
    @DataClassAnnotation
    class Wrapped(
        val event: Empty,
    ) : ScreenEvent

    @DataClassAnnotation
    class Empty : ScreenEvent
}
