/*
 * A zero-argument function reporting whether the held platform source is enabled.
 */
package obfuscated

internal class PlatformSourceProvider(private val platformInfo: PlatformInfo2): () -> Boolean {
    override fun invoke(): Boolean {
        return this.platformInfo.platformSource.isEnabled()
    }
}
