/*
 * Loads data for a fingerprint from source and parses it into FetchedConfig; missing data or a
 * JsonReadException yields FetchedConfig(null, null), and the exception is also logged.
 */
package obfuscated

import com.urbanairship.UALog

public class ConfigFetcher(val source: ConfigSource) : ConfigLoader {

    override suspend fun fetchAndParse(fingerprint: String): FetchedConfig {
        val data = source.load(fingerprint)?.value ?: return FetchedConfig(null, null)
        return try {
            FetchedConfig.parse(data)
        } catch (e: JsonReadException) {
            UALog.e(e, FetchMessages.parseFailed)
            FetchedConfig(null, null)
        }
    }
}
