package de.talvovio.meincongstar.features.topup

import android.os.Bundle
import android.view.MenuItem

import androidx.compose.runtime.Composable

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.tracking.Tracking

import obfuscated.BaseScreen
import obfuscated.ComfortTopUpContent
import obfuscated.ExternalUrlEvent
import obfuscated.ExternalUrlLauncher
import obfuscated.Inject
import obfuscated.ToolbarTitle
import obfuscated.stringResource

class ComfortTopUpScreen : BaseScreen {
    constructor(args: Bundle?, isRTL: Boolean, uiContext: Int) : super(
        args,
        isRTL,
        uiContext
    )

    @Inject
    lateinit var urlLauncher: ExternalUrlLauncher

    /**
     * Every options item, including the toolbar up button, navigates up and reports the event as
     * handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        navigateUp(this)
        return true
    }

    /**
     * The list of path segments forms the tracked screen name in this order.
     */
    override fun trackScreenView() {
        Tracking.trackScreen(requireContext(), listOf("vertrag", "guthaben-aufladen", "komfort-aufladung"))
    }

    @Composable
    override fun ContentView() {
        ComfortTopUpContent(::openComfortTopUpUrl)
    }

    @Composable
    override fun TitleView() {
        ToolbarTitle(text = stringResource(R.string.comfort_topup_title))
    }

    private fun openComfortTopUpUrl() {
        // The same URL string is also passed as the tracking name, so changing the resource
        // changes what gets tracked.
        val url = getString(R.string.topup_comfort_url)
        urlLauncher.openUrl(
            appCompatActivity = requireActivity(),
            url = url,
            externalUrlEvent = ExternalUrlEvent(
                snackbarText = getString(R.string.comfort_topup_open_browser_button),
                trackingNames = listOf(url)
            )
        )
    }
}
