/*
 * Reports whether the device has an active connection and whether it runs over Wi-Fi or cellular,
 * and exposes the online state as a flow. Every check returns false when no ConnectivityManager
 * was injected. From API 23 the transport checks read the active Network's capabilities, while
 * older versions compare the legacy NetworkInfo type. isOnlineState is built on first read and, on
 * API 24 and up, registers one default network callback that keeps it current.
 */
package de.talvovio.meincongstar.shared.network

import android.annotation.TargetApi
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

open class MobileConnection @Inject constructor (private val connectivityManager: ConnectivityManager?)  {

    open val isNetworkConnected: Boolean
        get() {
            if (connectivityManager == null) {
                return false
            }
            // isConnectedOrConnecting also counts a connection still being set up, while the
            // transport checks require isConnected.
            val info = connectivityManager.activeNetworkInfo
            return info != null && info.isConnectedOrConnecting
        }

    open val isWifiConnected: Boolean
        get() {
            if (connectivityManager == null) {
                return false
            }
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                hasWifiTransport
            } else isNetworkTypeConnected(ConnectivityManager.TYPE_WIFI)
        }

    open val isMobileConnected: Boolean
        get() {
            if (connectivityManager == null) {
                return false
            }
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                hasCellularTransport
            } else isNetworkTypeConnected(ConnectivityManager.TYPE_MOBILE)
        }

    @get:TargetApi(Build.VERSION_CODES.M)
    private val hasWifiTransport: Boolean
        get() = hasTransport(NetworkCapabilities.TRANSPORT_WIFI)

    @get:TargetApi(Build.VERSION_CODES.M)
    private val hasCellularTransport: Boolean
        get() = hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)

    private fun isNetworkTypeConnected(type: Int): Boolean {
        // The !! holds because every caller returns early when connectivityManager is null.
        val info = connectivityManager!!.activeNetworkInfo
        return info != null && info.type == type && info.isConnected
    }

    @TargetApi(Build.VERSION_CODES.M)
    private fun hasTransport(transport: Int): Boolean {
        // With no active network the result is false before any capability lookup.
        val network = connectivityManager!!.activeNetwork ?: return false
        val info = connectivityManager.getNetworkInfo(network)
        val isConnected = info != null && info.isConnected
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        val hasTransport = capabilities != null && capabilities.hasTransport(transport)
        // Both must hold: a Wi-Fi network that is still connecting has the transport but
        // isConnected is false, so the result is false.
        return isConnected && hasTransport
    }

    /**
     * Whether a network is connected, followed through the default network callback (the data
     * consumption repository refetches when it turns online).
     */
    open val isOnlineState: StateFlow<Boolean> by lazy {
        // Seeding with the current value lets collectors get a value at once; below API 24 no
        // callback is registered, so the value stays at this first reading.
        MutableStateFlow(isNetworkConnected).also { state ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) connectivityManager?.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    state.value = true
                }

                override fun onLost(network: Network) {
                    // Rechecks instead of writing false, so the value reflects whatever network is
                    // active when the default one is lost.
                    state.value = isNetworkConnected
                }
            })
        }
    }

    /**
     * Returns the same state object, seen only as a read-only Flow.
     */
    open val isOnlineFlow: Flow<Boolean> get() = isOnlineState
}
