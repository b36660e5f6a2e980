/*
 * Base login screen that builds the login layout and hands each view-model action to the subclass.
 * In onCreate it inflates the binding, binds the view model and ties a progress dialog to the view
 * model's progress state. It then observes the view model's action stream and calls load.
 * Subclasses call initUIAndListeners once the view exists. That method sets input limits and shows
 * the fingerprint icon, then loads stored credentials to fill the fields and possibly submit.
 * After a login, askToStoreCredential saves the entered credentials and then finishes the view
 * model.
 */
package de.talvovio.meincongstar.features.login

import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.autofill.AutofillManager
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import databinding.LoginScreenBinding
import de.talvovio.livedata.combineLatestWithPair
import de.talvovio.livedata.map
import de.talvovio.meincongstar.DebugMenuHandler
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.biometrics.BiometricsHelper
import de.talvovio.meincongstar.features.biometrics.CredentialStore
import de.talvovio.meincongstar.features.biometrics.Credentials
import de.talvovio.meincongstar.features.biometrics.FingerprintIconHandler
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.features.smartlock.SmartLockHelper
import de.talvovio.meincongstar.shared.tracking.Tracking
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialog
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioProgressDialog
import de.talvovio.meincongstar.shared.util.TalvovioToast
import de.talvovio.meincongstar.shared.util.LoginInputFilter
import de.talvovio.meincongstar.shared.util.asLiveData
import javax.inject.Inject
import obfuscated.Logger
import rx.android.schedulers.AndroidSchedulers

/**
 * Subclasses supply viewModel; it must be usable when onCreate runs, because onCreate binds it and
 * subscribes to its actions.
 */
abstract class AbstractLoginScreen(arguments: Bundle) : BaseScreen(arguments) {

    @Inject
    lateinit var viewModelFactory: TalvovioToast
    @Inject
    lateinit var biometricsHelper: BiometricsHelper
    @Inject
    lateinit var smartLockHelper: SmartLockHelper
    @Inject
    lateinit var credentialStore: CredentialStore
    @Inject
    lateinit var tracking: Tracking
    @Inject
    lateinit var appComponent: DebugMenuHandler

    /**
     * Assigned in onCreate. Every helper that reads the text fields must run after onCreate, or
     * this lateinit access throws.
     */
    lateinit var dataBinding: LoginScreenBinding

    abstract val viewModel: LoginViewModel

    var progressDialog: TalvovioAlertDialog? = null

    /**
     * Gets every action the view model emits while the view lifecycle is active. The subclass
     * decides which actions set up the UI, navigate or store credentials.
     */
    protected abstract fun handleAction(action: LoginViewModel.Action)

    @Suppress("EmptyFunctionBlock")
    private fun emptyHook() {}

    /**
     * Set OnEditorActionListener to inform the view model about password ime
     * action.
     */
    private fun setupPasswordEditorAction() {
        // The listener returns true for every IME action, so it consumes the keyboard action even
        // when it is not SEND and nothing is submitted.
        dataBinding.loginPasswordText.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                viewModel.submit(v)
            }
            true
        }
    }

    /**
     * Sets input filters, the fingerprint icon and the password editor action,
     * then loads the stored credentials.
     */
    protected fun initUIAndListeners() {
        // Caps usernames at 75 characters and passwords at 32. LoginInputFilter comes first in
        // each filter array.
        dataBinding.loginUsernameText.filters = arrayOf(LoginInputFilter(), InputFilter.LengthFilter(75))
        dataBinding.loginPasswordText.filters = arrayOf(LoginInputFilter(), InputFilter.LengthFilter(32))

        /*
         * Combine the observable of available credentials with the boolean value
         * of the username being unchanged. The result is a boolean value
         * representing that the fingerprint icon should be displayed or not.
         */
        val originalUsername = viewModel.username.value

        val usernameSame = viewModel.username.map { it == originalUsername }
        // The icon shows only when both values are true: the first lambda parameter is the
        // username-unchanged flag, the second is saved-password availability.
        val shouldShowFingerprintIcon = usernameSame.combineLatestWithPair(
            biometricsHelper.observeSavedPasswordAvailability().asLiveData(true)
        ) { usernameNotEmpty: Boolean, availableCredentials: Boolean ->
            usernameNotEmpty && availableCredentials
        }

        FingerprintIconHandler.initEditTextIcon(
            viewLifecycleOwner, dataBinding.loginPasswordText, { fingerPrintIconClicked() }, shouldShowFingerprintIcon
        )

        setupPasswordEditorAction()

        // Also runs at setup, not only on a fingerprint tap, so stored credentials can fill the
        // fields as soon as the UI is wired.
        val loadCredentialsSingle = credentialStore.loadCredentials(activity)

        loadCredentialsSingle.subscribe { this.loginWithStoredCredential(it) }
    }

    private fun fingerPrintIconClicked() {
        val loadCredentialsSingle = credentialStore.loadCredentials(activity)
        // A fingerprint tap repeats the same load, then follows the same fill-and-maybe-submit
        // path as setup.
        loadCredentialsSingle.subscribe { credential -> loginWithStoredCredential(credential) }
    }

    /**
     * Sets the given credentials inside the username and password text fields.
     *
     * @param credentials to login with.
     */
    private fun loginWithStoredCredential(credentials: Credentials) {
        val username = credentials.username
        val password = credentials.password
        val focusUsername = credentials.focusUsername
        val loginType = credentials.loginType

        // A null or empty username leaves whatever is already in the username field.
        if (!username.isNullOrEmpty()) {
            dataBinding.loginUsernameText.setText(username)
        }

        // The login type is recorded only when a password arrives, so loginType reflects where the
        // filled password came from.
        if (!password.isNullOrEmpty()) {
            dataBinding.loginPasswordText.setText(password)
            viewModel.loginType.value = loginType

            // trigger (re)login
            if (focusUsername) {
                // Without focusUsername the fields are only filled and the user must submit. With
                // it, submit gets the username field as its view.
                viewModel.submit(dataBinding.loginUsernameText)
            }
        }
    }

    /**
     * Asks the credential store whether the entered credentials should be stored.
     */
    protected fun askToStoreCredential() {
        val username = viewModel.username.value
        val password = viewModel.password.value
        // Nothing to store, so the flow ends by finishing the view model without touching the
        // credential store.
        if (username.isNullOrEmpty() || password.isNullOrEmpty()) {
            Logger.instance.i("username or password empty")
            viewModel.finish()
            return
        }

        Logger.instance.i("Asking credential store to store credential")

        val loginType = viewModel.loginType.value
        // finish is called only inside the subscriber, after the save result is delivered on the
        // main thread, where the autofill service and view model are accessed.
        credentialStore.saveCredentials(
            activity, username, password, loginType,
            BiometricsHelper.SavePasswordCallSite.LOGIN
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { savedLoginType ->
                if (savedLoginType == LoginType.CLASSIC && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val autofillManager = ContextCompat.getSystemService(activity, AutofillManager::class.java)
                    autofillManager?.let {
                        autofillManager.commit()
                    }
                }
                viewModel.finish()
            }
    }

    /**
     * Hands the current username and password to the Smart Lock helper. It returns silently when
     * either is null or empty.
     */
    fun loginWithSmartLock() {
        val username = viewModel.username.value
        val password = viewModel.password.value
        if (username.isNullOrEmpty() || password.isNullOrEmpty()) {
            return
        }
        smartLockHelper.saveCredential(username, password)
    }

    open override val isSecureScreen: Boolean
        get() = false

    override fun onCreate(savedInstanceState: Bundle?): View {
        dataBinding = LoginScreenBinding.inflate(layoutInflater)

        dataBinding.lifecycleOwner = viewLifecycleOwner
        dataBinding.viewModel = viewModel

        // The dialog's visibility and text follow the view model's progressIndicator and
        // progressMessage while the view lifecycle lasts.
        TalvovioProgressDialog.showWithLiveMessage(
            activity,
            viewModel.progressIndicator,
            viewLifecycleOwner,
            viewModel.progressMessage
        )

        // Because this is observed with viewLifecycleOwner, actions stop reaching handleAction
        // once the view is destroyed.
        viewModel.actions.observe(viewLifecycleOwner, Observer { this.handleAction(it) })

        viewModel.load()

        return dataBinding.root
    }

    override fun onDestroyView() {
        progressDialog?.dismiss()
    }

    override fun onScreenResumed() {
        super.onScreenResumed()
        // On API 26 and later, each resume asks the autofill framework for suggestions for the
        // password field's root view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val autofillManager = ContextCompat.getSystemService(activity, AutofillManager::class.java)

            autofillManager?.requestAutofill(dataBinding.loginPasswordText.rootView)
        }
    }

    override fun onScreenStarted() {
        super.onScreenStarted()
        emptyHook()
    }

    /**
     * Resolved with the activity theme, so themed attributes inside the drawable pick up the
     * current theme.
     */
    override val backgroundDrawable: Drawable?
        get() = ResourcesCompat.getDrawable(
            resources,
            R.drawable.login_background, activity.theme
        )
}
