/*
 * Acts as a no-argument action that logs a debug message, then unregisters the stored network
 * callback from the controller's connectivity manager.
 */
package obfuscated

internal class UnregisterNetworkCallbackAction(
    private val controller: NetworkRequestConstraintController,
    private val networkCallback: NetworkCallbackRef,
) : () -> Unit {
    override fun invoke() {
        Logger.get().debug(
            ConstraintControllerTags.TAG,
            "NetworkRequestConstraintController unregister callback",
        )
        controller.connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
