/*
 * A one-argument failure handler that reads the shared delegatingCallback reference and raises an
 * exception naming delegatingCallback when its element is unset.
 */
package obfuscated

internal class DelegatingCallbackFailure protected constructor() : Lambda<Unit>(1), Function1<Throwable, Unit> {
    /**
     * Must be assigned before invoke runs; a null reference throws NullPointerException at the !!
     * dereference.
     */
    @JvmField
    internal var delegatingCallback: Ref.ObjectRef<CallbackAdapterMarker>? = null

    override fun invoke(e: Throwable): Unit {
        val element = delegatingCallback!!.element
        if (element == null) {
            Intrinsics.throwUninitializedPropertyAccessException("delegatingCallback")
            throw NullPointerException()
        }
        val callback: CallbackAdapterMarker = element
        throw NullPointerException()
    }
}
