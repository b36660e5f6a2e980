/*
 * Lazily builds the log text reporting that the cache check failed for the given remote URL.
 */
package obfuscated

import kotlin.jvm.internal.Lambda

private class AssetCachedCheckFailureMessage(
    private val remoteUrl: String,
) : Lambda<String>(0), () -> String {
    override fun invoke(): String = "Failed to determine if asset is cached! $remoteUrl"
}
