/*
 * Answers connectivity questions from the ConnectivityManager fetched on each property read;
 * classifier turns the two Boolean checks into a label, trying the wifi check before the
 * active-network check.
 */
package obfuscated

import android.net.ConnectivityManager

class NetworkStatusProvider : ConnectivityMonitor {

    override val isEnabled: Boolean
        get() {
            val networkInfo = connectivityManager.activeNetworkInfo
            // A missing active network reads as not connected.
            return networkInfo?.isConnected ?: false
        }

    override val isVisible: Boolean
        get() {
            val wifiNetwork = ConnectivityManager.TYPE_WIFI
            val networkInfo = connectivityManager.getNetworkInfo(wifiNetwork)
            if (networkInfo != null) return networkInfo.isConnected

            // Without wifi info, any connected network counts
            return connectivityManager.allNetworks.any { n ->
                val nInfo = connectivityManager.getNetworkInfo(n)
                nInfo?.isConnected ?: false
            }
        }

    override val classifier: String
        get() {
            // Example: no wifi info but a connected cellular network makes isVisible true through
            // the fallback, so the label is "wifi".
            return when {
                isVisible -> "wifi"
                isEnabled -> "cellular"
                else -> "none"
            }
        }

    val connectivityManager: ConnectivityManager
        get() = throw NullPointerException()
}
