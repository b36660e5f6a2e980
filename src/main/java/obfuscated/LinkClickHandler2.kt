/*
 * Function reference taking a Link; it opens that link in a web screen on its bound view model,
 * with fixed tracking data.
 */
package obfuscated

import de.talvovio.meincongstar.core.domain.Link

internal class LinkClickHandler2(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceBase(arity, receiver, owner, name, signature, flags), Function1<Link, Unit>{
    /**
     * The cast throws ClassCastException if the bound receiver is not a ContractLinkViewModel.
     */
    override fun invoke(link: Link) {
        (receiver as ContractLinkViewModel).linkHelper.openWebScreen(link, WebViewTrackingData("faq-fixed"))
    }
}
