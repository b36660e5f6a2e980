/*
 * Builds the failure message text for when assets cannot be cached.
 */
package obfuscated

import kotlin.jvm.internal.Lambda

internal class AssetCacheFailureMessage(private val identifier: String) : Lambda<String>(0), () -> String {
    override fun invoke(): String = "Failed to cache assets for $identifier!"
}
