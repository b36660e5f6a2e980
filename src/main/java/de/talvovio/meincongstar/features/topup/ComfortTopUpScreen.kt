/*
 * Screen for the comfort top-up. When its view is created it records a screen-view tracking event,
 * then hosts Compose content whose callback opens the configured top-up URL through the injected
 * UrlLauncher. A tracking message built from the button label and the URL goes with that call.
 * Selecting any menu item navigates back.
 */
package de.talvovio.meincongstar.features.topup

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.BaseScreen

import javax.inject.Inject
import obfuscated.ComfortTopUpContent
import obfuscated.ResourceMessage
import obfuscated.UrlLauncher

class ComfortTopUpScreen(arguments: Bundle) : BaseScreen(arguments) {

    @Inject
    lateinit var urlLauncher: UrlLauncher

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        navigateBack()
        return true
    }

    fun trackScreenView() {
        tracking.trackViewEvent(listOf("vertrag", "guthaben-aufladen", "komfort-aufladung"))
    }

    /**
     * Tracking runs each time the view is created, so a recreated view records another screen
     * view.
     */
    override fun onCreateView(savedInstanceState: Bundle?): View {
        trackScreenView()
        return createComposeView { ComfortTopUpContent(::openComfortTopUpUrl) }
    }

    override fun getTitle(): String? = getString(R.string.comfort_topup_title)

    private fun openComfortTopUpUrl() {
        val url = getString(R.string.topup_comfort_url)
        urlLauncher.openUrl(
            context = requireContext(),
            url = url,
            trackingEvent = ResourceMessage(
                name = getString(R.string.comfort_topup_open_browser_button),
                args = listOf(url)
            )
        )
    }
}
