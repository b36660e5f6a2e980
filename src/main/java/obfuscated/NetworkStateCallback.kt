/*
 * Turns connectivity callbacks into boolean emissions on stateSink: true on available, false on
 * lost, ignoring which network it was.
 */
package obfuscated

import android.net.ConnectivityManager
import android.net.Network

class NetworkStateCallback(val stateSink: StateSink<Boolean>) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        stateSink.emit(java.lang.Boolean.valueOf(true))
    }

    override fun onLost(network: Network) {
        stateSink.emit(java.lang.Boolean.valueOf(false))
    }
}
