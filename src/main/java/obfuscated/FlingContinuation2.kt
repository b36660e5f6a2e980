package obfuscated

/**
 * Fling run once scrolling stops: the parent consumes first, then this scrollable flings,
 * and the parent is told afterwards what was consumed and what is left.
 */
private class FlingContinuation2(private val logic: ScrollingLogic) {
    suspend fun performFling(initialVelocity: Long): LongResult {
        // Perform Pre-Fling
        val preConsumedByParent = logic.nestedScroll.dispatchPreFling(initialVelocity)

        // Adjust for Parent Consumption
        // Compute Velocity Left after PreFling
        val available = LongResult.minus(initialVelocity, preConsumedByParent.packedValue)

        // Perform Fling
        val consumedBySelf = logic.fling(available)
        // What remains after this scrollable's own fling is what the parent receives in
        // post-fling.
        val availableAfterFlingX = LongResult.minus(available, consumedBySelf.packedValue)

        // Inform Parent of State
        val consumedPostFling = logic.nestedScroll.dispatchPostFling(availableAfterFlingX, consumedBySelf.packedValue)

        // For example, initial 100, parent pre-consumes 20, self consumes 50 and parent
        // post-consumes 10: the result is 100 − (50 − 10) = 60.
        return LongResult(LongResult.minus(initialVelocity, LongResult.minus(consumedBySelf.packedValue, consumedPostFling.packedValue)))
    }
}
