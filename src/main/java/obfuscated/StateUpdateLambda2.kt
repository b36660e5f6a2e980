/*
 * On any event, ignores its contents and selects HOUR_VALUE on the held state.
 */
package obfuscated

internal class StateUpdateLambda2(
    private val state: AnalogTimeHourState
) : Function1<StateEvent, Unit> {
    override fun invoke(event: StateEvent) {
        state.select(TimeUnitType.HOUR_VALUE)
    }
}
