/*
 * Handles a PinScreenAction on the PinScreenViewModel held as the receiver: ResetState sets its
 * state back to Initial, and any other action throws UnknownActionException.
 */
package obfuscated

private class StateSetterReference(arity: Int, receiver: Any?, `owner`: Class<*>, name: String, signature: String, flags: Int) :
	FunctionReferenceBase(arity, receiver, `owner`, name, signature, flags), Function1<PinScreenAction,  Unit> {

	override fun invoke(action: PinScreenAction): Unit {
			val viewModel: PinScreenViewModel = receiver as PinScreenViewModel;

		when (action) {
			PinScreenAction.ResetState -> viewModel._state.value = PinScreenViewModel.ScreenState.Initial;
			else -> throw UnknownActionException();
		}
	}

}
