package de.talvovio.meincongstar.features.login

import android.app.Activity
import android.content.res.Resources
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.talvovio.livedata.combineLatest
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.contracts.ContractSummariesRepository
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.oauth.AuthModel
import de.talvovio.meincongstar.core.network.mars.oauth.OauthError
import de.talvovio.meincongstar.features.forceupdate.ForcedUpdateInfo
import de.talvovio.meincongstar.shared.util.BindableField
import javax.inject.Inject
import kotlinx.coroutines.launch
import obfuscated.ForcedUpdateModel
import rx.android.schedulers.AndroidSchedulers

/**
 * View model of the older password login ([LoginActivity], ActivityLoginBinding): the LiveData
 * generation of LoginViewModel (its Compose successor is LoginViewModel.kt). It logs in with
 * [LoginModel] and tells the activity what to do next through [nextViewAction].
 */
class LoginViewModel @Inject internal constructor(
    private val loginModel: LoginModel,
    private val authModel: AuthModel,
    private val contractSummariesRepository: ContractSummariesRepository,
    private val selectedContractRepository: SelectedContractRepository,
    private val resources: Resources,
    private val forcedUpdateModel: ForcedUpdateModel
) : ViewModel() {

    /** What the activity does next; [NONE] once it is handled. */
    enum class NextViewAction {
        NONE,
        INIT_UI_AND_LISTENERS,
        ASK_TO_ENCRYPT_AND_SAVE_PASSWORD,
        NAVIGATE_TO_CONSUMPTION,
        NAVIGATE_TO_SELECT_CONTRACT,
        NAVIGATE_TO_SELECT_CONTRACT_AND_FORCE_RELOAD,
        NAVIGATE_TO_RESET_PASSWORD,
        NAVIGATE_TO_ACTIVATE_SIM,
        NAVIGATE_TO_PRIVACY,
        SHOW_FORCED_UPDATE_POPUP,
        SHOW_PASSWORD_RESET_HINT,
        DELETE_SMARTLOCK_CREDENTIALS
    }

    val nextViewAction = MutableLiveData(NextViewAction.NONE)

    val username = BindableField<String>()
    val password = BindableField<String>()
    val loginType = MutableLiveData(LoginType.CLASSIC)

    /** The error shown under the form; empty hides it. */
    val status = BindableField<String>()
    val color = BindableField<Int>()
    val lastLoginMessage = MutableLiveData<String>()
    val forcedUpdateInfo = MutableLiveData<ForcedUpdateInfo>()

    private val isLoading = MutableLiveData(false)

    /** Both fields filled in. */
    val loginEnabled = BindableField(false)
    val loginButtonEnabled: LiveData<Boolean> =
        combineLatest(loginEnabled, isLoading, Pair(false, false)) { enabled, loading -> enabled && !loading }

    /** Wrong passwords in a row; from the second one the password reset is suggested. */
    private var failedLoginAttempts = 0

    /** Where the login goes once the credentials are stored. */
    private var pendingNavigation = NextViewAction.NONE

    init {
        username.observeForever { updateLoginEnabled() }
        password.observeForever { updateLoginEnabled() }
    }

    private fun updateLoginEnabled() {
        loginEnabled.value = !username.value.isNullOrEmpty() && !password.value.isNullOrEmpty()
    }

    /** Fills in the username of the last login. */
    fun initialize() {
        if (username.value.isNullOrEmpty()) username.value = authModel.userName.value
    }

    /** Sets up the screen for the activity's (new) intent. */
    fun loadActivity(activity: Activity) {
        nextViewAction.value = NextViewAction.INIT_UI_AND_LISTENERS
    }

    /** Clears the handled action after [delayMillis]. */
    fun resetNextViewAction(delayMillis: Long) {
        if (delayMillis <= 0) nextViewAction.value = NextViewAction.NONE
        else nextViewAction.postValue(NextViewAction.NONE)
    }

    fun onUsernameSubmitted(view: View?) {
        onLoginClicked(view, false)
    }

    fun onActivateCardClicked() {
        nextViewAction.value = NextViewAction.NAVIGATE_TO_ACTIVATE_SIM
    }

    /** Logs in with the entered credentials; [isRetry] marks a repeated attempt. */
    fun onLoginClicked(view: View?, isRetry: Boolean) {
        if (loginEnabled.value != true || isLoading.value == true) return
        isLoading.value = true
        status.value = ""
        loginModel.login(username.value.orEmpty(), password.value.orEmpty())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onLoggedIn() }, { onLoginError(it) })
    }

    private fun onLoggedIn() {
        failedLoginAttempts = 0
        authModel.storeUserName(username.value)
        viewModelScope.launch {
            // One contract is selected at once; with several the user picks one.
            pendingNavigation = try {
                val contracts = contractSummariesRepository.getContractSummaries(0)
                val single = contracts.singleOrNull()?.id
                if (single != null) {
                    selectedContractRepository.selectAndLoadContract(single, 0)
                    NextViewAction.NAVIGATE_TO_CONSUMPTION
                } else {
                    NextViewAction.NAVIGATE_TO_SELECT_CONTRACT
                }
            } catch (e: Exception) {
                NextViewAction.NAVIGATE_TO_SELECT_CONTRACT_AND_FORCE_RELOAD
            }
            isLoading.value = false
            nextViewAction.value = NextViewAction.ASK_TO_ENCRYPT_AND_SAVE_PASSWORD
        }
    }

    /** The credential store is done: the login goes on. */
    fun onCredentialStored() {
        nextViewAction.value = pendingNavigation
    }

    private fun onLoginError(error: Throwable) {
        isLoading.value = false
        // The backend refused this app version (ForcedUpdateInterceptor): the update dialog shows.
        forcedUpdateModel.state.value?.let {
            forcedUpdateInfo.value = ForcedUpdateInfo(it.title, it.message, it.url, it.buttonLabel)
            nextViewAction.value = NextViewAction.SHOW_FORCED_UPDATE_POPUP
        }
        val reason = (error as? OauthError)?.message
        status.value = resources.getString(
            when (reason) {
                "wrong_credentials" -> R.string.login_error_wrong_credentials
                "timeout" -> R.string.login_error_timeout
                "brute_force_protection" -> R.string.login_error_brute_force_protection
                "no_active_contract" -> R.string.login_error_no_active_contract
                "aax_or_mars" -> R.string.login_error_internal_server
                else -> R.string.login_error_unexpected
            }
        )
        if (reason == "wrong_credentials" && ++failedLoginAttempts >= 2) {
            nextViewAction.value = NextViewAction.SHOW_PASSWORD_RESET_HINT
        }
    }
}
