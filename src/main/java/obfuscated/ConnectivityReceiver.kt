/*
 * Tracks network state by listening for connectivity-change broadcasts through the receiver that
 * the base class registers and unregisters, and reads the current state from the system
 * ConnectivityManager.
 */
package obfuscated

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager

class ConnectivityReceiver protected constructor(context: Context) :
    BroadcastReceiverBase<NetworkState>(context, null) {

    /**
     * Looked up once at construction; the cast throws if the lookup returns null.
     */
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * startTracking in the base class registers the receiver with this filter.
     */
    override fun createIntentFilter(): IntentFilter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")

    override fun onReceive(intent: Intent) {
        if (intent.action == "android.net.conn.CONNECTIVITY_CHANGE") {
            WorkLogger.getInstance().debug(NetworkStates.TAG, "Network broadcast received")
            NetworkStates.getActiveNetworkState(null)
            throw NullPointerException()
        }
    }

    override fun readSystemState(): NetworkState {
        return NetworkStates.getActiveNetworkState(connectivityManager)
    }

}
