/*
 * Function object that passes each DataConsumptionEvent to the view model's onEvent.
 */
package obfuscated

private class ForwardingFunction(private val receiver: ContractDetailsViewModel) :
    Function1<DataConsumptionEvent, Unit> {
    override fun invoke(p1: DataConsumptionEvent) = receiver.onEvent(p1)
}
