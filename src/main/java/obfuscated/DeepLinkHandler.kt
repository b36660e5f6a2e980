/*
 * Contract for handlers that process a deep-link Uri inside MainActivity, keyed by type.
 */
package obfuscated

import android.net.Uri
import de.talvovio.meincongstar.core.ui.MainActivity

interface DeepLinkHandler {
    val type: String
    fun handle(uri: Uri, activity: MainActivity)
}
