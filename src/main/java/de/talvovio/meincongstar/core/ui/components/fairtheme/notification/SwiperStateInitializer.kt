/*
 * Returns a factory lambda rather than a state, so each call of the returned function builds a
 * fresh SwiperState from the same captured callbacks, offset and threshold.
 */
package de.talvovio.meincongstar.core.ui.components.fairtheme.notification

/**
 * Creates the initializer for a new [SwiperState].
 */
internal fun SwiperStateInitializer(
    onDismissStart: (Boolean) -> Unit,
    onRestored: () -> Unit,
    initialOffset: Float,
    thresholdFraction: Float
): () -> SwiperState {
    return {
        SwiperState(
            onDismiss = onDismissStart,
            onRestored = onRestored,
            initialOffset = initialOffset,
            thresholdFraction = thresholdFraction
        )
    }
}
