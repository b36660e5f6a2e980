/*
 * Connects remote config callbacks to a producer channel. An error cancels the channel with an
 * exception that wraps it, and each update runs on the client's executor as a CallbackFlowTask.
 */
package obfuscated

class ConfigUpdateListener(
    val client: RemoteConfigClient,
    val deferred: ProducerChannel
) : ConfigUpdateBase {

    override fun onError(error: RemoteConfigError) {
        val deferred = this.deferred
        val string = "Error listening for config updates."
        val exception = CancellationExceptions.create(string, error)
        CoroutineScopes.cancel(deferred, exception)
    }

    override fun onUpdate(update: ConfigUpdate) {
        val deferred = this.deferred
        val stabilityChangeListener = CallbackFlowTask(deferred, update, 0)
        client.executor.execute(stabilityChangeListener)
    }

}
