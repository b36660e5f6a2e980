/*
 * Shows a contract's details and reacts to two LiveData streams of its view model. Activation
 * errors become a modal dialog. One-off view actions open the PostIdent app, show a toast or offer
 * a retry dialog. The layout is data-bound to both the view model and this activity. Each resume
 * records a page view and calls subscribeToChanges. Back navigation, any menu item and the retry
 * dialog's decline path all go through finish, so the view model's onFinish runs before the
 * activity closes.
 */
package de.talvovio.meincongstar.features.contracts

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import obfuscated.ContractDetailsBinding
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.ViewIds
import de.talvovio.meincongstar.features.activatesim.startPostidentApp as openPostIdentApp
import de.talvovio.meincongstar.features.contracts.ContractDetailsViewModel.ActivationError
import de.talvovio.meincongstar.features.contracts.ContractDetailsViewModel.ViewAction
import de.talvovio.meincongstar.features.contracts.mars.LegitimationStatus
import de.talvovio.meincongstar.features.main.BaseActivity
import de.talvovio.meincongstar.shared.util.TalvovioToast as AppToast
import de.talvovio.meincongstar.shared.tracking.trackView
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialog
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialogBuilder
import javax.inject.Inject

class ContractDetailsActivity : BaseActivity() {

    @Inject
    lateinit var appToast: AppToast

    internal lateinit var dataBinding: ContractDetailsBinding

    private var errorDialog: TalvovioAlertDialog? = null

    private var activationDialog: TalvovioAlertDialog? = null

    internal val viewModel by viewModels<ContractDetailsViewModel>()

    /**
     * This is a getter, so each use reads the tracker property in scope at that moment instead of
     * a copy taken at construction.
     */
    private val tracking get() = tracker

    /**
     * Read from the intent in onCreate, defaulting to false. It is consulted only when the user
     * declines the retry after a contracts update error.
     */
    private var finishWhenContractsFail = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        dataBinding = ContractDetailsBinding.inflate(layoutInflater).also { setContentView(it.root) }
        // Needed so LiveData bound in the layout pushes updates to the views while the activity is
        // active.
        dataBinding.lifecycleOwner = this

        finishWhenContractsFail = intent.getBooleanExtra(FINISH_WHEN_CONTRACTS_FAIL, false)

        dataBinding.viewModel = viewModel
        dataBinding.activity = this

        setupToolbar(findViewById<Toolbar>(ViewIds.toolbar))

        // Both observers are tied to this activity's lifecycle, so they stop delivering after it
        // is destroyed.
        viewModel.activationError.observe(this) {
            showActivationError(it)
        }
        viewModel.viewActions.observe(this) {
            handleNextViewAction(it)
        }
    }

    override fun onResume() {
        super.onResume()
        tracking.trackView("SIM Aktivierung", "Vertragsdetails")
        // Runs on every resume, so coming back to the screen subscribes again. The contracts retry
        // dialog calls it as well.
        viewModel.subscribeToChanges()
    }

    override fun onBackPressed() {
        finish()
    }

    override fun finish() {
        viewModel.onFinish()
        super.finish()
    }

    /**
     * Every item, including the toolbar's up arrow, is handled as back navigation and reported as
     * consumed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return true
    }

    private fun showActivationError(activationError: ActivationError?) {
        // Null means the error was cleared. The dismiss callback below writes null, so closing the
        // dialog leads back here.
        if (activationError == null) {
            activationDialog?.dismiss()
            return
        }

        val dialogBuilder = TalvovioAlertDialogBuilder(this)
        dialogBuilder.setOnDismissCallback {
            viewModel.activationError.value = null
        }

        // NOT_AUTHORIZED offers a logout and LEGITIMATION_MISSING offers a tracked hotline call.
        // Any other value gets an error dialog with only a positive button.
        when (activationError) {
            ActivationError.NOT_AUTHORIZED -> dialogBuilder
                .setTitleRes(R.string.error_dialog_header)
                .setMessageRes(R.string.contract_activation_error_not_authorized_message)
                .setPositiveButton(R.string.logout) {
                    viewModel.logout()
                }
                .setNegativeButton(R.string.dialog_negative, null)
            ActivationError.LEGITIMATION_MISSING -> dialogBuilder
                .setTitleRes(R.string.contract_activation_error_title)
                .setMessageRes(R.string.contract_activation_error_legi_missing_message)
                .setPositiveButton(R.string.contract_activation_error_legi_missing_positive_button_text) {
                    viewModel.trackContractEvent("simkarte_aktivieren", "Kontakt Hotline")
                    dialHotline()
                }
                .setNegativeButton(R.string.dialog_negative, null)
            else -> dialogBuilder
                .setTitleRes(R.string.error_dialog_header)
                .setMessageRes(R.string.contract_activation_error_other_message)
                .setPositiveButton(R.string.dialog_positive, null)
        }

        // A new dialog is built for each non-null error and replaces the stored reference.
        activationDialog = dialogBuilder.create()
        if (activationDialog?.isShowing == false) {
            activationDialog?.show()
        }
    }

    private fun handleNextViewAction(viewAction: ViewAction?) {
        // A null action and any value not listed here fall through to the empty else branch and
        // are ignored.
        when (viewAction) {
            ViewAction.OPEN_POSTIDENT_APP -> {
                val viewAndEventTracking = tracking
                // Becomes null through the safe call if no pending legitimation is loaded yet. It
                // is passed to the PostIdent launcher as is.
                val pendingLegi =
                    viewModel.pendingLegitimation.value?.pendingLegitimation
                val errorMessage =
                    getString(R.string.contract_details_open_postident_app)
                openPostIdentApp(
                    this,
                    viewAndEventTracking,
                    appToast,
                    pendingLegi
                )
            }
            ViewAction.SHOW_LEGITIMATION_CODE_COPIED -> {
                appToast.show(
                    this, getString(R.string.contract_details_postident_case_id_copied),
                    Toast.LENGTH_SHORT
                )
            }
            ViewAction.SHOW_CONTRACTS_UPDATE_ERROR -> {
                // Retry subscribes to contract changes again. Declining closes the screen only if
                // the intent set the finish flag; otherwise the user stays on the data already
                // shown.
                doWithRetryDialog({
                    viewModel.subscribeToChanges()
                }, {
                    if (finishWhenContractsFail) finish()
                })

            }
            ViewAction.SHOW_LEGITIMATION_STATUS_ERROR -> {
                // Retry reloads the legitimation status, and declining leaves the screen
                // unchanged.
                doWithRetryDialog({
                    viewModel.refreshAfterActivation()
                }, {
                })
            }
            else -> {}
        }
    }

    private fun doWithRetryDialog(positiveAction: () -> Unit, negativeAction: () -> Unit) {
        // The retry dialog is rebuilt on every call, so it always runs the actions of the latest
        // caller; an older one still on screen is closed first.
        errorDialog?.dismiss()
        errorDialog = TalvovioAlertDialogBuilder(this)
            .setTitleRes(R.string.error_dialog_header)
            .setMessageRes(R.string.error_dialog_message)
            .setPositiveButtonText(getString(R.string.dialog_retry)) {
                positiveAction.invoke()
            }
            .setNegativeButtonText(getString(R.string.dialog_negative)) {
                negativeAction.invoke()
            }.create()
        errorDialog?.let {
            if (!it.isShowing) {
                it.show()
            }
        }
    }

    fun clearContainerFocus() {
        // The safe call skips clearing when the layout has no view with this id.
        findViewById<LinearLayout>(ViewIds.container)?.clearFocus()
    }

    private fun dialHotline() {
        val uri = Uri.parse(getString(R.string.contract_activation_hotline_uri))
        // ACTION_DIAL only opens the dialer with the number from the string resource filled in. It
        // does not place the call.
        val intent = Intent(Intent.ACTION_DIAL, uri)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    companion object {
        /**
         * Intent extra key read in onCreate. The text is only a key and is never shown.
         */
        const val FINISH_WHEN_CONTRACTS_FAIL = "finish when /contracts failed ultimately"
    }
}
