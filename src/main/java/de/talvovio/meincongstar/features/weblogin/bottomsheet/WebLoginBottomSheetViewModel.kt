package de.talvovio.meincongstar.features.weblogin.bottomsheet

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.R
import javax.inject.Inject
import obfuscated.UrlLauncher

/**
 * The web login's menu sheet: a dismiss closes the sheet, the privacy policy opens its route over
 * the login, a contract termination opens the termination page outside the app.
 */
class WebLoginBottomSheetViewModel @Inject constructor(
    private val navController: NavController,
    private val resources: Resources,
    private val urlLauncher: UrlLauncher,
) : ViewModel() {

    fun handleEvent(event: WebLoginBottomSheetEvent) {
        when (event) {
            WebLoginBottomSheetEvent.Dismiss -> navController.navigateUp()
            WebLoginBottomSheetEvent.ShowPrivacyPolicy -> {
                navController.navigateUp()
                navController.navigate("privacy")
            }
            is WebLoginBottomSheetEvent.TerminateContract -> {
                navController.navigateUp()
                val url = resources.getString(R.string.terminate_contract_url)
                urlLauncher.openWithFallback(event.context, url)
            }
        }
    }
}
