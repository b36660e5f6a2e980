/*
 * Fetches the PayPal status on the IO dispatcher. A pending status opens its redirect URL in a
 * custom tab with a tracking description. Any other status resets the dialog state to idle.
 */
package obfuscated

import de.talvovio.meincongstar.R
import kotlinx.coroutines.withContext

suspend fun ProfileViewModel.updatePayPalAccount() {
    val payPalStatus = withContext(AppDispatchers.io, PayPalStatusCoroutine(paymentAccountRepository))

    if (payPalStatus.status != PayPalStatus.PENDING) {
        dialogState.value = PaymentStateFactory.idleState()
        return
    }

    val url = payPalStatus.redirectUrl
    val title = resources.getString(
        R.string.profile_payment_info_renew_paypal_tracking_description
    )
    val infos = listOf(url)

    urlLauncher.openCustomTabFromForeground(url, ChatParams(title, infos))
}
