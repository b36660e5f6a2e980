/*
 * Shows a contract's details and reacts to the activation errors and one-shot view actions that
 * ContractDetailsViewModel publishes. onCreateView binds the layout to the view model, then
 * observes activationError to keep at most one activation dialog open, and observes viewActions to
 * open the identification app or its store page, show toasts or error dialogs, start eSIM
 * activation and navigate. The eSIM result returns through a launcher registered in onCreateView
 * and ends either in the view model's success handler or in a retry dialog. onShow tracks the view
 * and asks the view model to subscribe to contract changes.
 */
package de.talvovio.meincongstar.features.contractselection

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.ui.dialogs.TalvovioAlertDialogBuilder
import de.talvovio.meincongstar.core.util.observeWithLifecycle
import de.talvovio.meincongstar.features.contracts.ContractDetailsViewModel
import de.talvovio.meincongstar.features.contracts.ContractDetailsViewModel.ActivationError
import de.talvovio.meincongstar.features.contracts.ContractDetailsViewModel.ViewAction.*

import javax.inject.Inject

import de.talvovio.meincongstar.shared.util.TalvovioToast
import obfuscated.ContractDetailsBinding
import obfuscated.Logger

/**
 * The layout binding and both observers are set up in onCreateView, so the lateinit fields below
 * are only safe to read after that call.
 */
class ContractDetailsScreen(arguments: Bundle) : BaseScreen(arguments) {

    @Inject
    lateinit var talvovioToast: TalvovioToast

    internal lateinit var dataBinding: ContractDetailsBinding
    /**
     * Holds the error dialog that is currently shown so that repeated error actions reuse it
     * instead of stacking new ones.
     */
    private var errorDialog: TalvovioAlertDialogBuilder.DialogWrapper? = null
    /**
     * Holds the current activation dialog; it is cleared on dismiss only if it is still the same
     * instance.
     */
    private var activationDialog: TalvovioAlertDialogBuilder.DialogWrapper? = null

    /**
     * Read from the screen arguments, defaulting to false; it is only consulted when the user
     * declines to retry after contracts fail to load.
     */
    private var finishWhenContractsFailed = false
    private val viewModel by viewModels<ContractDetailsViewModel>()
    private lateinit var esimActivationResultLauncher: ActivityResultLauncher<Intent>

    override fun getTitle(): String = getString(R.string.contract_details_title)

    override fun getToolbar(): Toolbar = dataBinding.contractDetailsToolbar

    /**
     * Every menu item, including the toolbar's up button, leaves the screen, and the event is
     * always reported as consumed.
     */
    override fun onMenuItemSelected(item: MenuItem): Boolean {
        navigateBack()
        return true
    }

    override fun onShow() {
        tracking.trackViewEvent(listOf("mein-vertrag"))

        // Runs on every show, not only the first, and the same call is reused as the retry action
        // when contracts fail to load.
        viewModel.subscribeToChanges()
    }

    override fun onCreateView(bundle: Bundle?): View {
        dataBinding = ContractDetailsBinding.inflate(getInflater())
        dataBinding.lifecycleOwner = viewLifecycleOwner

        finishWhenContractsFailed = arguments.getBoolean(FINISH_WHEN_CONTRACTS_FAILED, false)

        dataBinding.viewModel = viewModel
        dataBinding.clickHandler = this

        // A null or NONE error closes any open activation dialog; any other value replaces it with
        // a dialog built for that error.
        viewModel.activationError.observeWithLifecycle(viewLifecycleOwner) { error ->
            if (error == null || error == ActivationError.NONE) {
                activationDialog?.dismiss()
            } else {
                activationDialog?.dismiss()
                // Filled in only after build(), so the dismiss callback can compare identities and
                // will not clear a newer dialog when an older one closes.
                var dialog: TalvovioAlertDialogBuilder.DialogWrapper? = null
                val builder = TalvovioAlertDialogBuilder(
                    activity,
                    viewLifecycleOwner
                )
                builder.setOnDismissAction { if (activationDialog === dialog) activationDialog = null }
                when (error) {
                    ActivationError.LEGITIMATION_MISSING -> {
                        builder.setTitleRes(R.string.contract_activation_error_title)
                        builder.setMessageRes(R.string.contract_activation_error_legi_missing_message)
                        builder.setPositiveButton(R.string.contract_activation_error_legi_missing_positive_button_text) {
                            // Writing the action back to viewActions routes this button through
                            // the same OPEN_POSTIDENT_APP branch as any other trigger.
                            viewModel.viewActions.value = OPEN_POSTIDENT_APP
                        }
                        builder.setDefaultNegativeButton {}
                    }
                    ActivationError.NOT_AUTHORIZED -> {
                        builder.setTitleRes(R.string.error_dialog_header)
                        builder.setMessageRes(R.string.contract_activation_error_not_authorized_message)
                        builder.setPositiveButton(R.string.logout) {
                            // Runs in the activity's lifecycle scope, so the call is tied to the
                            // activity rather than to this screen's view.
                            activity.lifecycleScope.launch { activity.mainViewModel.handleForcedUpdate() }
                        }
                        builder.setDefaultNegativeButton {}
                    }
                    else -> {
                        builder.setTitleRes(R.string.error_dialog_header)
                        builder.setMessageRes(R.string.contract_activation_error_other_message)
                        builder.setPositiveButton(R.string.dialog_positive) {}
                    }
                }
                builder.setOnDismissAction { if (activationDialog === dialog) activationDialog = null }

                activationDialog = builder.build().also {
                    dialog = it
                    if (!it.isShowing()) {
                        it.show()
                    }
                }
            }
        }

        viewModel.viewActions.observeWithLifecycle(viewLifecycleOwner) { state ->
            when (state) {

                null -> {
                }

                OPEN_POSTIDENT_APP -> {
                    // Throws IllegalStateException if no pending legitimation is loaded, so this
                    // action must only be emitted once one exists.
                    val legitimation = checkNotNull(viewModel.pendingLegitimation.value?.pendingLegitimation)

                    val context = activity
                    val toast = talvovioToast
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = legitimation.identificationUrl?.let { Uri.parse(it) }
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    try {
                        // A missing identification URL is thrown as ActivityNotFoundException on
                        // purpose, which sends it into the same store fallback as a missing app.
                        if (intent.data == null) throw ActivityNotFoundException()
                        context.startActivity(intent)
                    } catch (appNotFound: ActivityNotFoundException) {
                        // fall back to the store page of the POSTIDENT app
                        val appPackageName = context.getString(R.string.postident_app_package_name)
                        val marketIntent = Intent(Intent.ACTION_VIEW)
                        // The store URL is formatted from a string resource with the package name
                        // and the identification code as its two arguments.
                        marketIntent.data = Uri.parse(
                            context.getString(R.string.postident_market_url, appPackageName, legitimation.identificationCode)
                        )
                        try {
                            context.startActivity(marketIntent)
                        } catch (storeNotFound: ActivityNotFoundException) {
                            // If neither the app nor a store can be opened, the user only sees a
                            // long toast and the error is logged.
                            toast.show(
                                context,
                                context.getString(R.string.install_postident_app_google_play_not_installed),
                                Toast.LENGTH_LONG
                            )
                            Logger.error(storeNotFound, "Failed to open POSTIDENT App. Google Play is not installed!")
                        }
                    }
                }

                SHOW_LEGITIMATION_CODE_COPIED -> {
                    talvovioToast.show(activity,
                        getString(R.string.contract_details_postident_case_id_copied), Toast.LENGTH_SHORT)
                }

                SHOW_CONTRACTS_UPDATE_ERROR -> {
                    // The retry action resubscribes to contract changes, and the decline action
                    // leaves the screen only when the arguments asked for that.
                    showErrorDialog(
                        R.string.error_dialog_message,
                        R.string.dialog_negative,
                        positiveAction = viewModel::subscribeToChanges,
                        negativeAction = {
                            if (finishWhenContractsFailed) {
                                navigateBack()
                            }
                        }
                    )
                }
                SHOW_LEGITIMATION_STATUS_ERROR -> {
                    showErrorDialog(
                        R.string.error_dialog_message,
                        R.string.dialog_negative,
                        positiveAction = { viewModel.refreshAfterActivation() },
                        negativeAction = { },
                    )
                }
                START_ESIM_ACTIVATION -> {
                    // The launcher and its result callback are set up further down in this method;
                    // launching from here relies on that assignment already being done.
                    esimActivationResultLauncher.launch(viewModel.getEsimIntent())
                }

                ESIM_ACTIVATION_SHOW_SUCCESS_SCREEN -> {
                    navController.navigate("esim_activation_success")
                }
                NAVIGATE_TO_POSTBOX -> {
                    navController.navigate("postbox_list")
                }
            }

            // Every handled state is reset to null right after it runs, so the same action is not
            // replayed when the observer fires again (for example after a lifecycle restart).
            // Writing null re-enters this observer once and hits the empty null branch.
            if (state != null) viewModel.viewActions.value = null
        }

        // RESULT_OK counts as success; any other result code, including a cancel, is treated as a
        // failed activation and offers a retry.
        esimActivationResultLauncher = registerResultLauncher(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                handleESimActivationSucceeded()
            } else {
                handleESimActivationFailed()
            }
        }

        return dataBinding.root
    }

    private fun showErrorDialog(
        @StringRes message: Int,
        @StringRes negative: Int,
        positiveAction: () -> Unit,
        negativeAction: () -> Unit
    ) {
        // A new error dialog is built unless one is already visible, so each call shows its own
        // message and actions. A contract-loading error followed by an eSIM
        // failure therefore shows the eSIM text and retry action.
        if (errorDialog?.isShowing() != true) {
            val builder = TalvovioAlertDialogBuilder(activity, viewLifecycleOwner)
            builder.setTitleRes(R.string.error_dialog_header)
            builder.setMessageRes(message)
            builder.setPositiveButton(getString(R.string.dialog_retry)) { positiveAction() }
            builder.setNegativeButton(getString(negative)) { negativeAction() }
            errorDialog = builder.build()
        }

        // Shows the dialog that was just built, or leaves the visible one alone, so show() is
        // never called on a dialog that is already open.
        errorDialog?.let {
            if (!it.isShowing()) {
                it.show()
            }
        }
    }

    private fun handleESimActivationFailed() {
        // The retry button launches a fresh eSIM intent from the view model, and declining only
        // tracks the contract view again.
        tracking.trackViewEvent(listOf("esim-aktivierung", "aktivierung-fehlgeschlagen"))
        showErrorDialog(
            message = R.string.esim_activation_unsuccessful,
            negative = R.string.contract_details_esim_error_negative_button,
            positiveAction = { esimActivationResultLauncher.launch(viewModel.getEsimIntent()) },
            negativeAction = { tracking.trackViewEvent(listOf("mein-vertrag")) }
        )
    }

    private fun handleESimActivationSucceeded() {
        Logger.info("esim_sim_card_activated handleESimActivationSucceeded")
        // Success is handed to the view model; the success screen opens only if it later emits
        // ESIM_ACTIVATION_SHOW_SUCCESS_SCREEN.
        viewModel.onESimActivationSucceeded()
    }

    companion object {
        /**
         * Argument key for the flag read into finishWhenContractsFailed; callers must put a
         * boolean under this exact key.
         */
        const val FINISH_WHEN_CONTRACTS_FAILED = "finish when /contracts failed ultimately"
    }
}
