/*
 * Resumes ManageSimCardViewModel.updateSimCardData: invokeSuspend saves the resumed value, sets
 * the label's sign bit and re-invokes the method with itself, returning its result unchanged.
 */
package obfuscated

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class UpdateSimCardContinuation(
    private val viewModel: ManageSimCardViewModel,
    continuation: ContinuationImpl,
) : ContinuationImpl(continuation) {
    var `L$0`: Any? = null

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(`$result`: kotlin.Result<Any?>): Any? {
        this.result = `$result`.value
        this.label = this.label or Int.MIN_VALUE
        return viewModel.updateSimCardData(this)
    }
}
