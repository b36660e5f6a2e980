/*
 * Builds the error message for a failed asset copy, naming the source and destination URIs, only
 * when invoked.
 */
package obfuscated

import android.net.Uri

internal class AssetCopyFailureMessage(
    private val from: Uri,
    private val to: Uri,
) : Function0<String> {
    override operator fun invoke(): String = "Failed to copy asset file from '$from' to '$to'"
}
