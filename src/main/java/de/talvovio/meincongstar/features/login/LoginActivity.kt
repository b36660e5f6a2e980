/*
 * Runs the login screen: it binds its layout to a LoginViewModel and turns each NextViewAction the
 * view model posts into navigation, a dialog, a credential save or delete, or one-time field
 * setup. Control starts in onCreate, which observes nextViewAction before calling initialize and
 * loadActivity, and then passes through handleNextViewAction to the private helpers. Stored
 * credentials come back from credentialStore through a callback that fills the fields and may
 * submit the login. subscriptions is cleared before leaving for the dashboard or the contracts
 * screen and again on destroy.
 */
package de.talvovio.meincongstar.features.login

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.inputmethod.EditorInfo
import android.widget.EditText

import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.map

import de.talvovio.livedata.combineLatest
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.ViewIds
import de.talvovio.meincongstar.features.biometrics.FingerprintIconHandler as BiometricsBinder
import de.talvovio.meincongstar.features.biometrics.BiometricsHelper
import de.talvovio.meincongstar.features.biometrics.CredentialStore
import de.talvovio.meincongstar.features.contracts.ContractsActivity
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.features.login.LoginViewModel.NextViewAction
import de.talvovio.meincongstar.features.main.BaseActivity
import de.talvovio.meincongstar.features.main.DashboardActivity
import de.talvovio.meincongstar.features.resetpassword.ResetPasswordFirstStepActivity
import de.talvovio.meincongstar.features.smartlock.SmartLockHelper
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import de.talvovio.meincongstar.shared.util.TalvovioToast as AppToast
import de.talvovio.meincongstar.shared.util.PhoneNumberInputFilter
import de.talvovio.meincongstar.shared.util.toLiveData

import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialog
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialogBuilder

import de.talvovio.meincongstar.databinding.ActivityLoginBinding as LoginBinding

import javax.inject.Inject

import de.talvovio.meincongstar.features.forceupdate.ForceUpdateDialogBuilder as ForcedUpdateDialogBuilder

import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.shared.tracking.trackView

import rx.subscriptions.CompositeSubscription

class LoginActivity : BaseActivity() {

    override fun getIsToolbarEnabled(): Boolean = false
    override fun getIsDrawerEnabled(): Boolean = false

    /**
     * viewModels scopes the view model to this activity, so username, password and the pending
     * action survive configuration changes.
     */
    val viewModel by viewModels<LoginViewModel>()
    private val subscriptions = CompositeSubscription()

    @Inject
    lateinit var appSchedulers: AppToast

    @Inject
    lateinit var biometricsHelper: BiometricsHelper

    @Inject
    lateinit var smartLockHelper: SmartLockHelper

    @Inject
    lateinit var credentialStore: CredentialStore

    @Inject
    lateinit var forcedUpdateDialogBuilder: ForcedUpdateDialogBuilder

    @Inject
    lateinit var tracking: Tracking

    /**
     * Held so onDestroy can dismiss it; showForcedUpdateDialog replaces it each time it runs.
     */
    var forcedUpdateDialog: TalvovioAlertDialog? = null
    /**
     * Built once and reused, so repeated SHOW_PASSWORD_RESET_HINT actions show the same dialog
     * instance.
     */
    private var passwordResetHintDialog: TalvovioAlertDialog? = null

    private lateinit var dataBinding: LoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        dataBinding = DataBindingUtil.setContentView<LoginBinding>(
            this,
            R.layout.activity_login
        )

        // Setting the lifecycle owner lets LiveData used in the layout update the bound views;
        // without it the bound expressions would not refresh.
        dataBinding.lifecycleOwner = this
        dataBinding.viewModel = viewModel

        // The observer is registered before initialize and loadActivity so any action they post is
        // delivered to handleNextViewAction.
        viewModel.nextViewAction.observe(this, Observer { nextViewAction ->
            handleNextViewAction(nextViewAction)
        })

        viewModel.initialize()
        viewModel.loadActivity(this)
    }

    private fun handleNextViewAction(nextViewAction: NextViewAction) {
        // Actions not listed here reach the empty else branch and are ignored.
        when (nextViewAction) {
            NextViewAction.ASK_TO_ENCRYPT_AND_SAVE_PASSWORD -> askToStoreCredential()
            NextViewAction.NAVIGATE_TO_SELECT_CONTRACT -> navigateToContracts(false)
            // The Boolean ends up as the SHOULD_RELOAD extra of the contracts intent.
            NextViewAction.NAVIGATE_TO_SELECT_CONTRACT_AND_FORCE_RELOAD -> navigateToContracts(
                true
            )
            NextViewAction.NAVIGATE_TO_CONSUMPTION -> navigateToConsumption()
            NextViewAction.INIT_UI_AND_LISTENERS -> initUIAndListeners()
            NextViewAction.NAVIGATE_TO_RESET_PASSWORD -> startActivity(
                Intent(
                    this,
                    ResetPasswordFirstStepActivity::class.java
                )
            )
            // AddSimCardActivity, the card step, stands as the activate_sim_card screen that this
            // link opens.
            NextViewAction.NAVIGATE_TO_ACTIVATE_SIM -> startActivity(linkIntent("ACTIVATE_SIM_WITHOUT_LOGIN"))
            NextViewAction.SHOW_FORCED_UPDATE_POPUP -> showForcedUpdateDialog()
            NextViewAction.SHOW_PASSWORD_RESET_HINT -> showPasswordResetHintDialog()
            NextViewAction.DELETE_SMARTLOCK_CREDENTIALS -> deleteSmartLockCredentials()
            NextViewAction.NAVIGATE_TO_PRIVACY -> navigateToPrivacy()
            else -> {
            }
        }
    }

    private fun askToStoreCredential() {
        val username = viewModel.username.value
        val password = viewModel.password.value
        // Storage is offered only when both values are non-empty; otherwise nothing happens and
        // onCredentialStored is never called.
        if (!username.isNullOrEmpty() && !password.isNullOrEmpty()) {
            credentialStore.saveCredentials(
                this, username, password, viewModel.loginType.value
            ) {
                // Runs only when the store invokes the completion callback.
                viewModel.onCredentialStored()
            }
        }
    }

    private fun initUIAndListeners() {
        // Both fields pass through PhoneNumberInputFilter; the username is capped at 75 characters
        // and the password at 32.
        val inputFilters =
            arrayOf<InputFilter>(PhoneNumberInputFilter(), InputFilter.LengthFilter(75))
        findViewById<EditText>(ViewIds.login_username_text)!!
            .also { it.filters = inputFilters }

        val inputFilter =
            arrayOf<InputFilter>(PhoneNumberInputFilter(), InputFilter.LengthFilter(32))
        findViewById<EditText>(ViewIds.login_password_text)!!
            .also { it.filters = inputFilter }

        // The fingerprint icon is only offered while the username is unchanged
        val originalUsername = viewModel.username.value
        // Example: if the username was "anna" at setup and the user types "annab", the first input
        // becomes false, so the icon is hidden even when fingerprint is available.
        val shouldUseFingerprint =
            combineLatest(viewModel.username.map { it == originalUsername },
                biometricsHelper.isFingerprintAvailable().toLiveData(true)) { a, b -> a && b }

        BiometricsBinder.initEditTextIcon(
            this, findViewById<EditText>(ViewIds.login_password_text)!!, this::fingerPrintIconClicked,
            shouldUseFingerprint
        )
        setupPasswordEditorAction()

        // Loading at setup may prefill the fields and, when the store asks for it, log in at once
        // through loginWithStoredCredential.
        credentialStore.loadCredentials(this, this::loginWithStoredCredential)
    }

    private fun loginWithStoredCredential(
        username: String?,
        password: String,
        shouldEnterLogin: Boolean,
        loginType: LoginType
    ) {
        // A null or empty username leaves the username field as it is, while the password field is
        // always overwritten.
        username.takeUnless { it.isNullOrEmpty() }
            ?.also { findViewById<EditText>(ViewIds.login_username_text)!!.setText(it) }
        findViewById<EditText>(ViewIds.login_password_text)!!.setText(password)
        viewModel.loginType.value = loginType
        // Submission uses onUsernameSubmitted with the username field, the same entry point as the
        // keyboard send action.
        if (shouldEnterLogin) {
            viewModel.onUsernameSubmitted(findViewById(ViewIds.login_username_text))
        }
    }

    fun deleteSmartLockCredentials() {
        val username = viewModel.username.value
        val password = viewModel.password.value
        // Deletion is only attempted when both values are non-empty.
        if (!username.isNullOrEmpty() && !password.isNullOrEmpty()) {
            smartLockHelper.deleteCredential(username, password)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // finishAffinity also finishes the activities below this one in the task that share its
        // affinity, so going back from login leaves the app's stack instead of returning to an
        // earlier screen.
        finishAffinity()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes getIntent return the new intent, so loadActivity sees the new extras and
        // not those of the first launch.
        setIntent(intent)
        viewModel.loadActivity(this)
    }

    override fun onResume() {
        super.onResume()
        viewModel.resetNextViewAction(0)

        // The view is tracked only when there is no last login message, meaning it is null, empty
        // or whitespace.
        if (viewModel.lastLoginMessage.value.isNullOrBlank()) tracking.trackView(
            "Login",
            "Login"
        )
    }

    override fun onDestroy() {
        // Open dialogs are dismissed before destruction so their windows do not outlive the
        // activity.
        forcedUpdateDialog?.dismiss()
        passwordResetHintDialog?.dismiss()
        subscriptions.clear()
        super.onDestroy()
    }

    private fun navigateToConsumption() {
        subscriptions.clear()

        // The dashboard is started only when this activity is the task root; otherwise finishing
        // simply reveals whatever lies below it.
        if (isTaskRoot) {
            val intent = Intent().also { it.component = ComponentName(this, DashboardActivity::class.java) }
            // With FLAG_ACTIVITY_CLEAR_TOP, if the dashboard already exists in the task, the
            // activities above it are removed and it is brought forward.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
        }

        finish()
    }

    private fun navigateToContracts(shouldForceReloadContracts: Boolean) {
        subscriptions.clear()

        val intent = Intent().also { it.component = ComponentName(this, ContractsActivity::class.java) }
        // Applies to the started contracts intent
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("SHOULD_RELOAD", shouldForceReloadContracts)

        startActivity(intent)
        finish()
    }

    private fun fingerPrintIconClicked() {
        // The icon click reuses the setup load path, so a successful load can fill the form and
        // submit it.
        credentialStore.loadCredentials(this, this::loginWithStoredCredential)
    }

    private fun setupPasswordEditorAction() {
        findViewById<EditText>(ViewIds.login_password_text)!!.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                viewModel.onUsernameSubmitted(view)
            }
            true
        }
    }

    private fun showForcedUpdateDialog() {
        // Nothing is shown when forcedUpdateInfo is null.
        viewModel.forcedUpdateInfo.value?.also {
            forcedUpdateDialog = forcedUpdateDialogBuilder.createDialog(this, it)
            forcedUpdateDialog?.show()
        }
    }

    private fun showPasswordResetHintDialog() {
        if (passwordResetHintDialog == null) {
            val builder = TalvovioAlertDialogBuilder(this)
            builder.setTitle(R.string.login_password_reset_hint_dialog_title)
            builder.setMessage(R.string.login_password_reset_hint_dialog_text)
            // Both buttons reset the pending action and dismiss the dialog; the positive one then
            // opens password reset and records a tracking action.
            builder.setPositiveButton(R.string.login_password_reset_hint_dialog_positive_button_text) { dialog ->
                viewModel.resetNextViewAction(0)
                dialog.dismiss()
                startActivity(Intent(this, ResetPasswordFirstStepActivity::class.java))
                tracking.trackEvent(
                    "login",
                    TrackingEventType.Action,
                    "Klick auf Passwort vergessen - nach Vorschlag"
                )
            }
            builder.setNegativeButton(R.string.login_password_reset_hint_dialog_negative_button_text) { dialog ->
                viewModel.resetNextViewAction(0)
                dialog.dismiss()
            }
            // Because the dialog is not cancelable, the user must choose one of the two buttons to
            // leave it.
            builder.setCancelable(false)
            passwordResetHintDialog = builder.create()
        }

        passwordResetHintDialog?.show()
    }

    private fun navigateToPrivacy() {
        // Opens MainActivity without extras or flags and keeps this activity on the back stack.
        startActivity(Intent(this, MainActivity::class.java))
    }
}
