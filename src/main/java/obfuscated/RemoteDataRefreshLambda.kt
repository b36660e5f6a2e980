package obfuscated

import java.util.Locale
import kotlinx.coroutines.CoroutineScope

/**
 * Fetches the data of [provider] and publishes the result, paired with the provider's source,
 * on the refresh flow of [manager].
 */
internal fun refreshProviderBlock(
    provider: RemoteDataFetcher,
    changeToken: String,
    locale: Locale,
    randomValue: Int,
    manager: RemoteDataRefreshManager,
): suspend CoroutineScope.() -> RemoteDataFetcher.FetchResult = {
    val result = provider.fetch(changeToken, locale, randomValue)
    manager.refreshResults.emit(Pair(provider.source, result))
    result
}
