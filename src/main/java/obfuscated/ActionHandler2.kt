/*
 * Dispatches each AccountOwnerEvent to the IbanInputViewModel stored as this function reference's
 * receiver, so the object can be passed wherever an (AccountOwnerEvent) -> Unit is expected. Each
 * event either changes view-model state (hint visibility, error dialog, IBAN text, mandate flag),
 * submits the IBAN, or navigates to a dialog.
 */
package obfuscated

import android.os.Bundle

private class ActionHandler2(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionRefBase(arity, receiver, owner, name, signature, flags), (AccountOwnerEvent) -> Unit {

    override fun invoke(actionType: AccountOwnerEvent) {
        // The receiver is cast on every call, so the reference must be built with an
        // IbanInputViewModel.
        val viewModel = receiver as IbanInputViewModel
        when (actionType) {
            AccountOwnerEvent.AccountOwnerInfoHintDismissed -> viewModel.accountOwnerHintVisible.value = false
            AccountOwnerEvent.OnRetryValidateClick -> viewModel.submitIban()
            // Continue submits only while buttonState is enabled, but retry always submits.
            AccountOwnerEvent.OnContinueBtnClick -> if (viewModel.buttonState.isEnabled()) {
                viewModel.submitIban()
            }

            AccountOwnerEvent.OnDismissErrorClick -> viewModel.errorDialogModel.value = null
            AccountOwnerEvent.AccountOwnerInfoClick -> viewModel.accountOwnerHintVisible.value = true
            is AccountOwnerEvent.OnChangeIban -> {
                val mutation = viewModel.mutation
                // An identical IBAN is not passed to mutation.update again.
                if (mutation.state.value != actionType.iban) {
                    mutation.update(actionType.iban)
                }
            }

            is AccountOwnerEvent.OnSepaCheckChange -> {
                // The mandate flag toggles only while sepaCheckbox is false. When it is true, the
                // event does nothing.
                if (!viewModel.sepaCheckbox.value) {
                    with(viewModel.mandateHandler) {
                        update(!state.value)
                    }
                }
            }

            AccountOwnerEvent.OnSepaTermsClick -> {
                val res = viewModel.resources
                // The dialog's title and body text are resolved from resources and passed as
                // Bundle strings under two fixed keys.
                viewModel.navController.navigate(
                    "full_screen_dialog",
                    Bundle().apply {
                        putString(
                            "fullscreen dialog title",
                            res.getString(de.talvovio.meincongstar.R.string.initial_topup_bank_account_sepa_title)
                        )
                        putString(
                            "fullscreen dialog content",
                            res.getString(de.talvovio.meincongstar.R.string.bankaccount_term_sepa_detail)
                        )
                    }
                )
            }
        }
    }
}
