/*
 * Handles the contract product-change deep link by copying planid into productId and gathering
 * optionids[] values into optionIds.
 */
package obfuscated

import android.net.Uri
import android.os.Bundle
import okhttp3.HttpUrl.Companion.toHttpUrl

@RoutingScope
@DeepLink
class ContractProductChangeHandler : DeepLinkHandler("/contract/start_product_change", "contract") {
    override suspend fun parsing(uri: Uri, bundle: Bundle) {
        val rawUrl = uri.toString()
        val url = rawUrl.toHttpUrl()

        bundle.putString("productId", uri.getQueryParameter("planid"))
        // Every optionids[] value is split on commas, so optionids[]=a,b&optionids[]=c yields [a,
        // b, c].
        bundle.putStringArrayList("optionIds", url.queryParameterValues(
            "optionids[]").filterNotNull().flatMap { it.split(",") }.toCollection(ArrayList()))
    }
}
