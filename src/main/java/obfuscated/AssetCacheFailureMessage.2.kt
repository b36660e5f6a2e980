package obfuscated

import kotlin.jvm.internal.Lambda

private class AssetCacheFailureMessage(
    private val remoteUrl: String,
) : Lambda<String>(0), () -> String {
    /**
     * The message string is built only when invoked, not when this object is constructed.
     */
    override fun invoke(): String = "Failed to determine if asset is cached! $remoteUrl"
}
