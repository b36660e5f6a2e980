/*
 * Hosts PrivacyView in a compose view and turns the view model's NextAction LiveData into
 * navigation. Finish goes back, OpenUrl opens the link externally, and NavigateUp navigates to
 * "../..". Each handled action resets the stream to None.
 */
package de.talvovio.meincongstar.features.helpandservice.privacy

import android.os.Bundle
import android.view.View
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.util.observe
import de.talvovio.meincongstar.features.helpandservice.privacy.PrivacyViewModel.NextAction
import javax.inject.Inject
import obfuscated.PermissionHelper
import obfuscated.ExternalUrlOpener

internal class PrivacyScreen(
    arguments: Bundle
) : BaseScreen(
    arguments
) {

    private val viewModel: PrivacyViewModel by viewModels()

    @Inject
    lateinit var permissionHelper: PermissionHelper

    @Inject
    lateinit var externalUrls: ExternalUrlOpener

    /**
     * The opt-in, asked before the login, opens this page; the view model keeps a logged-out
     * choice locally.
     */
    override fun requiresLogin() = false

    /**
     * Data is reloaded on every onShow call, not only the first one.
     */
    override fun onShow() {
        viewModel.loadData()
    }

    fun showsBackButton(): Boolean {
        return false
    }

    override fun onCreateView(savedInstanceState: Bundle?): View {
        // The observer is tied to the view lifecycle, so actions are handled only while the view
        // exists. The compose content only reads from and calls into the view model.
        viewModel.nextAction.observe(viewLifecycleOwner, ::handleNextAction)

        return createComposeView {
            PrivacyView(viewModel)
        }
    }

    /**
     * After every case the value is set back to None. LiveData hands its latest value to a newly
     * attached observer, for example after the view is recreated, so this reset keeps the same
     * navigation from running twice. The None branch then receives that reset and does nothing.
     */
    private fun handleNextAction(nextAction: NextAction) {
        when (nextAction) {
            NextAction.None -> {}

            NextAction.Finish -> {
                navigateBack()
            }

            is NextAction.OpenUrl -> {
                // The localized legal_privacy string is passed to the opener along with the URL.
                externalUrls.open(activity, nextAction.url, getString(R.string.legal_privacy))
            }

            NextAction.NavigateUp -> navController.navigate("../..")
        }

        // mark the action as handled
        viewModel.nextAction.value = NextAction.None
    }
}
