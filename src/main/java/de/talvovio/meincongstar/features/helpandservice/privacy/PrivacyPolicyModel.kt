/*
 * Downloads the privacy policy body on the IO dispatcher and decodes it as UTF-8 text.
 */
package de.talvovio.meincongstar.features.helpandservice.privacy

import de.talvovio.meincongstar.shared.network.ProtectedServices
import obfuscated.AppDispatchers
import javax.inject.Inject
import kotlinx.coroutines.withContext

class PrivacyPolicyModel @Inject constructor(
    private val services: ProtectedServices
) {
    suspend fun getPrivacyPolicy(): String = withContext(AppDispatchers.io) {
        // The response is closed by use once its bytes are read. The parenthesised placeholder is
        // replaced first so that it becomes an icon-only anchor. The bare replace that follows
        // then deletes any remaining placeholders; run in the other order, it would leave an empty
        // "()" behind.
        return@withContext services.privacyPolicy()
            .use { it.byteStream().readBytes() }
            .toString(Charsets.UTF_8)
            .replace("({{external-link}})", "<a href=\"onlyShowLinkIcon\"></>")
            .replace("{{external-link}}", "")
    }
}
