package de.talvovio.meincongstar.features.deeplink

import android.content.res.Resources
import android.net.Uri
import de.talvovio.meincongstar.R

/**
 * Tells the app's own deep links from other links, so tapped links of the app open in the app.
 */
object DeepLinkHelper {

    /**
     * True for a link with the app's deep link scheme or the app's deep link host.
     */
    @JvmStatic
    fun matches(url: String?, resources: Resources): Boolean {
        if (url == null) return false
        val uri = Uri.parse(url)
        return uri.scheme == resources.getString(R.string.deep_link_scheme) ||
            uri.host == resources.getString(R.string.deep_link_host)
    }
}
