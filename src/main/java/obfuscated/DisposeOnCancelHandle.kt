/*
 * Cancellation handler that disposes the wrapped handle for any cause, including a null one.
 */
package obfuscated

internal class DisposeOnCancelHandle(val handle: Disposable) : CancellationHandler {
    public override fun invoke(cause: Throwable?) {
        handle.dispose()
    }

    public override fun toString(): String {
        return "DisposeOnCancel[$handle]"
    }
}
