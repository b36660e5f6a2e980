/*
 * Each time this action is invoked, it unregisters the held network callback from the connectivity
 * manager.
 */
package obfuscated

import android.net.ConnectivityManager

private class UnregisterNetworkCallbackAction2(
    private val service: ConnectivityManager,
    private val callback: NetworkStateCallback
) : () -> Unit {
    override fun invoke() {
        service.unregisterNetworkCallback(callback)
    }
}
