/*
 * Runnable that, when run, passes the request and Unit to the handler's deliver.
 */
package obfuscated

@ClassMarker
private class DeliverResultTask(
    val request: ExecutorDispatcher2,
    val handler: CancellableHandle<Unit>,
) : Runnable {
    override fun run() {
        handler.deliver(request, Unit)
    }
}
