package de.talvovio.meincongstar.features.deeplink

import android.content.res.Resources
import android.net.Uri
import de.talvovio.meincongstar.R

/**
 * Builds the app's own deep links.
 */
object DeepLinkUtils {

    /** The app's deep link that opens the view [view] (a [DeepLink] name): action=openView, type=[view]. */
    fun createDeepLinkUri(resources: Resources, view: String): Uri =
        Uri.parse(
            resources.getString(R.string.deep_link_scheme) + "://" +
                resources.getString(R.string.deep_link_host) + resources.getString(R.string.deep_link_path)
        ).buildUpon()
            .appendQueryParameter("action", "openView")
            .appendQueryParameter("type", view)
            .build()
}
