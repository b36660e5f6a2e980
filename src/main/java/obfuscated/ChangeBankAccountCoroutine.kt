/*
 * Validates an IBAN with the backend, saves the returned IBAN and BIC for the current customer on
 * the IO dispatcher, then tracks the change, pops the screen and shows a success message. The
 * steps run in sequence, so an exception from validation or the update skips tracking, navigation
 * and the message.
 */
package obfuscated

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.network.mars.bankaccount.ValidateIbanRequest

internal suspend fun ProfileChangeBankAccountViewModel.changeBankAccountCoroutine(ibanValue: String) {
    // Send typed request to backend to validate iban
    val validation = paymentAccountRepository.validateIban(
        ValidateIbanRequest(
            ibanValue
        )
    )

    // Both IBAN and BIC must come back from validation, or the function stops with
    // IllegalStateException before any update is sent.
    val iban = validation.iban ?: throw IllegalStateException("Required value was null.")
    val bic = validation.bic ?: throw IllegalStateException("Required value was null.")

    val locale = this.locale
    val customerId = paymentAccountRepository.customerIdProvider.currentCustomerId()
    // "-1" counts as no customer, and the update is refused for it.
    if (customerId == "-1") {
        throw IllegalStateException("customerId cannot be -1 when changing payment information!")
    }
    LifecycleCoroutine.withContext(
        IoDispatchers.io,
        UpdateBankAccountContinuation(
            iban,
            bic,
            paymentAccountRepository,
            locale,
            customerId,
            null
        )
    )
    val activity = TrackingEventType.Transaction
    AnalyticsTracker.trackEvent(tracking, "my_data_event_change_bank_account", activity, "bankverbindung_aendern_erfolgreich", null, 24)

    // The id is read before the pop, so the message refers to the entry that was on the stack
    // before navigating.
    val currentBackStackEntry = CollectionHelpers.elementOrNull(navController.getCurrentStack()) as BackStackEntry?
    val currentDestinationId = currentBackStackEntry?.id

    AppNavigator.popWithDefaults(navController)

    notificationHandler.showMessage(R.string.change_bank_account_success, currentDestinationId)
}
