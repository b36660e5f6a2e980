/*
 * Turns system network callbacks into NetworkState updates on the monitor. When capabilities
 * change on API 28 or later, it builds the state from the capabilities passed in. Below API 28 it
 * queries the active network through the monitor's connectivity. On loss it always queries the
 * active network.
 */
package obfuscated

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build

/**
 * A [ConnectivityManager.NetworkCallback] that forwards the network state to [NetworkStateMonitor]
 * whenever the capabilities change or the connection is lost.
 */
class NetworkStateCallback2(val listener: NetworkStateMonitor) : ConnectivityManager.NetworkCallback() {

    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities
    ) {
        Logger2.getInstance().debug(NetworkStates.TAG, "Network capabilities changed: $networkCapabilities")

        val networkState: NetworkState =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // The third value negates NOT_METERED, so it is true for a metered network.
                NetworkState(
                    networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET),
                    networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED),
                    !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED),
                    networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING)
                )
            } else {
                NetworkStates.getActiveNetworkState(listener.connectivity)
            }

        listener.updateState(networkState)
    }

    /**
     * The lost network itself is ignored, and the state of whichever network is active now is
     * reported.
     */
    override fun onLost(network: Network) {
        Logger2.getInstance().debug(NetworkStates.TAG, "Network connection lost")
        listener.updateState(
            NetworkStates.getActiveNetworkState(listener.connectivity)
        )
    }
}
