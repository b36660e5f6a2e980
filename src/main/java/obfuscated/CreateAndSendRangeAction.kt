/*
 * Each call takes the current value of scope.source and either starts a day range with it or
 * submits it.
 */
package obfuscated

class CreateAndSendRangeAction(
    private val scope: PendingActions,
    private val dayRangeStart: MutableState<RawConstraintSetHolder?>,
    private val dayRangeEnd: MutableState<RawConstraintSetHolder?>,
    private val dayRangeChannel: RangeChannel,
) : () -> Unit {
    override fun invoke() {
        val holder = RawConstraintSetHolder(scope.source.current())
        // If either end is unset, both are set to the same new holder, so the first call gives a
        // zero-width range. Once both are set, the holder goes to dayRangeChannel and the ends
        // stay unchanged.
        if (dayRangeStart.value == null || dayRangeEnd.value == null) {
            dayRangeStart.value = holder
            dayRangeEnd.value = dayRangeStart.value
        } else {
            dayRangeChannel.submit(holder)
        }
    }
}
