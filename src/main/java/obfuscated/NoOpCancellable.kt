/*
 * Handle whose proceed and cancel both do nothing, shared as one object.
 */
package obfuscated

internal object NoOpCancellable : WorkQueue.Handle {

    override fun proceed() {
    }

    override fun cancel() {
    }
}
