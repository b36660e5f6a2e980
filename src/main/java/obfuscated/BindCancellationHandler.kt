/*
 * When invoked, ignores the throwable and forwards the stored cancellationFun, element and context
 * to OnUndeliveredElements.callUndeliveredElement. All three fields are mutable and are read at
 * call time.
 */
package obfuscated

import kotlin.coroutines.CoroutineContext

internal class BindCancellationHandler protected constructor() : (Throwable) -> Unit {
    @JvmField var context: CoroutineContext? = null
    @JvmField var element: Any? = null
    @JvmField var cancellationFun: ((Any?) -> Unit)? = null

    override fun invoke(e: Throwable) {
        OnUndeliveredElements.callUndeliveredElement(cancellationFun, element, context)
    }

}
