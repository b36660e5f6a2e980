/*
 * Function reference that handles each WebLoginEvent on the bound WebLoginViewModel according to
 * its type. Dismiss closes the sheet. Login starts a request in the view model scope. The two link
 * events open URLs from resources, with tracking. Ignored events do nothing. Reset clears the
 * login state.
 */
package obfuscated

import de.talvovio.meincongstar.R

internal class WebLoginEventHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceBase(arity, receiver, owner, name, signature, flags), Function1<WebLoginEvent, Unit> {

    override fun invoke(p0: WebLoginEvent): Unit {
        // The bound receiver must be a WebLoginViewModel, otherwise this cast throws.
        val receiver = this.receiver as WebLoginViewModel
        if (p0 == WebLoginEvent.Dismiss) {
            receiver.navigationRegistry.dismissSheet("web login bottom sheet")
        } else if (p0 is WebLoginEvent.Login) {
            val loginIntentCallback = p0.loginIntentCallback
            runRequest(receiver.loginRequest, WebLoginRequestBlock(receiver, loginIntentCallback, null))
                .launchIn(viewModelScopeOf(receiver), false)
        } else if (p0 == WebLoginEvent.BookNewTariff) {
            val url = receiver.resources.getString(R.string.book_new_tariff_url)
            receiver.urlLauncher.openUrl(url, LinkTracking("neuen_tarif_buchen", listOf(url)))
        } else if (p0 is WebLoginEvent.ActivatePrepaid) {
            val url = receiver.resources.getString(R.string.prepaid_activation_url)
            val tracking = LinkTracking("zur_prepaid_kartenaktivierung", listOf(url))
            receiver.urlLauncher.openUrlFrom(p0.source, url, tracking)
        } else if (p0 is WebLoginEvent.Ignored) {
            // nothing to do for this event
        } else {
            if (p0 != WebLoginEvent.Reset) {
                // Any event that matches none of the branches above throws here.
                throw NoWhenBranchMatchedException()
            }
            receiver.loginState.value = null
        }
        return Unit
    }
}
