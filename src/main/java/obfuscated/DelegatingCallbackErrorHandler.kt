/*
 * Error callback that reads a shared delegating-callback reference and reports an uninitialized
 * lateinit property when the reference holds no callback.
 */
package obfuscated

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class DelegatingCallbackErrorHandlerKt : Lambda<Unit>(1), (Throwable) -> Unit {
    @JvmField
    var delegatingCallback: Ref.ObjectRef<DelegatingCallback>? = null

    override fun invoke(e: Throwable) {
        delegatingCallback!!.element
            ?: throw UninitializedPropertyAccessException("lateinit property delegatingCallback has not been initialized")
        throw NullPointerException()
    }
}
