/*
 * Runs float updates inside a default-priority mutation and returns the amount reported from
 * inside the block.
 */
package obfuscated

suspend fun MutatingState.animateFloat(
    value: Float,
    animationSpec: MotionSpec,
): Float {
    // Holds the block's result so that it can be returned after mutate finishes, and stays 0 if
    // the block never runs.
    var consumed = 0f
    mutate(MutationPriority.Default) {
        consumed = animateBy(value, animationSpec)
    }

    return consumed
}

suspend fun ObservedRange.applyFloat(
    value: Float,
): Float {
    var consumed = 0f
    mutate(MutationPriority.Default) {
        consumed = applyDelta(value)
    }

    return consumed
}

/**
 * Runs an empty default-priority mutation.
 */
suspend fun ObservedRange.launchBlock() {
    mutate(MutationPriority.Default) {
    }
}
