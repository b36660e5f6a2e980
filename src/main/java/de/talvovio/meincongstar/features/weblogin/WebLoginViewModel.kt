/*
 * Drives the web login screen. startLoginFlow builds the authorization intent and hands it to a
 * caller's callback. onWebLoginResult later receives the browser's answer and passes a response to
 * completeLogin, which exchanges the code, invalidates every Invalidatable from the Injector and
 * then calls loadContracts. Errors show up either as notifications or as a dialog written into
 * dialogState. That dialog and the loading flag together make up uiState.
 */
package de.talvovio.meincongstar.features.weblogin

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Resources
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.contracts.ContractSummariesRepository
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.models.oauth.WebLoginInvalidSystemTimeException
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import de.talvovio.meincongstar.core.util.FlowHelpers
import de.talvovio.meincongstar.core.util.combineStates
import de.talvovio.meincongstar.core.SystemDataStore
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import androidx.activity.result.ActivityResult
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.lifecycle.ViewModel
import obfuscated.DebugMenuHandler
import obfuscated.DialogButton
import obfuscated.DialogModel.DialogState
import obfuscated.UrlLauncher
import javax.inject.Inject
import obfuscated.NotificationHandler
import de.talvovio.injection.Injector
import obfuscated.Invalidatable
import obfuscated.Logger
import androidx.lifecycle.viewModelScope

internal class WebLoginViewModel @Inject constructor(
    val selectedContractRepository: SelectedContractRepository,
    val authRepository: AuthRepository,
    private val contractSummariesRepository: ContractSummariesRepository,
    val debugMenuHandler: DebugMenuHandler,
    val navController: NavController,
    val optInRepository: SystemDataStore,
    val resources: Resources,
    val tracking: Tracking,
    val urlLauncher: UrlLauncher,
    val notificationHandler: NotificationHandler,
) : ViewModel() {

    /**
     * Wrapped by FlowHelpers.withLoading in loadContracts, and set back to false by that flow's
     * error handler.
     */
    val loading = MutableStateFlow(false)
    /**
     * Stays null until showErrorDialog or showRetryDialog writes a dialog here, and uiState
     * carries the value to the screen as it is.
     */
    val dialogState =
        MutableStateFlow<DialogState<*>?>(null)

    // Read-only state combined from the loading flag and the dialog state
    val uiState = combineStates(
        loading,
        dialogState,
    ) { loading, dialogState ->
        WebLoginUiState(
            loading = loading,
            dialogState = dialogState
        )
    }

    /**
     * Dismiss-only dialog, used for a failed code exchange and for an error answer from the
     * browser.
     */
    fun showErrorDialog() {
        dialogState.value = DialogState(
                neutralButton = DialogButton(R.string.dialog_negative, DialogAirship.Dismiss)
        )
    }

    /**
     * Offers Retry, which carries the given lambda, alongside Dismiss.
     */
    private fun showRetryDialog(retry: (() -> Unit)) {
        dialogState.value = DialogState(
            neutralButton = DialogButton(R.string.dialog_retry, DialogAirship.Retry(retry)),
            negativeButton = DialogButton(R.string.dialog_negative, DialogAirship.Dismiss)
        )
    }

    fun loadContracts() {
        Logger.info("Loading contracts")
        FlowHelpers.withLoading(loading) {
            val contractSummaries = contractSummariesRepository.getContractSummaries(0)

            onContractsLoaded(contractSummaries)
        }
            .apply {
                // A failure here is only logged and shows no dialog, so clearing loading is the
                // one visible effect.
                onError = { e ->
                    Logger.warn(e, "couldn't load contracts data from server")
                    loading.value = false
                }
            }
            .launchIn(viewModelScope, false)
    }

    /**
     * The tracking event fires before the callback, so a click is tracked even if launching the
     * intent then fails.
     */
    suspend fun startLoginFlow(loginIntentCallback: (intent: Intent) -> Unit) {
        try {
            val result = authRepository.getAuthorizationRequestIntent(
                tracking.loginParameters()
            )
            // A null intent stops the flow here, with no tracking and no callback.
            if (result == null) {
                notificationHandler.showErrorNotification(R.string.web_login_discovery_error_message, "login")
                return
            }
            val authEndpoint = authRepository.getAuthorizationEndpoint()
            trackLoginClick(authEndpoint)
            loginIntentCallback.invoke(result)
        } catch (e: ActivityNotFoundException) {
            notificationHandler.showErrorNotification(R.string.browser_not_installed, "login")
        } catch (e: Exception) {
            Logger.error(e, "Caught exception while login with app auth")
            notificationHandler.showErrorNotification(R.string.web_login_discovery_error_message, "login")
        }
    }

    private fun trackLoginClick(authEndpoint: String) {
        tracking.trackEvent(
            name = "weblink_clicked",
            eventType = TrackingEventType.Action,
            description = "weblink_einloggen",
            params = mapOf(
                "event_detail_1" to authEndpoint,
            ),
        )
    }

    private suspend fun completeLogin(authorizationResponse: AuthorizationResponse) {
        try {
            // Only true counts as success; any other result shows the error dialog.
            when (val result = authRepository.exchangeAuthCode(authorizationResponse)) {
                true -> {
                    // Invalidate every registered Invalidatable instance: the bindings whose
                    // declared type is a Class implementing Invalidatable; bindings that yield null
                    // are dropped.
                    val invalidatables = Injector.get().getAll<Invalidatable>()
                    // All invalidate calls return before loadContracts starts, so the contracts
                    // load runs after the invalidation.
                    invalidatables.forEach { it.invalidate() }
                    loadContracts()
                }
                else -> {
                    showErrorDialog()
                }
            }
        } catch (e: WebLoginInvalidSystemTimeException) {
            notificationHandler.showErrorNotification(R.string.login_error_system_time_not_correct, "login")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            showErrorDialog()
        }
    }

    /**
     * The browser's answer to the login request: its code is exchanged for the session; an error
     * answer shows the error dialog, a login the user cancelled shows nothing.
     */
    fun onWebLoginResult(result: ActivityResult) {
        // A result with no intent data ends here without any message.
        val data = result.data ?: return
        val response = AuthorizationResponse.fromIntent(data)
        if (response != null) {
            // completeLogin suspends, so it runs in viewModelScope, and onWebLoginResult returns
            // before the exchange finishes.
            viewModelScope.launch { completeLogin(response) }
        } else if (AuthorizationException.fromIntent(data) != null) {
            showErrorDialog()
        }
    }
}
