/*
 * Keeps the suspended state of RemoteDataProvider.refresh. The l fields hold saved locals, label
 * holds the resume point, and result holds the value delivered on resume.
 */
package obfuscated

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

private class RefreshContinuation2(
    private val owner: RemoteDataProvider,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var l0: Any? = null
    var l1: Any? = null
    var l2: Any? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(`$result`: kotlin.Result<Any?>): Any? {
        this.result = `$result`.value
        // Sets bit 31 of label, so a label of 1 becomes -2147483647. The call below then re-enters
        // refresh with this object as its continuation.
        this.label = this.label or java.lang.Integer.MIN_VALUE
        return owner.refresh(null, null, 0, this)
    }
}
