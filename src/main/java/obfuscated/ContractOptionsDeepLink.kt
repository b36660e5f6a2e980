/*
 * Handles the contract options deep link, storing the com-option-ids query value in the bundle as
 * optionId.
 */
package obfuscated

import android.net.Uri
import android.os.Bundle

class ContractOptionsDeepLink : PathDeepLinkHandler("/contract/options", "contract") {
    override suspend fun extractQueryParams(uri: Uri, bundle: Bundle) {
        bundle.putString("optionId", uri.getQueryParameter("com-option-ids"))
    }
}
