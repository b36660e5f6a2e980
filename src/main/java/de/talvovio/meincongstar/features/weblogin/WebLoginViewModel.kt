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
import de.talvovio.meincongstar.core.ui.components.fairtheme.notification.NotificationHandler
import de.talvovio.meincongstar.core.util.FlowHelpers
import de.talvovio.meincongstar.core.util.derivedStateFlow
import kotlin.concurrent.withLock
import kotlinx.coroutines.flow.MutableStateFlow
import obfuscated.AuthResponse
import androidx.lifecycle.ViewModel
import obfuscated.DebugMenuHandler
import obfuscated.DialogButton
import obfuscated.DialogModel.DialogState
import obfuscated.ExternalUrlLauncher
import obfuscated.Inject
import obfuscated.Injector
import obfuscated.Invalidatable
import obfuscated.Logger
import obfuscated.OptInRepository
import obfuscated.WebLoginContractHandler
import androidx.lifecycle.viewModelScope

class WebLoginViewModel @Inject constructor(
    private val selectedContractRepository: SelectedContractRepository,
    private val authRepository: AuthRepository,
    private val contractSummariesRepository: ContractSummariesRepository,
    private val debugMenuHandler: DebugMenuHandler,
    private val navController: NavController,
    private val optInRepository: OptInRepository,
    private val resources: Resources,
    private val tracking: Tracking,
    private val urlLauncher: ExternalUrlLauncher,
    private val notificationHandler: NotificationHandler,
    private val contractHandler: WebLoginContractHandler
) : ViewModel() {

    private val loading = MutableStateFlow(false)
    private val dialogState =
        MutableStateFlow<DialogState<*>?>(null)

    // Read-only state combined from the loading flag and the dialog state
    val uiState = derivedStateFlow(
        loading,
        dialogState,
    ) { loading, dialogState ->
        WebLoginUiState(
            loading = loading,
            dialogState = dialogState
        )
    }

    private fun showErrorDialog() {
        dialogState.value = DialogState(
                neutralButton = DialogButton(R.string.dialog_negative, DialogAirship.Dismiss)
        )
    }

    private fun showRetryDialog(retry: (() -> Unit)) {
        dialogState.value = DialogState(
            neutralButton = DialogButton(R.string.dialog_retry, DialogAirship.Retry(retry)),
            negativeButton = DialogButton(R.string.dialog_negative, DialogAirship.Dismiss)
        )
    }

    private fun loadContracts() {
        Logger.info("Loading contracts")
        // The loading flag is set for the duration of the fetch, which drives uiState.loading.
        FlowHelpers.withLoading(loading) {
            // The argument 0 is passed as given to getContractSummaries.
            val contractSummaries = contractSummariesRepository.getContractSummaries(0)

            contractHandler.onContractsLoaded(contractSummaries, viewModelScope)
        }
            .apply {
                // On failure the contract handler is still told loading finished, with false, so
                // it does not wait forever.
                onError = { e ->
                    Logger.warn(e, "couldn't load contracts data from server")
                    contractHandler.finishLoading(false)
                }
            }
            .start(viewModelScope, false)
    }

    suspend fun startLoginFlow(loginIntentCallback: (intent: Intent) -> Unit) {
        try {
            val result = authRepository.getAuthorizationRequestIntent(
                tracking.loginParameters()
            )
            // A null intent means no authorization request could be built; the user sees the
            // discovery error and no click is tracked.
            if (result == null) {
                notificationHandler.showError(R.string.web_login_discovery_error_message, "login")
                return
            }
            val authEndpoint = authRepository.getAuthorizationEndpoint()
            // Tracking happens only after both the intent and the endpoint were obtained, so
            // failed attempts are not counted as clicks.
            trackLoginClick(authEndpoint)
            loginIntentCallback.invoke(result)
        } catch (e: ActivityNotFoundException) {
            notificationHandler.showError(R.string.browser_not_installed, "login")
        } catch (e: Exception) {
            Logger.error(e, "Caught exception while login with app auth")
            notificationHandler.showError(R.string.web_login_discovery_error_message, "login")
        }
    }

    private fun trackLoginClick(authEndpoint: String) {
        tracking.trackEvent(
            eventName = "weblink_clicked",
            eventType = TrackingEventType.Action,
            eventValue = "weblink_einloggen",
            eventDetails = mapOf(
                "event_detail_1" to authEndpoint,
            ),
        )
    }

    private suspend fun completeLogin(authorizationResponse: AuthResponse) {
        try {
            // Any result other than true, including a false return, shows the generic error
            // dialog; exceptions other than the system time case end the same way.
            when (val result = authRepository.exchangeAuthCode(authorizationResponse)) {
                true -> {
                    // Invalidate every registered Invalidatable instance
                    val injector = Injector.instance
                    // Bindings are filtered and resolved while holding the injector lock, but
                    // invalidate() runs only after the lock is released, so an invalidate that
                    // touches the injector cannot deadlock on it.
                    val invalidatables = Injector.lock.withLock {
                        injector.bindings.values
                            .filter { binding ->
                                val type = binding.type
                                // Only bindings whose declared type is a Class implementing
                                // Invalidatable qualify; bindings with other type forms are
                                // skipped, and bindings that yield null are dropped by mapNotNull.
                                type is Class<*> && Invalidatable::class.java.isAssignableFrom(type)
                            }
                            .mapNotNull { binding -> binding.get() as Invalidatable? }
                    }
                    // Invalidation happens before loadContracts so cached per-user state from an
                    // earlier session is dropped before the new contract data is fetched.
                    invalidatables.forEach { it.invalidate() }
                    loadContracts()
                }
                else -> {
                    showErrorDialog()
                }
            }
        } catch (e: WebLoginInvalidSystemTimeException) {
            // A wrong device clock gets its own message so the user can correct the time instead
            // of seeing a generic failure.
            notificationHandler.showError(R.string.login_error_system_time_not_correct, "login")
        } catch (e: Exception) {
            showErrorDialog()
        }
    }
}
