package de.talvovio.meincongstar.features.helpandservice

import androidx.lifecycle.ViewModel
import de.talvovio.libs.navigation.NavController
import javax.inject.Inject
import obfuscated.ExternalUrlOpener

/**
 * The legal page: an entry with an address opens outside the app, the licences entry opens the
 * "licenses" route.
 */
class LegalViewModel @Inject constructor(
    private val navController: NavController,
    private val externalUrls: ExternalUrlOpener
) : ViewModel() {

    fun handleEvent(event: LegalViewEvent) {
        when (event) {
            is LegalViewEvent.OpenUrl -> with(event) {
                if (entry.external) {
                    externalUrls.open(context, context.getString(entry.urlRes), context.getString(entry.titleRes))
                } else {
                    navController.navigate("licenses")
                }
            }
        }
    }
}
