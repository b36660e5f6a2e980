/*
 * Each call suspends and returns the channel ID fetched from the platform info's source.
 */
package obfuscated

internal class CachedChannelIdLoader(private val platformInfo: PlatformInfo2) {

   suspend operator fun invoke(): String = platformInfo.platformSource.fetchChannelId()
}
