/*
 * Tracks the set of live networks that report internet capability, and publishes whether that set
 * is non-empty through isConnected.
 */
package obfuscated

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

class NetworkAvailabilityCallback(val state: MobileConnectionMonitor) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        // The new network is added first, so the filter below checks it along with every network
        // already held.
        state.networks = state.networks + network

        // Keep only the networks that currently report internet capability.
        state.networks = state.networks.filter { candidate ->
            val capabilities = state.connectivityManager.getNetworkCapabilities(candidate)
            capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }.toSet()
        // For example, if one network has internet and another has not, only the first stays and
        // isConnected becomes true.
        state.isConnected.value = state.networks.isNotEmpty()
    }

    override fun onLost(network: Network) {
        // A lost network is removed without rechecking the others.
        state.networks = state.networks - network
        state.isConnected.value = state.networks.isNotEmpty()
    }
}
