package obfuscated

class ProductRangeSelector(
    private val scope: PendingActions,
    private val start: qd5<RawConstraintSetHolder?>,
    private val end: qd5<RawConstraintSetHolder?>,
    private val channel: xJ0
): () -> Unit {
    override fun invoke() {
        val holder = RawConstraintSetHolder(scope.a.currentValue())
        // Once both ends are set, further values go to the channel
        if (start.value != null && end.value != null) {
            channel.y(holder)
        } else {
            start.value = holder

            // Both ends start as the same first holder. Only later values reach the channel.
            end.value = start.value
        }
    }
}
