/*
 * Drives the login screen. UI events enter through handleEvent, which updates private state flows
 * for the username, password, TAN input and bottom sheet, and loginUiState merges these with the
 * request counter and notifications into one state for the UI. A submit checks the username format
 * and the password, then runs the login through loginRepository under runWithProgress. On success,
 * the username is saved, the login is marked pending, the credentials are offered to the
 * credential store and the contract summaries are loaded to choose the next screen. On failure,
 * handleLoginError maps OAuth error codes to notifications, TAN errors or the MFA path, where a
 * second login call with a TAN or an MSISDN hash reuses pendingCredentials. Navigation requests
 * the screen must carry out are published through pendingAction.
 */
package de.talvovio.meincongstar.features.login

import android.content.res.Resources
import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.credentials.CredentialStore
import de.talvovio.meincongstar.core.credentials.LoginType
import de.talvovio.meincongstar.core.models.contracts.ContractSummariesRepository
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.network.mars.oauth.MFARequiredError
import de.talvovio.meincongstar.core.network.mars.oauth.MFATargetRequiredError
import de.talvovio.meincongstar.core.network.mars.oauth.MsisdnOption
import de.talvovio.meincongstar.core.network.mars.oauth.OauthError
import de.talvovio.meincongstar.core.ui.components.fairtheme.misc.TalvovioBottomSheetValue
import de.talvovio.meincongstar.core.ui.components.fairtheme.notification.NotificationHandler
import de.talvovio.meincongstar.core.util.combineState2
import de.talvovio.meincongstar.core.util.combineState3
import de.talvovio.meincongstar.core.util.combineState9
import de.talvovio.meincongstar.core.util.mapState
import de.talvovio.meincongstar.core.util.observe
import de.talvovio.meincongstar.core.util.runWithProgress
import de.talvovio.meincongstar.features.otp.bottomsheet.validate.withError
import de.talvovio.meincongstar.features.resetpassword.ResetPasswordModel
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import obfuscated.ClockProvider
import obfuscated.ContractSummary
import obfuscated.CountdownDelegateImpl
import obfuscated.CredentialValidator
import obfuscated.FeatureToggle
import obfuscated.LoginBottomSheetState
import obfuscated.LoginUiState
import de.talvovio.meincongstar.shared.network.MobileConnection
import obfuscated.OptInRepository
import obfuscated.OtpChannel
import obfuscated.OtpViewState
import obfuscated.V31
import obfuscated.clearErrors
import obfuscated.delegateStateFlow

/**
 * ViewModel for the Login screen.
 *
 * It takes a [LoginEvent] and exposes a [LoginUiState].
 */
class LoginViewModel @Inject constructor(
    private val loginRepository: LoginRepository,
    private val authRepository: AuthRepository,
    private val resetPasswordModel: ResetPasswordModel,
    private val mobileConnection: MobileConnection,
    private val contractSummariesRepository: ContractSummariesRepository,
    private val selectedContractRepository: SelectedContractRepository,
    private val resources: Resources,
    private val optInRepository: OptInRepository,
    private val credentialStore: CredentialStore,
    private val navController: NavController,
    private val notificationHandler: NotificationHandler,
    featureToggle: FeatureToggle,
    savedStateHandle: SavedStateHandle,
    clock: ClockProvider
) : ViewModel() {

    /**
     * Countdown for the [BottomSheetPage.VALIDATE_TAN] page.
     */
    private val countdownTimer =
        CountdownDelegateImpl(
            clock = clock
        )

    /**
     * Counts the number of failed login attempts.
     *
     * After two failed attempts [mfaPending] is set.
     */
    private var failedLoginAttempts = 0

    private val isLoading = MutableStateFlow(false)

    /**
     * Passed to every runWithProgress call in this class, and showProgress reads it as count > 0,
     * so overlapping requests share one progress indicator.
     */
    private val requestCount = MutableStateFlow(0)

    /**
     * True while at least one request is running.
     */
    private val showProgress = requestCount.mapState { count -> count > 0 }

    private val progressDialogText =
        MutableStateFlow(resources.getString(R.string.login_progress_dialog_pending))

    /**
     * Username, kept in the saved state.
     */
    private val username =
        savedStateHandle.delegateStateFlow(
            "username",
            authRepository.systemDataStore.username
        )

    /**
     * Emits the state of the password.
     */
    private val password = MutableStateFlow<String?>(null)

    /**
     * True only when no request runs and both fields are non-empty. For example, a filled username
     * with a null password gives false. This is the first value handed to LoginUiState.
     */
    private val isLoginEnabled =
        combineState3(showProgress, username, password) { loading, user, pass ->
            !loading && !user.isNullOrEmpty() && !pass.isNullOrEmpty()
        }

    /**
     * Set only when the first login fails with mfa_required or mfa_target_required. loginWithTAN
     * and loginWithMsisdnSelection send this pair again, falling back to empty strings while it is
     * still null.
     */
    private val pendingCredentials = MutableStateFlow<Pair<String?, String?>?>(null)

    /**
     * Set by handleLoginError after the second wrong_credentials failure and cleared by
     * LoginEvent.Tan. It reaches the UI as the passwordHint argument of LoginUiState.
     */
    private val mfaPending = MutableStateFlow(false)

    /**
     * Emits the entered TAN code whenever it is changed by the user.
     */
    private val tanInput = MutableStateFlow<String?>(null)

    /**
     * Emits the selected MSISDN text.
     */
    private val selectedMsisdnText = MutableStateFlow<String?>(null)

    /**
     * Emits the previous MSISDN text.
     */
    private val previousMsisdnText = MutableStateFlow<String?>(null)

    /**
     * Emits the state of the bottom sheet.
     */
    private val bottomSheetState = MutableStateFlow(defaultBottomSheetState)

    /**
     * The bottom sheet state combined with the countdown.
     */
    private val uiState =
        combineState2(countdownTimer.remainingTime, bottomSheetState) { remaining, state ->
            state.copy(otpViewState = state.otpViewState.copy(remainingSeconds = remaining))
        }

    /**
     * Stored in the saved state under "showAllButtons" with default true. Only this flow, written
     * by SetShowAllButtons, feeds LoginUiState.
     */
    private val savedShowAllButtons = savedStateHandle.delegateStateFlow("showAllButtons", true)

    /**
     * Describes where the credentials came from and is passed to storeCredential. It is reset to
     * CLASSIC when a field changes to non-blank text, set to AUTOFILL by autofill events, and set
     * to CREDENTIAL_MANAGER when a stored password is filled in.
     */
    private val loginType = MutableStateFlow(LoginType.CLASSIC)
    private val showAllButtons = MutableStateFlow(true)

    /**
     * Public so the screen can observe it. Each assignment replaces the previous value, and
     * because a StateFlow ignores a value equal to the current one, setting the same object twice
     * in a row emits only once.
     */
    val pendingAction = MutableStateFlow<PendingAction>(PendingAction.None)

    /**
     * This is the state exposed to the UI and consumed there.
     */
    val loginUiState =
        combineState9(
            isLoginEnabled,
            savedShowAllButtons,
            uiState,
            username,
            password,
            tanInput,
            showProgress,
            mfaPending,
            notificationHandler.notifications
        ) { enabled, showButtons, sheet, user, pass, tan, progress, passwordHint, notification ->
            LoginUiState(enabled, showButtons, sheet, user, pass, tan, progress, passwordHint, notification)
        }

    private var isReady = true

    /**
     * Both observers run in viewModelScope, so they stop when the ViewModel is cleared.
     */
    init {
        // A username emitted by the system data store overwrites whatever the saved state
        // restored.
        authRepository.systemDataStore.usernameFlow.observe(
            viewModelScope
        ) { storedUsername ->
            username.value = storedUsername
        }

        // A TAN delivered through receivedTan is handled exactly like a typed one. Null or empty
        // values, such as the null written by resetLoginTypeIfChanged, are ignored.
        loginRepository.receivedTan.observe(
            viewModelScope
        ) { code ->
            if (!code.isNullOrEmpty()) {
                onTanEntered(code)
            }
        }
        // Clears any notification still visible from an earlier screen.
        notificationHandler.dismiss()
    }

    /**
     * Passes an event from the ui into the viewmodel.
     */
    fun handleEvent(event: LoginEvent) {
        when (event) {
            is LoginEvent.SubmitUsername -> {
                // Only a real change resets the login type and the received TAN, so a repeated
                // event with the same text keeps an AUTOFILL or CREDENTIAL_MANAGER type.
                if (event.value != username.value) {
                    resetLoginTypeIfChanged(event.value)
                }
                notificationHandler.dismiss()
                username.value = event.value
                // Autofill marks the login type and submits at once when the other field is
                // already filled.
                if (event.autofill) {
                    applyAutofillCredentials()
                }
                // Every username change recomputes the phone number handed to the reset password
                // flow.
                updateResetPasswordMsisdn(event.value)
            }

            is LoginEvent.SubmitPassword -> {
                if (event.value != password.value) {
                    resetLoginTypeIfChanged(event.value)
                }
                notificationHandler.dismiss()
                password.value = event.value
                if (event.autofill) {
                    applyAutofillCredentials()
                }
            }

            is LoginEvent.SetShowAllButtons -> {
                savedShowAllButtons.value = event.value
            }

            is LoginEvent.Submit -> {
                // Submit, Retry and Dismiss all rerun the full validation and login with the
                // current field values.
                validateCredentials()
            }

            is LoginEvent.Retry -> {
                validateCredentials()
            }

            is LoginEvent.OpenNavigationMenu -> {
                // Builds a fresh sheet state that keeps only the current OTP view state, including
                // the countdown seconds from loginUiState. Every other sheet field takes the
                // LoginBottomSheetState defaults.
                bottomSheetState.value =
                    LoginBottomSheetState(
                        page = BottomSheetPage.NAVIGATION_MENU,
                        sheetValue = TalvovioBottomSheetValue.Expanded,
                        otpViewState = loginUiState.value.bottomSheetState.otpViewState
                    )
            }

            is LoginEvent.SetBottomSheet -> {
                setBottomSheetValue(event.value)
            }

            is LoginEvent.ForgotPassword -> {
                navigateToResetPassword()
            }

            is LoginEvent.ShowActivateSim -> {
                pendingAction.value = PendingAction.NavigateToActivateSim
            }

            is LoginEvent.ShowPrivacy -> {
                // Hiding the sheet first also sets pendingAction to StopWaitingForSMS before
                // navigating away.
                setBottomSheetValue(TalvovioBottomSheetValue.Hidden)
                navController.navigate(
                    "privacy"
                )
            }

            is LoginEvent.ShowTerminate -> {
                pendingAction.value =
                    PendingAction.NavigateToTerminateContractInBrowser
            }

            is LoginEvent.ShowDebug -> {
                pendingAction.value = PendingAction.ShowDebugMenu
            }

            is LoginEvent.Tan -> {
                // Resets the failure counter so that the password hint only returns after two new
                // wrong_credentials errors.
                mfaPending.value = false
                failedLoginAttempts = 0

                if (event.resetPassword) {
                    navigateToResetPassword()
                }
            }

            is LoginEvent.MsisdnRequired -> {
                // Passing an empty list makes showMsisdnSelectionOrTan go straight to the TAN
                // page.
                showMsisdnSelectionOrTan(event.message, emptyList())
            }

            is LoginEvent.MsisdnList -> {
                showMsisdnSelectionOrTan(event.message, event.options)
            }

            is LoginEvent.WrongCredentials -> {
                showError(R.string.login_error_wrong_credentials)
                hideTanSheet()
            }

            is LoginEvent.EnterTan -> {
                onTanEntered(event.code)
            }

            is LoginEvent.MfaAlreadyRequested -> {
                // Clearing the input ensures that any non-empty code entered afterwards differs
                // from tanInput, so onTanEntered does not skip it.
                tanInput.value = ""
                val receivedTan = loginRepository.receivedTan.value
                // reopen the TAN page if a TAN was already sent to the same number
                if (!receivedTan.isNullOrEmpty() && selectedMsisdnText.value == previousMsisdnText.value) {
                    bottomSheetState.value =
                        uiState.value.copy(
                            page = BottomSheetPage.VALIDATE_TAN,
                            sheetValue = TalvovioBottomSheetValue.Expanded
                        )
                } else {
                    // Otherwise the server's description text is shown as the error.
                    notificationHandler.showErrorText(event.message, null)
                }
            }

            is LoginEvent.MsisdnSelected -> {
                V31.a.g("MSISDN selected: $event")
                // The previous selection is kept so that MfaAlreadyRequested can tell whether the
                // same number was chosen again.
                previousMsisdnText.value = selectedMsisdnText.value
                selectedMsisdnText.value = event.option.displayText

                loginWithMsisdnSelection(event.option)
            }

            LoginEvent.Back -> {
                // Back only clears the sheet errors. The page and the expanded state stay as they
                // are.
                resetBottomSheet()
            }

            LoginEvent.Dismiss -> validateCredentials()
        }
    }

    /**
     * Logs in again with the pending credentials and the hash of the selected MSISDN.
     */
    private fun loginWithMsisdnSelection(selectedMsisdn: MsisdnOption) {
        // Repeats the login with the pending credentials plus the chosen option's hash. Success
        // runs submitLogin, and failures go through handleLoginError, which may route to
        // MfaAlreadyRequested or the TAN page.
        val task = runWithProgress(requestCount) {
            loginRepository.login(
                pendingCredentials.value?.first ?: "",
                pendingCredentials.value?.second ?: "",
                selectedMsisdn.hash
            )
            submitLogin()
        }
        task.onError = { e ->
            handleLoginError(e)
        }
        task.launch(viewModelScope, false)
    }

    /**
     * Asks the credential store to store the credentials and loads the contracts afterwards.
     */
    private suspend fun askToStoreCredential() {
        val currentUsername = username.value
        val currentPassword = password.value

        // Credentials are offered to the store only when both are non-empty, but the contracts are
        // loaded in either case.
        if (!currentUsername.isNullOrEmpty() && !currentPassword.isNullOrEmpty()) {
            V31.a.g(
                "Asking credential store to store credential"
            )
            credentialStore.storeCredential(
                currentUsername,
                currentPassword,
                loginType.value
            )
        } else {
            V31.a.g(
                "username or password empty"
            )
        }

        V31.a.g(
            "Loading contracts"
        )
        // The password is cleared after storing, which also turns isLoginEnabled false until a new
        // password is entered.
        password.value = ""
        loadContracts()
    }

    /**
     * Loads the contract summaries and decides on the next screen.
     */
    private fun loadContracts() {
        // Chooses the next step from the result. An empty list navigates to main, and exactly one
        // active contract is selected directly. Anything else, such as two contracts or one
        // inactive contract, publishes ContractsLoadedButNoContractSelected and ends the pending
        // login.
        val task = runWithProgress(requestCount) {
            val contractSummaries = contractSummariesRepository.loadContractSummaries(0)
            if (contractSummaries.isEmpty()) {
                navController.navigateToMain()
            } else if (contractSummaries.size == 1 &&
                contractSummaries[0].isActive
            ) {
                onContractsLoaded(contractSummaries)
            } else {
                pendingAction.value =
                    PendingAction.ContractsLoadedButNoContractSelected
                authRepository.setLoginPending(false)
            }
        }
        // On failure, only pendingAction changes, to ContractsNotLoaded.
        task.onError = { e ->
            V31.a.n(
                e,
                "couldn't load contracts data from server"
            )
            pendingAction.value = PendingAction.ContractsNotLoaded
        }
        task.launch(viewModelScope, false)
    }

    /**
     * Selects the only contract.
     */
    private fun onContractsLoaded(contractSummaries: List<ContractSummary>) {
        // Requires a non-empty list and uses only its first element. A null id makes checkNotNull
        // throw IllegalStateException, which the generic catch turns into
        // ContractsLoadedButNoContractSelected.
        viewModelScope.launch {
            try {
                val id =
                    checkNotNull(contractSummaries[0].id)

                selectedContractRepository.selectContract(
                    id,
                    3600
                )

                pendingAction.value =
                    PendingAction.SelectedContractKnown
                authRepository.setLoginPending(false)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                V31.a.n(
                    e,
                    "Setting active contract failed"
                )
                pendingAction.value =
                    PendingAction.ContractsLoadedButNoContractSelected
            }
        }
    }

    /**
     * Fills in the credentials from the credential store and logs in if requested.
     */
    fun loginWithStoredCredential() {
        // Public entry point that fills the fields from the credential store. The username is
        // replaced only if non-empty. A non-empty stored password also sets CREDENTIAL_MANAGER
        // and, when autoSubmit is set, starts the login. These writes bypass
        // resetLoginTypeIfChanged.
        viewModelScope.launch {
            val credential = credentialStore.getStoredCredential()
            if (credential != null) {
                val storedUsername = credential.username
                if (!storedUsername.isNullOrEmpty()) {
                    username.value = storedUsername
                }
                val storedPassword = credential.password
                if (storedPassword.isNotEmpty()) {
                    password.value = storedPassword
                    loginType.value = LoginType.CREDENTIAL_MANAGER
                    if (credential.autoSubmit) {
                        validateCredentials()
                    }
                }
            }
        }
    }

    /**
     * Clears the errors of the bottom sheet.
     */
    private fun resetBottomSheet() {
        // Based on uiState, so the current countdown seconds are copied into bottomSheetState
        // along with the cleared errors.
        bottomSheetState.value = uiState.value.clearErrors()
    }

    /**
     * Hides the sheet only while the TAN page is expanded. Any other page or sheet value is left
     * unchanged.
     */
    private fun hideTanSheet() {
        val currentState = uiState.value
        if (currentState.page == BottomSheetPage.VALIDATE_TAN &&
            currentState.sheetValue == TalvovioBottomSheetValue.Expanded
        ) {
            bottomSheetState.value =
                uiState.value.copy(
                    sheetValue = TalvovioBottomSheetValue.Hidden
                )
        }
    }

    // region validation

    private fun updateResetPasswordMsisdn(username: String?) {

        // Removes hyphens, the em dash, parentheses and slashes, then turns "+490" into "+49". For
        // example, "+490151/1234567" becomes "+491511234567". A null username gives an empty
        // string.
        val inputNoDashes =
            if (username != null) {
                Regex("[-\u2014()/]").replace(username, "").replace("+490", "+49")
            } else {
                ""
            }

        // Only a result that starts with "+", "00" or "01" and has digits after it counts as a
        // number. For example, "+491511234567" is kept, while "user.name" gives an empty string.
        val mobilePhoneNumber =
            if (Regex("^(\\+|00|01)(\\d+)$").matches(inputNoDashes) && username != null) {
                Regex("[-\u2014()/]").replace(username, "").replace("+490", "+49")
            } else {
                ""
            }

        // The shared model receives an empty string whenever the username is not a phone number.
        resetPasswordModel.msisdn = mobilePhoneNumber
    }

    /**
     * Navigates to the reset password page and remembers the entered username.
     */
    private fun navigateToResetPassword() {
        // A non-empty username is saved through authRepository before leaving the screen.
        username.value.let { phoneNumber ->
            if (!phoneNumber.isNullOrEmpty()) {
                authRepository.saveUsername(
                    username.value
                )
            }
        }
        // Hiding the sheet also sets pendingAction to StopWaitingForSMS.
        setBottomSheetValue(TalvovioBottomSheetValue.Hidden)

        navController.navigate(
            "reset_password_step_1"
        )
    }

    /**
     * Saves the entered TAN and if it is 6 digits long, tries to log in with the TAN. In case of a
     * failed attempt, it displays the error message.
     */
    private fun onTanEntered(code: String) {
        // A code equal to the current input is ignored. This stops the receivedTan observer and a
        // typed EnterTan from triggering two logins with the same TAN.
        if (code == tanInput.value) {
            return
        }
        val newTanInput = code

        tanInput.value = newTanInput
        // Errors disappear as soon as the code changes, before any request is made.
        bottomSheetState.value = uiState.value.clearErrors()

        // Only a full code triggers a request. For example, "12345" is just stored, while "123456"
        // calls loginWithTAN.
        if (newTanInput.length == 6) {
            loginWithTAN(newTanInput)
        }
    }

    private fun loginWithTAN(tan: String) {
        // Sends the pending credentials together with the TAN. Success and failure follow the same
        // path as loginWithMsisdnSelection.
        val task = runWithProgress(requestCount) {
            loginRepository.loginWithTAN(
                pendingCredentials.value?.first ?: "",
                pendingCredentials.value?.second ?: "",
                tan
            )
            submitLogin()
        }
        task.onError = { e ->
            handleLoginError(e)
        }
        task.launch(viewModelScope, false)
    }

    private fun showError(
        @StringRes
        errorMessageString: Int
    ) {
        notificationHandler.showError(errorMessageString, null)
    }
    // endregion

    // region mfa

    /**
     * Decides whether the user should select the MSISDN or whether the SMS should be sent directly.
     */
    private fun showMsisdnSelectionOrTan(
        desc: String?,
        msisdnOptions: List<MsisdnOption>
    ) {
        // The sheet errors and the TAN input are cleared before either page is shown.
        resetBottomSheet()

        tanInput.value = ""

        // More than one option shows the selection page with the options and the server text as
        // header. Zero or one option goes directly to the TAN page, so a single option's hash is
        // not sent.
        if (msisdnOptions.size > 1) {
            V31.a.a(
                "LoginViewModel.showMSISDNSelection msisdnOptions: $msisdnOptions"
            )
            bottomSheetState.value =
                uiState.value.copy(
                    page = BottomSheetPage.SELECT_MSISDN_FOR_SENDING_TAN_TO,
                    sheetValue = TalvovioBottomSheetValue.Expanded,
                    msisdnOptions = msisdnOptions,
                    header = desc
                )
        } else {
            // Each call restarts the countdown at 60 seconds, and uiState copies its remaining
            // time into the OTP view state.
            countdownTimer.startCountdown(
                60.toDuration(DurationUnit.SECONDS),
                viewModelScope
            )

            val validateTanState =
                uiState.value.copy(
                    page = BottomSheetPage.VALIDATE_TAN,
                    sheetValue = TalvovioBottomSheetValue.Expanded
                )
            bottomSheetState.value =
                validateTanState.copy(
                    otpViewState =
                        validateTanState.otpViewState.copy(
                            description = desc
                        )
                )
        }
        // Both branches ask the screen to start waiting for the SMS.
        pendingAction.value = PendingAction.StartWaitingForSMS
    }

    // endregion

    private fun setBottomSheetValue(value: TalvovioBottomSheetValue) {

        // Expanded starts and Hidden stops waiting for the SMS. Any other sheet value leaves
        // pendingAction unchanged.
        when (value) {
            TalvovioBottomSheetValue.Expanded -> {
                pendingAction.value = PendingAction.StartWaitingForSMS
            }
            TalvovioBottomSheetValue.Hidden -> {
                pendingAction.value = PendingAction.StopWaitingForSMS
            }
            else -> {}
        }
        // A new state keeps only the OTP view state, so the page, options and errors fall back to
        // the LoginBottomSheetState defaults.
        bottomSheetState.value =
            LoginBottomSheetState(
                sheetValue = value,
                otpViewState = uiState.value.otpViewState
            )
    }

    /**
     * Resets logic when credentials are changed
     */
    private fun resetLoginTypeIfChanged(newText: String?) {
        // Blank text, for example a cleared field, changes nothing. Clearing receivedTan means
        // MfaAlreadyRequested cannot reopen the TAN page for an old code.
        if (newText != null && !newText.isBlank()) {
            loginType.value = LoginType.CLASSIC
            loginRepository.receivedTan.value = null
        }
    }

    // region login

    /**
     * Validates the entered username and password and, if both are valid, sends the login request
     * while the progress is shown.
     */
    private fun validateCredentials() {
        // Clears errors on the raw sheet state, without copying the countdown seconds in as
        // resetBottomSheet does.
        bottomSheetState.value = bottomSheetState.value.clearErrors()
        val enteredUsername = username.value
        val enteredPassword = password.value

        if (!enteredUsername.isNullOrEmpty()) {
            // customer number, e-mail address, login name or phone number
            val isCustomerNumber = Regex("\\d{3,15}").matches(enteredUsername)
            // Allows up to 255 characters. The local part, the domain and the final label of at
            // least two letters each accept some extra letters given as Unicode escapes.
            val isEmail = enteredUsername.length <= 255 &&
                Regex("[+\u00c4\u00d6\u00dc\u00e4\u00f6\u00fc\u00dfa-zA-Z0-9._\\-]+@[\u00e4\u00f6\u00fc\u00dfA-Za-z0-9.\\-]+\\.[\u00c4\u00d6\u00dc\u00e4\u00f6\u00fc\u00dfA-Za-z]{2,}")
                    .matches(enteredUsername)
            // A login name has 8 to 32 characters taken from letters, digits and the characters
            // quoted between \Q and \E. It must not consist only of digits and must not start with
            // "01". For example, "user_name1" passes, while "01abcdefg" fails.
            val isLoginName = enteredUsername.length in 8..32 &&
                Regex("^[a-zA-Z\\d\\Q@:.-_\\E]*$").matches(enteredUsername) &&
                Regex("(?!^\\d+$)^.*$").matches(enteredUsername) &&
                Regex("^(?!01).*$").matches(enteredUsername)
            val isPhoneNumber = Regex("\\d{9,15}").matches(enteredUsername)

            if ((isCustomerNumber || isEmail || isLoginName || isPhoneNumber) &&
                (if (enteredUsername == enteredPassword) false else CredentialValidator.isValidPassword(enteredPassword))
            ) {
                // The offline check returns before any request and shows the offline message
                // instead of the wrong credentials message.
                if (!mobileConnection.isConnected.value) {
                    showError(R.string.login_error_offline)
                    return
                }

                notificationHandler.dismiss()

                val task = runWithProgress(requestCount) {
                    loginRepository.login(enteredUsername, enteredPassword)
                    submitLogin()
                }
                // The credentials are remembered only for the two MFA codes, so later TAN or
                // MSISDN logins can resend them.
                task.onError = { e ->
                    if (e.message == "mfa_required" || e.message == "mfa_target_required") {
                        pendingCredentials.value =
                            enteredUsername to enteredPassword
                    }
                    handleLoginError(
                        e
                    )
                }
                task.launch(viewModelScope, false)
                return
            }
        }

        // Reached for an empty username, a username matching no pattern, or a rejected password.
        // All of these show the same message.
        showError(R.string.login_error_wrong_credentials)
    }

    /**
     * Order matters: the username is saved and the login marked pending before
     * askToStoreCredential, which clears the password and then loads the contracts.
     */
    private suspend fun submitLogin() {
        val currentUsername = username.value
        authRepository.saveUsername(currentUsername)
        authRepository.setLoginPending(true)
        askToStoreCredential()
    }

    /**
     * Marks the login as autofill and submits when both fields are filled.
     */
    private fun applyAutofillCredentials() {
        // The login type becomes AUTOFILL even when the other field is still empty and nothing is
        // submitted.
        loginType.value = LoginType.AUTOFILL

        val currentUsername = username.value
        val currentPassword = password.value

        val canLogin = !currentUsername.isNullOrEmpty() && !currentPassword.isNullOrEmpty()

        if (canLogin) {
            validateCredentials()
        }
    }
    // endregion

    // region errors

    /**
     * Decides whether and where an error caused by the login request should be shown in.
     */
    private fun handleLoginError(e: Throwable) {
        // Only OauthError is mapped by its message. Any other throwable shows the timeout message.
        if (e is OauthError) {

            when (
                e.message
            ) {
                "mfa_invalid_request" -> {
                    showError(
                        R.string.login_error_otp_code
                    )
                }

                "no_active_contract" -> {
                    showError(
                        R.string.login_error_no_active_contract
                    )
                }

                "timeout" -> {
                    showError(R.string.login_error_timeout)
                }

                "invalid_grant" -> {
                    when (e.description) {
                        "wrong_credentials" -> {
                            showError(
                                R.string.login_error_wrong_credentials
                            )
                            // The counter is reset only by LoginEvent.Tan. For example, the first
                            // wrong password gives 1, and the second gives 2 and sets mfaPending,
                            // which stays true on later failures.
                            failedLoginAttempts++
                            if (failedLoginAttempts >= 2) {
                                mfaPending.value = true
                            }
                        }

                        "wrong_mtan" -> {
                            // The TAN input is cleared so that retyping the same code is not
                            // skipped by onTanEntered. The sheet then receives the error code as
                            // tanError and the description in the OTP view state.
                            tanInput.value = ""
                            V31.a.g(
                                "showTANError $e"
                            )

                            val currentState =
                                uiState.value

                            bottomSheetState.value =
                                currentState.copy(
                                    tanError =
                                        e.message,
                                    otpViewState =
                                        currentState.otpViewState.withError(
                                            e.description
                                        )
                                )
                        }

                        else -> {
                            V31.a.e(
                                e,
                                "unexpected description for OauthError"
                            )
                        }
                    }
                }

                "mfa_already_requested" -> {
                    // The error is routed through handleEvent, so it follows the same path as the
                    // matching UI events.
                    handleEvent(LoginEvent.MfaAlreadyRequested(e.description))
                }

                "mfa_required" -> {
                    // When the message is mfa_required but the error is not an MFARequiredError,
                    // nothing is shown.
                    if (e is MFARequiredError) {
                        handleEvent(LoginEvent.MsisdnRequired(e.errorDescription))
                    }
                }

                "mfa_target_required" -> {
                    if (e is MFATargetRequiredError) {
                        handleEvent(
                            LoginEvent.MsisdnList(
                                e.errorDescription,
                                e.msisdnsOptions
                            )
                        )
                    } else {
                        V31.a.c(
                            "Unreachable code reached while handling $e"
                        )
                    }
                }

                "brute_force_protection" -> {
                    showError(
                        R.string.login_error_brute_force_protection
                    )
                }

                else -> {
                    // Falls back to the server's description text when there is one, and otherwise
                    // to the generic unexpected error.
                    if (!e.description.isNullOrEmpty()) {
                        notificationHandler.showErrorText(
                            e.description,
                            null
                        )
                    } else {
                        showError(
                            R.string.login_error_unexpected
                        )
                    }
                }
            }
        } else {
            showError(R.string.login_error_timeout)
            V31.a.b(
                e,
                "Login error"
            )
        }
    }

    // endregion

    companion object {
        /**
         * Initial sheet state with an SMS OTP view. Its remaining seconds are always replaced in
         * uiState by the countdown value.
         */
        private val defaultBottomSheetState =
            LoginBottomSheetState(
                otpViewState =
                    OtpViewState(OtpChannel.Sms, 60, null, null, null)
            )
    }

    /**
     * Requests the screen carries out, such as navigation or starting and stopping the SMS wait.
     * None is the initial value.
     */
    sealed class PendingAction {
        data object ContractsLoadedButNoContractSelected : PendingAction()

        data object ContractsNotLoaded : PendingAction()

        data object NavigateToActivateSim : PendingAction()

        data object NavigateToTerminateContractInBrowser : PendingAction()

        data object None : PendingAction()

        data object SelectedContractKnown : PendingAction()

        data object ShowDebugMenu : PendingAction()

        data object StartWaitingForSMS : PendingAction()

        data object StopWaitingForSMS : PendingAction()
    }
}
