/*
 * Holds the resume state of a suspended checkAddressAndSaveContactData call on a
 * ChangeContactDataViewModel and re-enters that call when resumed.
 */
package obfuscated

internal class CheckAddressContinuation(
    @JvmField val viewModel: ChangeContactDataViewModel,
    completion: BaseContinuation?
) : BaseContinuation(completion) {
    @JvmField
    var label: Int = 0
    @JvmField
    var result: Any? = null
    @JvmField
    var value0: Any? = null
    @JvmField
    var value1: Any? = null
    @JvmField
    var value2: Any? = null

    public override fun invokeSuspend(obj: Any?): Any? {
        this.result = obj;
        // Sets the sign bit of label before re-entering, leaving its lower bits intact.
        this.label = this.label or Integer.MIN_VALUE;
        return viewModel.checkAddressAndSaveContactData(null, null, false, this);
    }
}
