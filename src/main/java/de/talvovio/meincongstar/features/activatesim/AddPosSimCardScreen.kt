/*
 * Shows the prepaid SIM activation screen and acts on navigation events from
 * AddPosSimCardViewModel. When a NavigateToWeb event carries a URL, a logged-in session gets a web
 * token for it and opens the token's URL in a custom tab or browser. Otherwise the URL goes to the
 * external opener and the app navigates to the login route. The returnedFromBrowser flag, set
 * after the token launch, is read in onShow to step two levels back.
 */
package de.talvovio.meincongstar.features.activatesim

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.lifecycleScope
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.util.FlowUtils
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.models.webtoken.WebTokenRepository
import obfuscated.AddPosSimCardBinding
import kotlinx.coroutines.launch
import obfuscated.ExternalUrlOpener
import javax.inject.Inject
import obfuscated.TrackingUtils
import obfuscated.UrlLauncher

class AddPosSimCardScreen(arguments: Bundle) : BaseScreen(arguments) {

    companion object

    private val viewModel = viewModels<AddPosSimCardViewModel>()

    @Inject
    lateinit var webTokenRepository: WebTokenRepository

    @Inject
    lateinit var urlLauncher: UrlLauncher

    @Inject
    lateinit var session: AuthRepository

    @Inject
    lateinit var externalUrls: ExternalUrlOpener

    /**
     * Set only after the logged-in browser launch, and cleared by onShow once it has navigated
     * back.
     */
    private var returnedFromBrowser = false

    private lateinit var dataBinding: AddPosSimCardBinding

    override fun onCreateView(savedInstanceState: Bundle?): View {
        // Registered before the binding is inflated; after handling any state the observer writes
        // Idle back, so a given NavigateToWeb is acted on once.
        FlowUtils.observe(viewModel.value.navigationState, viewLifecycleOwner) { state ->
            if (state is AddPosSimCardViewModel.NavigationEvent.NavigateToWeb) {
                val url: String? = state.url

                if (url != null) {

                    val sanitizedUrl = TrackingUtils.sanitizeUrl(url)

                    //Check if the user is logged in,
                    val isLoggedIn = session.isLoggedIn()
                    // Only the second element, the activate_prepaid_sim string, is used below, as
                    // the third argument to externalUrls.open.
                    val trackingParams = sanitizedUrl to getString(R.string.activate_prepaid_sim)

                    //If the user is logged in, generate a token to open the link in the browser
                    if (isLoggedIn) {
                        // Runs in a coroutine in the view lifecycle scope; the flag is set after
                        // openCustomTabOrBrowser returns.
                        viewLifecycleOwner.lifecycleScope.launch {
                            urlLauncher.openCustomTabOrBrowser(activity, webTokenRepository.generateWebToken(url).url)
                            returnedFromBrowser = true
                        }
                    } else {
                        // Not logged in: the unsanitized url is opened directly, with no token.
                        externalUrls.open(activity, url, trackingParams.second)
                        //If the user is not logged in, navigate to the login screen instead
                        navController.navigate("/login")
                    }
                }
            } else if (state == AddPosSimCardViewModel.NavigationEvent.Idle) {
                //Do nothing
            }

            //Reset the state to idle
            viewModel.value.navigationState.value = AddPosSimCardViewModel.NavigationEvent.Idle
        }



        // getToolbar reads dataBinding, so it must not be called before this assignment.
        dataBinding = AddPosSimCardBinding.inflate(getInflater())
        dataBinding.setLifecycleOwner(viewLifecycleOwner)
        dataBinding.setViewModel(viewModel.value)
        return dataBinding.root
    }

    override fun onShow() {
        // The second label ends in eingeloggt or nicht-eingeloggt, checked again on every show.
        val trackingList = arrayOf("sim-aktivierung", "prepaid-legitimation-rufnummernmitnahme-${if (session.isLoggedIn()) "eingeloggt" else "nicht-eingeloggt"}")
        tracking.trackViewEvent(trackingList.asList())

        if (returnedFromBrowser) {
            navController.navigate("../..")
            returnedFromBrowser = false
        }
    }

    /**
     * Only the toolbar home item is handled; any other item returns false.
     */
    override fun onMenuItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            navigateBack()
            true
        } else {
            false
        }
    }

    override fun getTitle() = getString(R.string.add_pos_sim_card_title)
    override fun getToolbar() = dataBinding.addPosSimToolbar
}
