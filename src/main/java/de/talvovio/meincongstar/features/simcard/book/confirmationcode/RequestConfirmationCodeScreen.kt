/*
 * Hosts the confirmation-code request view and turns its outcomes into navigation: first to the
 * validation route, then to the checkout target that the validation result carries back.
 * onCreateView wires two observers before building the compose view. One observes the view model's
 * nextViewAction, and the other collects the shared validation view model's completed result.
 * handleNextAction packs the validation config and a nested bundle of custom arguments, which the
 * validation screen hands back with the entered code. Both the action and the result are reset
 * after handling.
 */
package de.talvovio.meincongstar.features.simcard.book.confirmationcode

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.core.ui.BaseScreen
import androidx.lifecycle.lifecycleScope
import de.talvovio.meincongstar.core.util.FlowUtils
import de.talvovio.meincongstar.core.util.observe
import de.talvovio.meincongstar.features.confirmationcode.ConfirmationCodeRequest
import obfuscated.ConfirmationCodeSharedViewModel
import de.talvovio.meincongstar.features.simcard.book.confirmationcode.RequestConfirmationCodeViewModel.NextViewAction

internal class RequestConfirmationCodeScreen(
    arguments: Bundle
) : BaseScreen(
    arguments,
    false
) {

    val viewModel: RequestConfirmationCodeViewModel by viewModels()

    // The validation screen hands the checked code back through the view model under this key.
    private val validation by viewModels<ConfirmationCodeSharedViewModel>("book sim card")

    override fun onCreateView(savedInstanceState: Bundle?): View {
        viewModel.nextViewAction.observe(viewLifecycleOwner, ::handleNextAction)
        // Collected for as long as this entry lives, since the validation screen lies over it.
        FlowUtils.observe(validation.completed, viewLifecycleOwner.lifecycleScope) { result ->
            val target = result?.customArguments ?: return@observe
            // Cleared before navigating so the same result is not acted on again when the flow is
            // collected anew.
            validation.completed.value = null
            target.putString("confirmation code", result.code)
            // The route comes from the "navigation target" key added in handleNextAction; a
            // missing key throws here.
            navController.navigate(target.getString("navigation target")!!, target)
        }

        return createComposeView {
            RequestConfirmationCodeView(viewModel)
        }
    }

    override fun onPause() {
        // Sends the request-code view event whenever the screen is paused.
        tracking.trackViewEvent(listOf("vertrag", "sim-karten-und-esim", "multisim-buchen", "bestaetigungscode-anfordern"))
    }

    private fun handleNextAction(action: NextViewAction) {
        when (action) {
            is NextViewAction.NavigateToConfirmationCodeValidation -> {
                val navArgs = Bundle()
                navArgs.putString("confirmation code title", resources.getString(R.string.book_sim_card_title))
                // Before the contract's msisdn has loaded, an empty string is sent as the number.
                navArgs.putParcelable("argument validate confirmation code request config", ConfirmationCodeRequest.PublicApi(action.customerNumber, viewModel.msisdn.value?.fullNumber().orEmpty()))
                val navigationArguments = Bundle()
                // Price info, footnotes, product name and option are passed through for the
                // checkout screen.
                navigationArguments.putParcelable("price info argument", arguments.getParcelable<Parcelable>("price info argument"))
                navigationArguments.putParcelableArrayList("foot notes argument", arguments.getParcelableArrayList<Parcelable>("foot notes argument"))
                navigationArguments.putString("productname argument", viewModel.productName)
                navigationArguments.putString("option", viewModel.option)
                navArgs.putBundle("confirmation code custom arguments", navigationArguments)
                // Must match the key of the shared view model observed above, or the result never
                // reaches this screen.
                navArgs.putString("confirmation code shared view model key", "book sim card")
                navArgs.putString("customer number", action.customerNumber)
                navigationArguments.putString("navigation target", "book_sim_card_checkout")
                navArgs.putParcelable("view event validate confirmation code", Tracking.ViewEvent(listOf("vertrag", "sim-karten-und-esim", "multisim-buchen", "bestaetigungscode-eingeben")))
                navController.navigate("validate_confirmation_code", navArgs)
            }

            NextViewAction.Idle -> Unit
        }
        // Reset to Idle so an action already handled does not navigate again when it is observed
        // anew.
        viewModel.nextViewAction.value = NextViewAction.Idle
    }
}
