/*
 * Turns each CallEvent into an action on the view model: navigation through its navController,
 * launching a task with its state, or reporting an error.
 */
package obfuscated

internal class ContactActionHandler(
    private val viewModel: ESimSettingsViewModel
) : Function1<CallEvent, Unit> {
    override fun invoke(event: CallEvent) {
        when (event) {
            CallEvent.OnRetryClick -> viewModel.navController.popWithDefaults()

            // Navigates to route ".." with a pop-up-to action naming "esim_activation".
            CallEvent.OnCancelClick -> viewModel.navController.navigateWithDefaultTransition(
                NavRequest.of(
                    PopUpToAction("esim_activation"),
                    NavRoute("..", null)
                )
            )

            CallEvent.OnRequestNewSimClick -> {
                // The request is read once. When it holds null the click does nothing, and the
                // task gets the same value that was checked.
                val request = viewModel.newSimRequest.value
                if (request != null) {
                    Fp0.c(Yg9.a(viewModel), null, null, RequestNewSimTask(viewModel, request, null), 3)
                }
            }

            CallEvent.OnContactServiceClick -> {
                // A missing contact info, option or link is ignored without any report.
                val link = viewModel.contactInfo.value?.contactOption?.link
                if (link != null) {
                    val url = link.url
                    // A null or empty url is sent as an IllegalStateException to oD8.a.d instead
                    // of launching OpenContactLinkTask.
                    if (!url.isNullOrEmpty()) {
                        Qw1.c(Yg9.a(viewModel), OpenContactLinkTask(viewModel, link, null))
                    } else {
                        oD8.a.d(IllegalStateException("Contact url not available!"))
                    }
                }
            }

            is CallEvent.OnCallServiceClick -> wU3.a(null, null, IndexedCallback(4, viewModel))
        }
    }
}
