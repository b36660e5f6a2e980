package obfuscated

/**
 * Semantics block that sets the checked state on the receiver.
 */
internal class CheckedToggleAction(@JvmField val checked: Boolean) :
    LambdaBase<Unit>(1), Function1<SemanticsReceiver, Unit> {

    /**
     * Writes the captured checked flag to the receiver on every invocation.
     */
    override fun invoke(receiver: SemanticsReceiver) {
        SemanticsSetters.setChecked(receiver, checked)
    }
}
