/*
 * Reconfigures swipe behavior for new anchor positions. It swaps the anchor map, resistance and
 * thresholds, converts the velocity threshold to pixels, then updates from the old anchors to the
 * new ones.
 */
package obfuscated

internal suspend fun <T : Any> SwipeableCarouselState<T>.carouselSwipeableSuspendLambda(
    newAnchors: Map<Float, T>,
    resistance: SwipeResistance?,
    density: ScreenDensity,
    thresholds: (a: T, b: T) -> SwipeThreshold,
    velocityThreshold: Float,
) {
    val oldAnchors = this.anchors
    this.anchors = newAnchors
    this.resistance = resistance
    // The from and to keys must be positions in newAnchors, because getValue throws for any
    // position missing from the map.
    this.thresholds = { from, to ->
        thresholds(newAnchors.getValue(from), newAnchors.getValue(to)).computeThreshold(density, from, to)
    }
    this.velocityThreshold = density.toPx(velocityThreshold)
    updateAnchors(oldAnchors, newAnchors)
}
