/*
 * Hosts the login screen. It inflates a data-bound layout that holds a Compose login view. It
 * reacts to events the view model posts on its event stream by navigating, opening external pages
 * or showing a debug menu. Each handled event is then replaced with None, so the stream holds an
 * event only until it has been acted on. When the route is entered without authentication, the
 * opt-in screen is pushed on top.
 */
package de.talvovio.meincongstar.features.login

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.setViewTreeLifecycleOwner

import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.util.observe

import javax.inject.Inject
import kotlin.collections.c

import obfuscated.BackStackEntry
import obfuscated.DebugMenuHandler
import obfuscated.ExternalLink
import obfuscated.ExternalUrlOpener
import obfuscated.FeatureFlags
import obfuscated.LoginBinding
import obfuscated.NamedRoute
import obfuscated.NavigationContext
import obfuscated.NavigationOptions
import obfuscated.PathRoute
import obfuscated.RootRoute
import obfuscated.ScreenRoute
import obfuscated.SimActivation
import obfuscated.ThemeColors
import obfuscated.Transition
import obfuscated.TransitionAnimation
import obfuscated.then
import obfuscated.toPageTitle

internal class LoginScreen(arguments: Bundle) : BaseScreen(arguments) {

    /**
     * Opens the SIM activation and contract termination pages for the event handlers below.
     */
    @Inject
    lateinit var externalUrls: ExternalUrlOpener

    @Inject
    lateinit var debugMenuHandler: DebugMenuHandler

    @Inject
    lateinit var featureFlags: FeatureFlags

    private val viewModel: LoginViewModel by viewModels()

    /**
     * Clears the stored-credential flag before calling loginWithStoredCredential, so one setting
     * of the flag triggers that login on one resume only.
     */
    override fun onResume() {
        with(viewModel) {
            counter = 0
            if (loginWithStoredCredentialOnResume) {
                loginWithStoredCredentialOnResume = false
                loginWithStoredCredential()
            }
        }

        // Only track when this screen is the current back stack entry
        if (c.N(navigator.backStack) == backStackEntry) {
            tracking.trackScreen("Login".toPageTitle())
        }
    }

    /**
     * Supplies no background drawable; the layout container gets the theme color in onCreate
     * instead.
     */
    override fun getBackgroundDrawable(): Drawable? {
        return null
    }

    /**
     * Registers the observers and starts loadUserEmailAddress before inflating, then returns the
     * binding root.
     */
    override fun onCreate(bundle: Bundle?): View {

        viewModel.onEventActionStream.observe(viewLifecycleOwner) {
            when (it) {
                is LoginViewModel.EventAction.NavigateToContracts -> navigateToDashboard(false)
                is LoginViewModel.EventAction.NavigateToContractsWithoutReload -> navigateToDashboard(true)
                is LoginViewModel.EventAction.NavigateToDashboard -> {
                    // Default enter and exit animations, used by both the push and the pop branch.
                    val navigationOptions = NavigationOptions(
                        Transition(
                            enter = TransitionAnimation(),
                            exit = TransitionAnimation()
                        )
                    )
                    // With more than one entry, login was opened over another screen, so popping
                    // returns there; otherwise the dashboard route is built from the root.
                    if (navigator.backStack.size == 1) {
                        // Only the login screen is on the back stack
                        navigator.push(
                            RootRoute().then(NamedRoute("dashboard")).then(PathRoute(null, "/dashboard")),
                            navigationOptions
                        )
                    } else {
                        navigator.pop(navigationOptions)
                    }

                }
                is LoginViewModel.EventAction.ActivateSimCard -> {
                    // Activate in the app if available, otherwise open the activation website
                    if (SimActivation.isAvailableInApp()) {
                        navigator.navigate("/login/activate_sim_card")
                    } else {
                        val url = getString(R.string.prepaid_activation_url)
                        externalUrls.open(
                            context = activity,
                            url = url,
                            externalLink = null,
                        )
                    }
                }
                is LoginViewModel.EventAction.TerminateContract -> {
                    // Unlike the activation page, this page is opened with an ExternalLink
                    // carrying a title derived from the URL and the event name vertrag_kuendigen.
                    val terminateUrl = resources.getString(R.string.contract_termination_url)
                    externalUrls.open(
                        context = activity,
                        url = terminateUrl,
                        externalLink = ExternalLink(
                            title = terminateUrl.toPageTitle(),
                            eventName = "vertrag_kuendigen",
                        )
                    )
                }
                is LoginViewModel.EventAction.NavigateToRoot -> {
                    // A deep link browser entry anywhere in the back stack keeps the root from
                    // being replaced; then the event is only cleared.
                    val isDeeplinkBrowserInBackStack = navigator.backStack.any { it.id == "deep_link_browser" }
                    if (isDeeplinkBrowserInBackStack) {
                        viewModel.onEventActionStream.value = LoginViewModel.EventAction.None
                    } else {
                        navigator.setRoot(RootRoute(allowBlockingLoading = true))
                    }
                }
                LoginViewModel.EventAction.ShowDebugMenu -> showDebugMenu()
                LoginViewModel.EventAction.None -> Unit
            }
            // Runs after every branch, so each event is handled once until the view model posts
            // another.
            viewModel.onEventActionStream.value = LoginViewModel.EventAction.None
        }

        // Each emitted value is passed straight to showMandatoryAppUpdate.
        viewModel.shouldShowMandatoryAppUpdate.observe(viewLifecycleOwner) {
            showMandatoryAppUpdate(it)
        }

        viewModel.loadUserEmailAddress()

        // The binding needs a lifecycle owner so its expressions bound to the view model follow
        // the view lifecycle.
        val view = LoginBinding.inflate(layoutInflater).apply {
            lifecycleOwner = viewLifecycleOwner
            // this@LoginScreen is needed because inside apply, viewModel refers to the binding's
            // own property.
            viewModel = this@LoginScreen.viewModel
        }

        view.loginComposeView.apply {
            // The Compose view needs a view-tree lifecycle owner to compose, tied here to the view
            // lifecycle.
            setViewTreeLifecycleOwner(viewLifecycleOwner)
            setComposeContent(this) {
                LoginView(viewModel = viewModel)
            }
        }

        // The current theme background color is converted to an ARGB int for a plain
        // ColorDrawable.
        view.container.background = ColorDrawable(ThemeColors.current.background.toArgb())

        return view.root

    }

    /**
     * After the base handling, an unauthenticated user gets the opt-in screen pushed on top
     * without a transition.
     */
    override fun onRouteEntered(ancestor: NavigationContext?, parent: BackStackEntry?, navController: NavController) {
        super.onRouteEntered(ancestor, parent, navController)
        if (viewModel.isAuthenticated.not()) {
            navController.push(
                ScreenRoute(null, "opt_in"),
                NavigationOptions(null)
            )
        }
    }

    /**
     * Navigates back if the last back stack entry does not require a selected
     * administrable contract, otherwise opens the contract selection.
     *
     * @param withContractSelection is passed on as SUPPRESS_RELOADING_CONTRACTS.
     */
    private fun navigateToDashboard(withContractSelection: Boolean) {
        // Example: if the last entry's arguments lack the key, getBoolean returns false and the
        // screen navigates back. With no entry, no arguments or a flag of true, it opens
        // contracts.
        val lastArguments = navigator.backStack.lastOrNull()?.arguments
        if (lastArguments != null && !lastArguments.getBoolean("ARGUMENT_REQUIRES_SELECTED_ADMINISTRABLE_CONTRACT")) {
            navigateBack()
        } else {
            val navController = navigator
            val arguments = Bundle().apply {
                putBoolean("SUPPRESS_RELOADING_CONTRACTS", withContractSelection)
                // On this path the contracts screen is always told to close the app on back
                // navigation.
                putBoolean("CLOSE_APP_ON_BACK_NAVIGATION", true)
            }
            // The relative path is resolved by the navigator against the current route.
            navController.navigate("../contracts", arguments)
        }
    }

    private fun showDebugMenu() {
        // Any URL picked in the debug menu is written to the view model's debugUrl.
        debugMenuHandler.show(activity) { url ->
            viewModel.debugUrl.value = url
        }
    }

    override fun shouldShowToolbar(): Boolean {
        return false
    }

    /**
     * Finishes the whole hosting activity, not just this screen.
     */
    override fun finishActivity() {
        activity.finish()
    }
}
