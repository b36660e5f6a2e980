/*
 * Runs the third step of the password reset: it binds its layout to ResetPasswordStep3ViewModel
 * and turns each view event from that model into a dialog or a navigation call. onCreateView
 * inflates the binding, observes progress, and handles events; after each one the event value is
 * set back to Idle. onViewCreated then clears loading, requests autofill where the platform
 * supports it, and records a tracking view event. The success and error dialogs are kept in
 * fields, so a repeated event first dismisses the dialog still showing and only then shows a new
 * one.
 */
package de.talvovio.meincongstar.features.resetpassword

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.autofill.AutofillManager
import androidx.appcompat.widget.Toolbar
import de.talvovio.libs.navigation.navigate
import de.talvovio.libs.navigation.navigateWithRoute
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.ui.customviews.UsernamePasswordLiveValidationView
import de.talvovio.meincongstar.core.ui.dialogs.TalvovioAlertDialogBuilder
import de.talvovio.meincongstar.core.ui.dialogs.DialogHelper
import de.talvovio.meincongstar.core.util.FlowUtils
import de.talvovio.meincongstar.features.biometrics.CredentialStore
import de.talvovio.meincongstar.features.login.LoginType
import javax.inject.Inject
import obfuscated.NavigationRoute
import obfuscated.NavigationTab
import de.talvovio.meincongstar.databinding.ResetPasswordStep3Binding
import obfuscated.RouteUtils
import obfuscated.SelectionCallback

class ResetPasswordStep3Screen(arguments: Bundle) : BaseScreen(arguments) {

    @Inject
    lateinit var credentialStore: CredentialStore

    /**
     * Kept so that a second ShowSuccess event dismisses the dialog still on screen instead of
     * stacking another on top of it.
     */
    private var successDialog: TalvovioAlertDialogBuilder.DialogWrapper? = null

    private var errorDialog: TalvovioAlertDialogBuilder.DialogWrapper? = null

    private val viewModel by viewModels<ResetPasswordStep3ViewModel>()

    private lateinit var binding: ResetPasswordStep3Binding

    override fun getToolbar(): Toolbar = binding.resetPasswordStep3Toolbar

    override fun getTitle(): String = getString(R.string.reset_password_toolbar_title)

    override fun showsBottomNavigation(): Boolean = false

    override fun onCreateView(savedInstanceState: Bundle?): View {
        binding = ResetPasswordStep3Binding.inflate(layoutInflater, null, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // The enum constant's name is passed as a string, so the live validation view checks the
        // input against password rules rather than username rules.
        binding.resetPasswordStep3ValidationView.type =
            UsernamePasswordLiveValidationView.Type.PASSWORD.name

        DialogHelper.observeProgress(requireMainActivity(), viewModel.progressState, viewLifecycleOwner)

        FlowUtils.observe(viewModel.viewEvents, viewLifecycleOwner) { viewEvent ->
            when (viewEvent) {
                is ResetPasswordStep3ViewModel.ViewEvent.ShowSuccess -> {
                    // Input filled by autofill is reported as AUTOFILL and typed input as CLASSIC;
                    // this value goes to the view model together with the new password.
                    val loginType = if (binding.resetPasswordStep3PasswordEditText.autofilled)
                        LoginType.AUTOFILL else LoginType.CLASSIC

                    doAskToStoreCredential(viewEvent.newPassword, loginType)

                    // Dialog entfernen, falls bereits vorhanden
                    if (successDialog?.isShowing == true) {
                        successDialog?.dismiss()
                    }

                    // Read once before the dialog is built; the button listener captures this
                    // value and the event's new password for the later login call.
                    val userName = viewModel.userName

                    // Erzeuge Dialog
                    successDialog = TalvovioAlertDialogBuilder(
                        requireMainActivity(), viewLifecycleOwner
                    ).run {
                        setTitleRes(R.string.reset_password_step_3_successful_dialog_title)
                        setMessageRes(R.string.reset_password_step_3_successful_dialog_message)
                        setPositiveButtonRes(
                            textRes = R.string.reset_password_step_3_successful_dialog_positive_button,
                            listener = {
                                viewModel.login(userName, viewEvent.newPassword)
                            }
                        )

                        // The dialog cannot be cancelled, so its positive button, which starts the
                        // login with the new password, is the only way to close it.
                        setCancelable(false)

                        build()
                    }

                    // Zeige Dialog
                    successDialog?.show()
                }

                is ResetPasswordStep3ViewModel.ViewEvent.ShowError -> {
                    // Dialog entfernen, falls bereits vorhanden
                    if (errorDialog?.isShowing == true) {
                        errorDialog?.dismiss()
                    }

                    // Erzeuge Dialog
                    errorDialog = TalvovioAlertDialogBuilder(
                        requireMainActivity(),
                        viewLifecycleOwner
                    ).run {
                        setTitleRes(R.string.error_dialog_header)

                        setCancelable(false)

                        setMessage(viewEvent.message)

                        // With showAction set, confirming the error returns to the previous screen
                        // and shows loading, as onBackPressed does; otherwise the button only
                        // closes the dialog.
                        if (viewEvent.showAction) {
                            setPositiveButton(getString(R.string.dialog_positive)) {
                                navigateBack()
                                setLoading(true)
                            }
                        } else {
                            setPositiveButton(getString(R.string.dialog_positive), null)
                        }

                        build()
                    }

                    // Zeige den Dialog
                    errorDialog?.show()
                }

                is ResetPasswordStep3ViewModel.ViewEvent.NavigateToLogin -> {
                    navController.navigate("/login")
                }

                is ResetPasswordStep3ViewModel.ViewEvent.NavigateToDashboard -> {
                    // The dashboard is reached through a combined tab and route target, unlike
                    // login and contracts, which are reached by a plain path string.
                    navController.navigateWithRoute(
                        route = RouteUtils.combine(NavigationTab("dashboard"), NavigationRoute(null, "/dashboard"))
                    )
                }

                is ResetPasswordStep3ViewModel.ViewEvent.NavigateToContracts -> {
                    navController.navigate("/contracts")
                }

                is ResetPasswordStep3ViewModel.ViewEvent.NavigateBack -> {
                    navigateBack()
                }

                is ResetPasswordStep3ViewModel.ViewEvent.Idle -> {
                    // Nothing to do here, since ViewEvent.Idle is just our default ViewEvent
                }
            }
            // Runs after every branch, Idle included, and resets the event to its default so that
            // a later re-observation does not repeat a dialog or a navigation.
            viewModel.viewEvents.value = ResetPasswordStep3ViewModel.ViewEvent.Idle
        }

        return binding.root
    }

    override fun onViewCreated() {
        setLoading(false)

        // AutofillManager exists only from API 26 (O) on, so older devices skip the autofill
        // request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            requireMainActivity().getSystemService(AutofillManager::class.java)
                ?.requestAutofill(binding.resetPasswordStep3PasswordEditText.rootView)
        }
        binding.resetPasswordStep3PasswordEditText.customSelectionActionModeCallback =
            SelectionCallback()

        tracking.trackViewEvent(screen = listOf("Login", "Passwort zurücksetzen Schritt 3"))
    }

    /**
     * Loading is shown after leaving this screen, the same as on the error dialog's action path.
     */
    override fun onBackPressed() {
        navigateBack()
        setLoading(true)
    }

    /**
     * Passes both values straight to the view model's askToStoreCredential; it is called before
     * the success dialog is built.
     */
    private fun doAskToStoreCredential(
        newPassword: String,
        loginType: LoginType,
    ) {
        viewModel.askToStoreCredential(newPassword, loginType)
    }

    companion object
}
