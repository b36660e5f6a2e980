/*
 * Sealed set of screen interactions: an Empty event, and a Wrapped variant that carries one Empty.
 */
package obfuscated

sealed interface InteractionScreenEvent : Interaction {
    @DataClassAnnotation
    class Wrapped(
        val event: Empty,
    ) : InteractionScreenEvent

    @DataClassAnnotation
    class Empty : InteractionScreenEvent
}
