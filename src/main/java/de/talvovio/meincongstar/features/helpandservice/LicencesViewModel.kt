/*
 * Supplies the licences page's two strings, read from resources once at construction, and opens
 * clicked links in a custom tab.
 */
package de.talvovio.meincongstar.features.helpandservice

import android.content.res.Resources
import de.talvovio.meincongstar.R
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import obfuscated.UrlLauncher

class LicencesViewModel @Inject constructor(
    resources: Resources,
    private val urlLauncher: UrlLauncher,
) : ViewModel() {

    val appVersion: String = resources.getString(R.string.licences_app_version, "5.9.0")
    val licencesText: String = resources.getString(R.string.licences_text)

    /**
     * OnLinkClick is the only event, so every event opens its link through UrlLauncher with the
     * click's context.
     */
    fun handleEvent(event: LicencesViewEvent) {
        when (event) {
            is LicencesViewEvent.OnLinkClick -> urlLauncher.openCustomTab(event.context, event.link, null)
        }
    }

}
