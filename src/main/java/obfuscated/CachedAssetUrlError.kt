/*
 * Builds, on each call, a failure message ending with the remote URL, which may be null.
 */
package obfuscated

private class CachedAssetUrlError(
    private val remoteUrl: String?
) : Function0<String> {

    override fun invoke(): String {
        return "Failed to get cached asset url! $remoteUrl"
    }
}
