/*
 * Returns null at once, without fetching, if the scope is already cancelled. Otherwise it fetches
 * from url through fetchWithEtag using the owner's settingsFetcher.
 */
package obfuscated

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.fetchRemoteSettingsCoroutine(
    owner: LibrarySettingsManager,
    url: String
): RemoteSettings? {
    if (!isActive) {
        return null
    }
    val settingsManager = owner.settingsFetcher
    return fetchWithEtag(settingsManager, url)
}
