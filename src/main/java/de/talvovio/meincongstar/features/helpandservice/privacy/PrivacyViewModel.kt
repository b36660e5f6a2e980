/*
 * Holds the state for two privacy screens: a flow-based one that merges the policy text, a retry
 * counter, an error dialog and two opt-in flags into uiState, and an older form built from
 * bindable fields. loadData fetches the policy and, for logged-in users, the push permission. An
 * SSL peer failure resets the retry counter, and any other failure shows an error state whose
 * buttons return to onEvent. onEvent also sets nextAction, which the screen consumes. In the older
 * form, each consent change is written to systemDataStore by an observer that lives until
 * onCleared.
 */
package de.talvovio.meincongstar.features.helpandservice.privacy

import android.content.res.Resources
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.lifecycle.SavedStateHandle
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.push.data.UserPushRepository
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.core.tracking.trackEvent
import de.talvovio.meincongstar.core.util.combineStates
import de.talvovio.meincongstar.core.util.launchCatching
import de.talvovio.meincongstar.core.util.launchSafely
import de.talvovio.meincongstar.core.ui.components.ContentState
import de.talvovio.meincongstar.core.util.mapState
import javax.net.ssl.SSLPeerUnverifiedException
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.lifecycle.ViewModel
import de.talvovio.meincongstar.shared.util.BindableField
import obfuscated.DialogButton
import obfuscated.ErrorResponses
import obfuscated.ExternalUrlOpener
import javax.inject.Inject
import obfuscated.Logger
import obfuscated.ViewModelScopes

/**
 * The view model for the privacy page.
 */
class PrivacyViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val privacyPolicyRepository: PrivacyPolicyModel,
    private val userPushRepository: UserPushRepository,
    private val viewAndEventTracking: Tracking,
    private val navController: NavController,
    savedStateHandle: SavedStateHandle,
    private val resources: Resources,
    private val systemDataStore: SystemDataStore,
    private val urlLauncher: ExternalUrlOpener,
) : ViewModel() {

    /**
     * Stays null until the first successful load, and error handling never clears it.
     */
    private val privacyPolicyText = MutableStateFlow<String?>(null)
    /**
     * A non-null value is the error dialog, and it is cleared at the start of each load and by
     * DismissError.
     */
    private val policyError = MutableStateFlow<ContentState?>(null)

    /** What the screen does next (open a link, close); the screen sets it back to None. */
    val nextAction = MutableStateFlow<NextAction>(NextAction.None)

    /**
     * RetryLoading raises this value by one, and an SSL peer failure sets it back to initialIndex.
     */
    private val retryTrigger = MutableStateFlow(initialIndex)

    /**
     * Maps the counter to itself, so uiState gets the same number the trigger holds.
     */
    private val retryState = retryTrigger.mapState { index -> index }

    private val marketingOptIn = systemDataStore.privacyTrackingEnabled

    private val pushNotificationOptIn = userPushRepository.marketingOptInFlow

    /**
     * Rebuilds PrivacyUiState whenever any of the five inputs changes, and passes savedStateHandle
     * along each time.
     */
    val uiState = combineStates(
        privacyPolicyText,
        retryState,
        policyError,
        marketingOptIn,
        pushNotificationOptIn,
    ) { text, retry, error, marketing, push ->
        PrivacyUiState(text, retry, error, marketing, push, savedStateHandle)
    }

    /**
     * Runs after the fields above are set up, and writes false into either shared flow that still
     * holds null.
     */
    init {
        marketingOptIn.value = marketingOptIn.value ?: false
        pushNotificationOptIn.value = pushNotificationOptIn.value ?: false
    }

    /**
     * Clears any old error, loads the text, and only then fetches the push permission if the user
     * is logged in. A failure in either step goes to onError.
     */
    fun loadData() {
        ViewModelScopes.scopeOf(this).launchCatching(
            block = {
                policyError.value = null

                privacyPolicyText.value = privacyPolicyRepository.getPrivacyPolicy()

                if (authRepository.isLoggedIn()) {
                    // The result overwrites the push flag that init defaulted.
                    val customerChannelPermissions =
                        userPushRepository.fetchCustomerChannelPermissions(0)
                    pushNotificationOptIn.value =
                        customerChannelPermissions.infoAppPushNotification
                }
            },
            onError = { e ->
                Logger.error(e, "Error loading privacy policy or marketing permission")
                if (e is SSLPeerUnverifiedException) {
                    retryTrigger.value = initialIndex
                } else {
                    // errorResponse may be null, and then the dialog gets null text.
                    val errorResponse = ErrorResponses.fromException(e)

                    // Both button actions come back as PrivacyEvent through onEvent.
                    policyError.value = ContentState.ErrorState(
                        text = errorResponse?.errorText,
                        negativeButton = DialogButton(action = PrivacyEvent.DismissError),
                        positiveButton = DialogButton(action = PrivacyEvent.RetryLoading)
                    )
                }
            },
        )
    }

    /**
     * When logged in, the update and the send run together in a coroutine. Otherwise only the
     * local opt-in is updated, and this happens synchronously.
     */
    fun changeMarketingPermission(enabled: Boolean) {
        if (authRepository.isLoggedIn()) {
            ViewModelScopes.scopeOf(this).launchSafely {
                userPushRepository.updateMarketingOptIn(enabled)
                userPushRepository.sendMarketingPermissionIfRequired()
            }
        } else {
            userPushRepository.updateMarketingOptIn(enabled)
        }

        // Tracked whether or not the user is logged in. For example, enabled=true while the push
        // permission is not granted sends push_opt_in, and enabled=false never does.
        if (enabled && !systemDataStore.pushPermissionGranted.value) {
            trackEvent("push_opt_in")
        }
    }

    fun onEvent(event: PrivacyEvent) {
        when (event) {
            is PrivacyEvent.LinkClicked -> nextAction.value = NextAction.OpenUrl(event.url)
            is PrivacyEvent.SetTracking -> systemDataStore.setConsent(event.checked)
            is PrivacyEvent.SetMarketing -> changeMarketingPermission(event.checked)
            // Reached from the opt-in: the choice counts as the opt-in's answer, and both screens close.
            PrivacyEvent.Save -> {
                systemDataStore.setOptInCompleted(true)
                nextAction.value = NextAction.NavigateUp
            }
            PrivacyEvent.DismissError -> policyError.value = null
            PrivacyEvent.RetryLoading -> {
                // Raising the counter before reloading, for example from 0 to 1, changes uiState
                // even if the reload gives the same text.
                retryTrigger.value = retryTrigger.value + 1
                loadData()
            }
        }
    }

    // The older privacy activity's form (PrivacyBinding): the policy text, the tracking consent
    // switch, and the submit button shown when the opt-in waits for a result.
    val loading = BindableField(false)
    val text = BindableField<CharSequence>()
    /**
     * Starts as true only when the stored value is true, so both null and false start it as false.
     */
    val consent = BindableField(systemDataStore.privacyTrackingEnabled.value == true, distinct = true)
    val startedForResult = BindableField(false)
    /**
     * This is the same field object as startedForResult, not a copy of it.
     */
    val buttonVisible: BindableField<Boolean> get() = startedForResult
    val loadingFailed = BindableField<Boolean>()
    val closeWithResult = BindableField<Boolean>()
    /**
     * Writes every value that consent emits back to the store.
     */
    private val keepConsent = androidx.lifecycle.Observer<Boolean> { systemDataStore.setConsent(it) }

    init {
        // observeForever has no lifecycle owner, so the observer stays attached until onCleared
        // removes it.
        consent.observeForever(keepConsent)
    }

    override fun onCleared() {
        consent.removeObserver(keepConsent)
    }

    /**
     * LinkMovementMethod makes links in the rendered HTML clickable. On failure, loading ends and
     * loadingFailed is set, but text keeps its previous value.
     */
    fun loadPrivacyText(textView: TextView) {
        loading.value = true
        textView.movementMethod = LinkMovementMethod.getInstance()
        ViewModelScopes.scopeOf(this).launchCatching(
            block = {
                text.value = HtmlCompat.fromHtml(privacyPolicyRepository.getPrivacyPolicy(), HtmlCompat.FROM_HTML_MODE_LEGACY)
                loading.value = false
            },
            onError = { e ->
                Logger.error(e, "Error loading privacy policy")
                loading.value = false
                loadingFailed.value = true
            },
        )
    }

    /**
     * Does for the older form what PrivacyEvent.Save does for the flow-based screen.
     */
    fun onSubmitClick() {
        systemDataStore.setOptInCompleted(true)
        closeWithResult.value = true
    }

    sealed class NextAction {
        object None : NextAction()
        object Finish : NextAction()
        object NavigateUp : NextAction()
        data class OpenUrl(val url: String) : NextAction()
    }

    companion object {
        /**
         * The counter's starting value, and also its value after an SSL peer failure.
         */
        private const val initialIndex: Int = 0
    }
}
