package obfuscated

// Animates the indicator from its current distance to the given offset.
internal suspend fun AnimatedProgressState.animateIndicatorContinuation(offset: Float) {
    // Starts from the current distance, and every animation frame writes back through setDistance.
    SuspendAnimation.animate((distanceState as FloatStateHolder).getFloatValue(), offset) { value, _ ->
        setDistance(value)
    }
}
