/*
 * Handles a password-only reauthentication screen. It checks the typed or stored password through
 * the auth model and reports the outcome as one-off events or as an inline field error. A
 * successful refresh of an invalid token leads to another attempt. submit and the two
 * stored-credential entry points all fill the password field and login type before calling
 * callRevalidate. The shared loading flow tracks progress, and cancel or
 * acknowledgeStoredCredentials ends the wait on the auth model.
 */
package de.talvovio.meincongstar.features.reauthentication

import android.content.res.Resources

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.oauth.AuthModel
import de.talvovio.meincongstar.core.network.mars.oauth.OauthError
import de.talvovio.meincongstar.core.util.createActionWithProgress
import de.talvovio.meincongstar.core.util.launchCatching
import de.talvovio.meincongstar.features.biometrics.BiometricsHelper
import de.talvovio.meincongstar.features.biometrics.CredentialStore
import de.talvovio.meincongstar.features.login.LoginType
import de.talvovio.livedata.MutableLiveValue
import de.talvovio.livedata.mapLiveData
import de.talvovio.validation.LiveDataField
import de.talvovio.validation.Validator as FormValidator
import de.talvovio.validation.toValidatedField

import javax.inject.Inject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import obfuscated.EventChannel
import obfuscated.JobRegistry
import obfuscated.Logger
import obfuscated.NotBlankRule

class ReauthenticationViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val resources: Resources,
    val authModel: AuthModel,
    private val credentialStore: CredentialStore,
    private val biometricsHelper: BiometricsHelper
    ) : ViewModel() {

    /**
     * The caller may pass a string resource id in saved state; otherwise the default info text is
     * used. The text is resolved once, at construction.
     */
    val reauthenticationInfoText: String = resources.getString(
        savedStateHandle.get<Int>(
            "REAUTHENTICATION_INFO_TEXT"
        ) ?: R.string.reauthenticate_info_text
    )

    /**
     * Backed by SavedStateHandle under "loginType", so the value survives process recreation and
     * defaults to CLASSIC.
     */
    private val _loginType: MutableLiveData<LoginType> =
        savedStateHandle.getLiveData("loginType", LoginType.CLASSIC)

    sealed class ReauthenticationEvent {

        data object ShowGenericError : ReauthenticationEvent()
        // Carries the user name and the password exactly as they were sent in the successful
        // request.
        data class FinishSuccessfully(val userName: String, val password: String) :
            ReauthenticationEvent()
    }

    val events: EventChannel<ReauthenticationEvent> = EventChannel()

    val password: LiveDataField<String> = MutableLiveValue("").toValidatedField(NotBlankRule())

    /**
     * The `!!` relies on the field holding a non-null string, which starts as "" and is only ever
     * set to strings here.
     */
    val isSubmitButtonEnabled = password.liveData.mapLiveData { !it!!.isBlank() }

    val loading = MutableStateFlow(false)

    private val jobs: JobRegistry = JobRegistry()

    /**
     * The registered password field is the target of the inline error shown when an OAuth error
     * other than invalid_token arrives.
     */
    private val validator = FormValidator(resources, this).apply {
        register(password)
    }

    override fun onCleared() {
        jobs.cancelAll()
    }

    /**
     * The user name and password are read before the action starts, so the success event reports
     * the values that were actually sent. A missing user name becomes "".
     */
    fun callRevalidate() {
        val userName = authModel.userName.value ?: ""
        val pw = password.value
        val action = createActionWithProgress(loading) {
            authModel.revalidate(pw)
            password.value = ""
            events.emit(
                ReauthenticationEvent.FinishSuccessfully(
                    userName,
                    pw
                )
            )
        }
        // An invalid_token error leads to a refresh and retry. Any other OAuth error puts a
        // message on the field, and wrong_credentials is not logged. Every other failure is logged
        // and shows the generic error.
        action.onError = {
            if (it is OauthError) {
                if (it.message != "wrong_credentials") {
                    Logger.e(it, "Revalidate Password failed")
                }
                if (it.message == "invalid_token") {
                    // Refresh the token and retry once the refresh succeeded
                    viewModelScope.launchCatching {
                        // Only a successful refresh retries; a failed or throwing refresh shows
                        // the generic error, and each further invalid_token answer triggers
                        // another refresh and retry.
                        try {
                            if (authModel.doRefresh(null)) {
                                callRevalidate()
                            } else {
                                events.emit(ReauthenticationEvent.ShowGenericError)
                            }
                        } catch (e: CancellationException) {
                            // Rethrown so that cancelling the view model scope is not caught below
                            // as a refresh failure.
                            throw e
                        } catch (e: Exception) {
                            Logger.e(e, "Token refresh failed")
                            events.emit(ReauthenticationEvent.ShowGenericError)
                        }
                    }
                } else {
                    validator.showError(
                        resources.getString(R.string.reauthentication_failed),
                        password
                    )
                }
            } else {
                Logger.e(it, "Revalidate Password failed")
                events.emit(ReauthenticationEvent.ShowGenericError)
            }
        }
        action.launchIn(viewModelScope, false)
    }

    /**
     * The loading flag is raised at once, before callRevalidate builds and launches its action.
     */
    fun submit(password: String, loginType: LoginType) {
        this.password.value = password
        _loginType.value = loginType
        loading.value = true
        callRevalidate()
    }

    fun fingerPrintIconClicked() {
        viewModelScope.launch {
            // Inside apply, `password` resolves to the stored credential's password, not this view
            // model's field. The login type is forced to BIOMETRICS and the password is not
            // checked for emptiness.
            credentialStore.getStoredCredential()?.apply {
                submit(password, LoginType.BIOMETRICS)
            }
        }
    }

    fun reauthenticateWithStoredCredentials() {
        viewModelScope.launch {
            // Only a stored password that is neither null nor empty is submitted, and it keeps the
            // login type it was stored with.
            credentialStore.getStoredCredential()?.let {
                if (!it.password.isNullOrEmpty()) {
                    submit(it.password, it.loginType)
                }
            }
        }
    }

    /**
     * Exposes the same saved-state LiveData, so writes through it are also persisted.
     */
    val loginType: MutableLiveData<LoginType>
        get() = _loginType

    /** Leaves without reauthenticating: the typed password is wiped and the wait ends unsuccessfully. */
    fun cancel() {
        password.value = ""
        authModel.finishReauthentication(false)
    }

    /** The credentials of a successful reauthentication are stored: the wait ends successfully. */
    fun acknowledgeStoredCredentials() = authModel.finishReauthentication(true)
}
