/*
 * Shows the screen for requesting a confirmation code and moves on to the validation screen when
 * the view model asks for it. The fragment's arguments carry the title, shared view model key,
 * tracking events, API flag and custom arguments. The navigation handler copies most of these into
 * the Bundle for "validate_confirmation_code" and adds the msisdn and request config taken from
 * the view model and the event.
 */
package de.talvovio.meincongstar.features.confirmationcode.request

import android.os.Bundle
import android.view.View
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.core.ui.ComponentFragment
import de.talvovio.meincongstar.core.util.observe

class RequestConfirmationCodeScreen : ComponentFragment {

    private val viewModel by viewModels<RequestConfirmationCodeViewModel>()

    constructor(arguments: Bundle) : super(arguments)

    override fun onResume() {
        // The view event is optional, and nothing is tracked on resume when it is absent.
        arguments.getParcelable<Tracking.ViewEvent>("view event request confirmation code")?.let {
            tracking.trackViewEvent(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?): View {
        // The observer fires again whenever a value is re-delivered, so the event is set back to
        // Back (no action) after handling to avoid navigating twice.
        observe(viewModel.navigationEvent, lifecycleOwner) { nextAction ->
            when (nextAction) {
                is RequestConfirmationCodeViewModel.NavigationEvent.NavigateToConfirmationCodeValidation -> {
                    // The route name must match the one registered in ConfirmationCodeInitializer,
                    // whose factory builds ValidateConfirmationCodeScreen from this Bundle.
                    navigator.navigate(
                        "validate_confirmation_code",
                        Bundle().apply {
                            // The msisdn is read from the view model at the time the event is
                            // handled, not carried by the event.
                            putParcelable("confirmation code msisdn", viewModel.msisdn.value)
                            putParcelable("argument validate confirmation code request config", nextAction.requestConfirmationCodeConfig)
                            // Caller settings pass through under the same keys, so an absent
                            // string, event or bundle arrives as null and an absent flag as false.
                            putString(
                                "confirmation code title",
                                arguments.getString("confirmation code title")
                            )
                            putString(
                                "confirmation code shared view model key",
                                arguments.getString("confirmation code shared view model key")
                            )
                            putParcelable(
                                "view event validate confirmation code",
                                arguments.getParcelable("view event validate confirmation code")
                            )
                            putBoolean(
                                "confirmation code use public api",
                                arguments.getBoolean("confirmation code use public api")
                            )
                            putBundle(
                                "confirmation code custom arguments",
                                arguments.getBundle("confirmation code custom arguments")
                            )
                        }
                    )
                }

                // Back is also the value written after handling, so it must stay a no-op.
                RequestConfirmationCodeViewModel.NavigationEvent.Back, null -> Unit
            }
            // Reset so the action is handled only once
            viewModel.navigationEvent.value = RequestConfirmationCodeViewModel.NavigationEvent.Back
        }

        // The visible UI is the composable, and this fragment handles the navigation and tracking
        // around it.
        return composeView(
            content = { RequestConfirmationCodeView() }
        )
    }

}
