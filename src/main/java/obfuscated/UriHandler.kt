/*
 * Handles a URI either through a direct call or through a suspending call.
 */
package obfuscated

import android.net.Uri

interface UriHandler {
    fun handleUri(uri: Uri)

    suspend fun handleUriAsync(uri: Uri)
}
