/*
 * Holds the web view's arguments, read from the saved state handle, and exposes a derived UI state
 * for the screen. argumentsState starts from the stored URL and two optional flags. It is null
 * when no URL was stored. The screen may replace its value, and uiState follows.
 */
package de.talvovio.meincongstar.core.webview.screens

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.core.util.derivedStateFlow
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import de.talvovio.meincongstar.shared.util.TalvovioToast

open class FullScreenWebViewViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val application: Application,
    val talvovioToast: TalvovioToast,
    val navController: NavController
) : ViewModel() {

    val argumentsState = MutableStateFlow(
        savedStateHandle.get<String>("argument_web_view_url")?.let {
            WebViewArguments(
                url = it,
                requiresWebToken = savedStateHandle.get<Boolean>("argument_web_view_requires_web_token"),
                closeWhenProcessIsFinished = savedStateHandle.get<Boolean>("argument_web_view_close_when_process_is_finished")
            )
        }
    )

    /**
     * A null arguments value maps to a null URL and both flags false. A flag missing from the
     * saved state also becomes false.
     */
    val uiState = derivedStateFlow(
        { it: WebViewArguments? ->
            WebViewUiState(
                url = it?.url,
                requiresWebToken = it?.requiresWebToken ?: false,
                closeWhenProcessIsFinished = it?.closeWhenProcessIsFinished ?: false
            )
        },
        argumentsState
    )

    /**
     * Open hook; the default just returns the current arguments, possibly null.
     */
    open fun getWebViewArguments(): WebViewArguments? {
        return argumentsState.value
    }
}
