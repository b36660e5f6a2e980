/*
 * Handles the SIM card booking deep link path and flags the argument bundle as opened by deeplink.
 */
package obfuscated

import android.net.Uri
import android.os.Bundle

class BookSimCardDeepLink: PathDeepLinkHandler("/contract/sim_card_overview_list/book_sim_card", "contract") {

    override suspend fun extractQueryParams(uri: Uri, bundle: Bundle) {
        bundle.putBoolean("opened by deeplink", true)
    }
}
