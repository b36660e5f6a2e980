/*
 * Routes each UiStateEvents value to state changes on the ChangeBankAccountViewModel2 bound as
 * this function reference's receiver. An error acknowledgement clears bankError. IBAN edits are
 * normalized before being stored in ibanField. The continue button starts an IBAN validation task
 * in the view model scope, but only when the form is valid. The account owner info click and the
 * SEPA terms click open an alert and a full-screen dialog route, SEPA checkbox changes go to
 * sepaField, and any other event throws UnknownActionException.
 */
package obfuscated

import android.os.Bundle
import android.content.res.Resources
import de.talvovio.meincongstar.R
import java.util.Locale
import kotlin.jvm.functions.Function1

internal class BankAccountEventHandler(
    arity: Int,
    receiver: Any?,
    ownerClass: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceBase(arity, receiver, ownerClass, name, signature, flags), Function1<UiStateEvents, Unit> {

    override fun invoke(p0: UiStateEvents) {
        // The cast throws ClassCastException if the reference is bound to a receiver of any other
        // type.
        val receiver = this.receiver as ChangeBankAccountViewModel2
        val errorOkClick = UiStateEvents.ErrorOkClick
        val bankError = receiver.bankError
        if (p0 == errorOkClick) {
            bankError.value = null
        } else if (p0 is UiStateEvents.ChangeIban) {
            // Strips every whitespace character and uppercases with Locale.ROOT, so "de89 3704" is
            // stored as "DE893704" whatever the device locale.
            val iban = Regex("\\s").replace(p0.iban, "").uppercase(Locale.ROOT)
            receiver.ibanField.setValue(iban)
        } else if (p0 == UiStateEvents.ContinueBtnClick) {
            // An invalid form makes the click do nothing: no task is started and no error is
            // shown.
            if (receiver.formStateHolder.isValid()) {
                val iban = receiver.ibanField.valueState.value as String
                // The task pairs sepaChecked with a suspend check of the current IBAN string, and
                // ValidationResultHandler is attached as its callback before it is launched.
                val task = PermissionUtils.execute(receiver.sepaChecked, ValidateIbanSuspend(iban, receiver, null))
                task.callback = ValidationResultHandler(receiver, null)
                task.launchIn(ViewModelScopeKt.viewModelScope(receiver), false)
            }
        } else if (p0 == UiStateEvents.AccountOwnerInfoClick) {
            // The alert's button sends ErrorOkClick back through this handler, so the first branch
            // clears bankError and the dialog state with it.
            bankError.value = DialogState.Alert(
                R.string.profile_payment_info_account_owner,
                null,
                R.string.bank_account_account_holder_message,
                DialogButton(Integer.valueOf(R.string.product_change_error_pop_up_positive_button), errorOkClick, 4),
                null,
                18
            )
        } else if (p0 == UiStateEvents.SepaTermsClick) {
            val bundle = Bundle()
            val resources: Resources = receiver.resources
            bundle.putString(
                "fullscreen dialog title",
                resources.getString(R.string.product_change_bank_account_sepa_detail_title)
            )
            bundle.putString(
                "fullscreen dialog content",
                resources.getString(R.string.bankaccount_term_sepa_detail)
            )
            NavigationActions.navigate(receiver.navController, "full_screen_dialog", bundle, null, 4)
        } else {
            // SepaCheckChange is the last handled type, so any event not matched above lands here
            // and throws.
            if (p0 !is UiStateEvents.SepaCheckChange) {
                throw UnknownActionException()
            }
            val checked = p0.checked
            receiver.sepaField.setValue(checked)
        }
    }
}
