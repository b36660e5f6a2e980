/*
 * Function reference that forwards each SimCardManagementEvent to the onEvent method of the
 * receiver held by FunctionReferenceBase.
 */
package obfuscated

private class ReceiverForwardingFunction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) :
    FunctionReferenceBase(arity, boundReceiver, owner, name, signature, flags), Function1<SimCardManagementEvent, Unit> {
    override fun invoke(p1: SimCardManagementEvent) {
        // The receiver must be a SimCardManagementViewModel. Any other type, or null, makes this
        // cast throw before onEvent runs.
        val simCardManagementViewModel = receiver as SimCardManagementViewModel
        simCardManagementViewModel.onEvent(p1)
    }
}
