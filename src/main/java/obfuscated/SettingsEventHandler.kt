/*
 * Bound function reference that dispatches each ScreenEvent4 to its OptionOrderConfirmViewModel
 * receiver. Order and retry clicks both submit the order, the terms and withdrawal links resolve a
 * string resource URL and open it in a custom tab, and the two acceptance toggles forward their
 * Boolean to callbacks. Dialog events set talkBackDialogShown, privacy navigates to "privacy", and
 * error OK clears errorState.
 */
package obfuscated

import de.talvovio.meincongstar.R
import obfuscated.ScreenEvent4.*

internal class SettingsEventHandler(
arity: Int, boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int
) : FunctionReferenceImpl2(arity, boundReceiver, owner, name, signature, flags), (ScreenEvent4) -> Unit {
override fun invoke(event: ScreenEvent4) {
val receiver = this.receiver as OptionOrderConfirmViewModel
when (event) {
OrderClicked -> {
receiver.submitOrder()
}


is TermsAndPolicyClick -> {
receiver.talkBackDialogShown.value = false
val localizationProvider = receiver.resources
val i = R.string.agb_tw_url
val url = localizationProvider.getString(i)
receiver.urlLauncher.openCustomTab(event.context, url, null)
}


is AcceptTermsClick -> {
receiver.termsAcceptedCallback.onChanged(event.accepted)
}


is WithdrawalTermsClick -> {
receiver.withdrawalAcceptedCallback.onChanged(event.accepted)
}


is OpenWithdrawalClick -> {
val localizationProvider2 = receiver.resources
val i2 = R.string.withdrawal_tw_url
val url2 = localizationProvider2.getString(i2)
receiver.urlLauncher.openCustomTab(event.context, url2, null)
}


OpenTalkBackDialogClick -> {
receiver.talkBackDialogShown.value = true
}


TalkBackDialogDismiss -> {
receiver.talkBackDialogShown.value = false
}


PrivacyClick -> {
receiver.talkBackDialogShown.value = false
receiver.navController.navigateToPath("privacy")
}


ErrorOkClick -> {
receiver.errorState.value = null
}


ErrorRetryClick -> {
receiver.submitOrder()
}
}
}
}
