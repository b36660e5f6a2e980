package obfuscated

import android.content.Intent
import android.content.IntentFilter

class ConnectivityReceiver protected constructor() :
    BroadcastReceiverBase<NetworkState>(null, null) {

    /**
     * This action string must match the one checked in onReceive.
     */
    override fun createIntentFilter(): IntentFilter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")

    override fun onReceive(intent: Intent) {
        // Broadcasts with any other action are ignored.
        if (intent.action == "android.net.conn.CONNECTIVITY_CHANGE") {
            WorkLogger.getInstance().debug(NetworkStates.TAG, "Network broadcast received")
            NetworkStates.getActiveNetworkState(null)
            throw NullPointerException()
        }
    }

    override fun readSystemState(): NetworkState {
        NetworkStates.getActiveNetworkState(null)
        throw NullPointerException()
    }

}
