/*
 * Exposes ChangeBankAccountViewModel.onEvent as a function value taking ScreenEvents.
 */
package obfuscated

class HandleEventFunction(
    private val receiver: ChangeBankAccountViewModel
) : Function1<ScreenEvents, Unit> {
    override fun invoke(p1: ScreenEvents) = receiver.onEvent(p1)
}
