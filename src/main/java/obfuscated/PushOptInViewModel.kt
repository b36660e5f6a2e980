/*
 * Drives a push and tracking opt-in screen. Five state flows (pending action, retry count, pending
 * error, tracking opt-in and push opt-in) are combined into a single PushOptInUiState stream. The
 * two opt-in flows are taken from their repositories, and construction replaces a null value in
 * them with false. updatePushOptIn sends the choice through a launched
 * ChangeMarketingPermissionSuspend when the user is logged in, or straight to the push repository
 * otherwise. It also logs an event when the user opts in before an FCM token exists.
 */
package obfuscated

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
public class PushOptInViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val privacyPolicyRepository: ProtectedServicesHolder,
    private val userPushRepository: PushOptInManager,
    private val viewAndEventTracking: AnalyticsTracker,
    private val navController: NavigationController,
    private val optInRepository: DataPrivacyDateProvider,
    savedStateHandle: SavedStateHandle,
    private val resources: Resources,
    private val systemDataStore: SystemDataStore,
    private val urlLauncher: UrlLauncher
) : BaseViewModel() {
    @JvmField
    val pendingAction: MutableStateFlow<MarketingPermissionAction?> = MutableStateFlow(null)
    @JvmField
    val pendingError: MutableStateFlow<ErrorMessage?> = MutableStateFlow(null)
    @JvmField
    val retryCount: MutableStateFlow<Int> = MutableStateFlow(RETRY_START)
    /**
     * The flow object comes from optInRepository rather than being created here. init replaces a
     * null value in it with false.
     */
    @JvmField
    val optInState: MutableStateFlow<Boolean?> = optInRepository.trackingOptInState
    @JvmField
    val pushOptInState: MutableStateFlow<Boolean?> = userPushRepository.trackingStateFlow
    @JvmField
    val uiState: Flow<PushOptInUiState>

    init {
        // Each retry count becomes a RetryActionState. mapLatest drops work for a count that a
        // newer count has already replaced.
        val retryActionState: Flow<RetryActionState?> = retryCount.mapLatest { count -> RetryActionState(count) }

        // combine emits once every one of the five flows has a value, and again on any change. A
        // null tracking or push value is shown as false.
        this.uiState = combine(
            this.pendingAction,
            retryActionState,
            this.pendingError,
            this.optInState,
            this.pushOptInState
        ) { action, retryState, error, trackingOptIn, pushOptIn ->
            buildUiState(
                action,
                retryState,
                error,
                trackingOptIn ?: false,
                pushOptIn ?: false,
                savedStateHandle.get<Boolean>("marketingOptInState") ?: false
            )
        }
        // Runs after uiState is set up. A null stored value becomes false, and a set value is
        // kept, so true stays true.
        optInState.value = optInState.value ?: false
        pushOptInState.value = pushOptInState.value ?: false
    }

    private fun buildUiState(
        action: MarketingPermissionAction?,
        retryAction: RetryActionState?,
        error: ErrorMessage?,
        trackingAllowed: Boolean,
        pushAllowed: Boolean,
        marketingOptIn: Boolean
    ): PushOptInUiState {
        var isLoading = false
        var retryCount = 0
        var showError = false
        var errorMessage: String? = null

        var currentError: ErrorMessage? = error
        // Loading overrides both the error and the retry count. For example, Loading with an error
        // and a count of 3 gives isLoading true, retryCount 0 and no error. Otherwise the count
        // comes from retryAction when it is present.
        if (action is MarketingPermissionAction.Loading) {
            isLoading = true
            retryCount = 0
            showError = false
            currentError = null
        } else {
            if (retryAction != null) {
                retryCount = retryAction.count
            }
        }

        // errorMessage and showError both come from the same error, so an error with show set to
        // false still carries its message.
        if (currentError != null) {
            errorMessage = currentError.message
            showError = currentError.show
        }

        return PushOptInUiState(
            trackingAllowed = trackingAllowed,
            pushAllowed = pushAllowed,
            isLoading = isLoading,
            errorMessage = errorMessage,
            showError = showError,
            retryCount = retryCount
        )
    }

    public fun updatePushOptIn(allowed: Boolean) {
        if (authRepository.isLoggedIn()) {
            // Logged-in users go through ChangeMarketingPermissionSuspend in viewModelScope. Other
            // users are updated directly on userPushRepository.
            viewModelScope.launch(block = ChangeMarketingPermissionSuspend(this, allowed, null))
        } else {
            userPushRepository.updateMarketingOptIn(allowed)
        }

        // Logged only for an opt-in while fcmTokenGeneratedState is false. It runs right after
        // either update path starts and does not wait for the launched change to finish.
        if (allowed && !systemDataStore.fcmTokenGeneratedState.value) {
            logEvent("push_opt_in")
        }
    }

    public companion object {
        public const val RETRY_START: Int = 0
    }
}
