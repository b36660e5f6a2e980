/*
 * Turns SimEvent values into calls on the LegiPinViewModel bound as the receiver. A field edit
 * updates the PIN and recomputes whether it is confirmed. Refresh submits the current PIN only if
 * it validates, and Back navigates back.
 */
package obfuscated

private class SimEventHandler(arity: Int, receiver: Any?, owner: Class<*>?, name: String, signature: String, flags: Int) :
    FunctionReferenceBase(arity, receiver, owner, name, signature, flags), (SimEvent) -> Unit {
    override fun invoke(event: SimEvent) {
        val vm = receiver as LegiPinViewModel

        when (event) {
            is SimEvent.FieldChanged -> {
                vm.pinValidation.update(event.value)
                // The check runs again after every edit, so isPinConfirmed always matches the
                // latest input.
                vm.isPinConfirmed.value = vm.pinFeedbackHelper.validate()
            }

            is SimEvent.Refresh -> {
                // An invalid PIN sends nothing; the event is dropped silently.
                if (vm.pinFeedbackHelper.validate()) {
                    val pin = vm.pinValidation.valueFlow.value
                    val call = CoroutineHelpers.request(vm.requestHandler, SubmitPinRequest(vm, pin, null))
                    // The request and the error handler both capture the same pin value, read once
                    // above.
                    call.onError = SubmitPinErrorHandler(vm, pin, null)
                    call.execute(vm.vmScope, false)
                }
            }

            SimEvent.Back -> vm.navigationDirections.back()
        }
    }
}
