package obfuscated

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.webview.screens.FullScreenWebViewViewModel
import de.talvovio.meincongstar.core.webview.screens.WebViewArguments
import de.talvovio.meincongstar.shared.util.TalvovioToast
import javax.inject.Inject

/**
 * The view model of RouterSetupWebViewScreen (route router_setup): its page is the selected
 * contract's router password reset link, the one the ROUTER_SETUP deep link opens; without one the
 * screen shows its error and leaves.
 */
class RouterSetupViewModel @Inject internal constructor(
    savedStateHandle: SavedStateHandle,
    application: Application,
    talvovioToast: TalvovioToast,
    navController: NavController,
    private val selectedContractRepository: SelectedContractRepository,
) : FullScreenWebViewViewModel(savedStateHandle, application, talvovioToast, navController) {

    override fun getWebViewArguments(): WebViewArguments? {
        val link = selectedContractRepository.observeContract().value?.links?.pwResetWebviewContent
        return link?.url?.let { WebViewArguments(it, link.requiresWebtoken, null) }
    }
}
