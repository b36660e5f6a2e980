/*
 * Builds, only when invoked, a message naming the source and target URIs of an asset move.
 */
package obfuscated

import android.net.Uri

internal class AssetMoveMessage(
    private val from: Uri,
    private val to: Uri,
) : () -> String {
    override fun invoke(): String {
        return "Moved asset file from '$from' to '$to'"
    }
}
