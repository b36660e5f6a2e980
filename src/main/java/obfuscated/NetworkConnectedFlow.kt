/*
 * Reports connectivity into a flow-collector scope. It registers a NetworkStateCallback bound to
 * this scope as the default network callback, then offers the current state. It suspends until the
 * scope closes, at which point the callback is unregistered.
 */
package obfuscated

import android.content.Context
import android.net.ConnectivityManager

import com.urbanairship.UALog

/** Sends the connection state to this scope and unregisters the callback once it is closed. */
internal suspend fun FlowCollectorScope<Boolean>.networkConnectedFlow(
    context: Context,
    network: NetworkInfoHelper,
) {
    val callback = NetworkStateCallback(
        this
    )
    val manager = context.getSystemService("connectivity") as ConnectivityManager
    try {
        manager.registerDefaultNetworkCallback(callback)
    } catch (e: Exception) {
        UALog.e(e, NetworkSubscribeErrorMessage.INSTANCE)
        offer(
            true
        )
    }
    offer(
        NetworkInfoHelper.isNetworkConnected(
            context
        )
    )
    ChannelAwait.awaitClose(
        this,
        UnregisterNetworkCallbackAction2(
            manager,
            callback
        )
    )
}
