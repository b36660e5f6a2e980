/*
 * Animates to the value only when it differs from the current one.
 */
package obfuscated

internal suspend fun SwipeableCarouselState<Any?>.swipeToValue(value: Any?) {
    if (value != currentValueState.value) {
        animateTo(value)
    }
}
