/*
 * Takes a snapshot of the active network from ConnectivityManager as a NetworkState holding
 * connected, validated, metered and not-roaming flags.
 */
package obfuscated

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo

object NetworkStates {
    val TAG: String = Logger2.tagWithPrefix("NetworkStateTracker")

    fun getActiveNetworkState(manager: ConnectivityManager): NetworkState {
        val activeNetworkInfo: NetworkInfo? = manager.activeNetworkInfo
        val isConnected = activeNetworkInfo?.isConnected ?: false
        var isValidated: Boolean
        try {
            val capabilities: NetworkCapabilities? =
                manager.getNetworkCapabilities(manager.activeNetwork)
            // Tests capability 16 on the active network; a null network or null capabilities
            // yields false.
            isValidated = capabilities?.hasCapability(16) ?: false
        } catch (e: SecurityException) {
            Logger2.getInstance().errorWithThrowable(TAG, "Unable to validate active network", e)
            isValidated = false
        }
        return NetworkState(
            isConnected,
            isValidated,
            manager.isActiveNetworkMetered,
            if (activeNetworkInfo != null) !activeNetworkInfo.isRoaming else false
        )
    }
}
