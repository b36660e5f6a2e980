package obfuscated

/**
 * Function object that passes each Long it receives to the wrapped state's update.
 */
internal class StateUpdateLambda3(private val state: LongValueState) : (Long) -> Unit {
    override fun invoke(p1: Long) {
        state.update(p1)
    }
}
