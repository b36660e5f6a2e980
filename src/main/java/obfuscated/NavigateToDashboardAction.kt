/*
 * Function reference that reacts to SIM card UI states on its bound EsimActivationSuccessScreen
 * receiver.
 */
package obfuscated

import kotlin.jvm.internal.FunctionReferenceImpl

internal class NavigateToDashboardAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (SimCardViewModel.UiState) -> Unit {
    /**
     * Loaded is ignored; Initial navigates the screen's navigator to the dashboard tab at route
     * /dashboard with the default transition; any other state throws NoWhenBranchMatchedException.
     */
    override fun invoke(action: SimCardViewModel.UiState) {
        val screen = receiver as EsimActivationSuccessScreen
        when (action) {
            SimCardViewModel.UiState.Loaded -> {}
            SimCardViewModel.UiState.Initial -> screen.navigator().navigateWithDefaultTransition(
                tabNavigation(TabRoute("dashboard"), ScreenRoute("/dashboard", null)),
            )
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
