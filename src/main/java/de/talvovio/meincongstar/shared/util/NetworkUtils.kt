package de.talvovio.meincongstar.shared.util

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import de.talvovio.injection.Injector

/**
 * The device's network state, read from the app's ConnectivityManager.
 */
object NetworkUtils {

    /** True while the device has a network that reaches the internet. */
    fun isAvailable() = isEnabled()

    fun isEnabled(): Boolean {
        val manager = Injector.get().get<Application>().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** True while the app shows its dark theme (night mode of the app's configuration). */
    fun isDarkTheme(): Boolean =
        (Injector.get().get<Application>().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

    /** The dark theme draws screens on the main background colour (the light one on black or white). */
    fun useMainBackground(): Boolean = isDarkTheme()
}
