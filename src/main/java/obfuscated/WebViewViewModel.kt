/*
 * View model that reads web view arguments from the saved state into a state holder and exposes
 * them as UI state.
 */
package obfuscated

import android.app.Application
import androidx.lifecycle.SavedStateHandle

@DataClassAnnotation
class WebViewViewModel @ConstructorAnnotation constructor(
    savedStateHandle: SavedStateHandle,
    val application: Application,
    val notificationHandler: NotificationHandler,
    val navController: NavigationController,
    val selectedContractRepository: ContractRepository
) : BaseViewModel() {

    /**
     * When the URL read gives null, the let block is skipped and the state starts as null;
     * otherwise the three flags are read from their own keys into WebViewSettings with that URL.
     */
    val webViewArgs = MutableStateFactory.create(savedStateHandle.a<String>("argument_web_view_url")
        ?.let {
        WebViewSettings(
            url = it,
            requiresWebToken = savedStateHandle.a("argument_web_view_requires_web_token"),
            closeWhenProcessFinished = savedStateHandle.a("argument_web_view_close_when_process_is_finished"),
            invalidateContractOnClose = savedStateHandle.a("argument_web_view_invalidate_contract_on_close"),
        )
    })

    /**
     * The mapping returns each value unchanged, so uiState carries the same settings as
     * webViewArgs.
     */
    val uiState = deriveFrom({
        it
    }, webViewArgs)

}
