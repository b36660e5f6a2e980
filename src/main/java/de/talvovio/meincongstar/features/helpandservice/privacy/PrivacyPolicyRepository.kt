/*
 * Downloads the privacy policy on the IO dispatcher, decodes it as UTF-8 and turns its
 * external-link placeholders into HTML.
 */
package de.talvovio.meincongstar.features.helpandservice.privacy

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import obfuscated.ApiProvider

class PrivacyPolicyRepository @Inject constructor(
    private val apiProvider: ApiProvider
) {
    suspend fun getPrivacyPolicy(): String = withContext(Dispatchers.IO) {
        val bytes = apiProvider.contentApi.getPrivacyPolicy().source().inputStream().use { it.readBytes() }
        // The bracketed placeholder is replaced first, because the second call would otherwise
        // strip its inner token and leave "()" behind.
        String(bytes, Charsets.UTF_8)
            .replace("({{external-link}})", "<a href=\"onlyShowLinkIcon\"></>")
            .replace("{{external-link}}", "")
    }
}
