package obfuscated

import android.content.res.Resources
import android.net.Uri
import de.talvovio.meincongstar.R

/**
 * Builds the app's own deep link for a DeepLink name (scheme://host/NAME), as the widget's click
 * targets open it. Written from its callers.
 */
object DeepLinks {

    fun build(resources: Resources, name: String): Uri =
        Uri.Builder()
            .scheme(resources.getString(R.string.deep_link_scheme))
            .authority(resources.getString(R.string.deep_link_host))
            .appendPath(name)
            .build()
}
