/*
 * Shows the confirmation step for adding a SIM card. The layout binds straight to the view model,
 * and the activity only reacts to the view model's event stream. Each event becomes a navigation,
 * a dialog or a toast. A failed activation offers a retry that calls back into the view model,
 * while a failed contract load can only lead on to the contracts list. Every resume records a
 * screen view labelled by customer type.
 */
package de.talvovio.meincongstar.features.activatesim.confirm

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.app.TaskStackBuilder
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.activatesim.startlegitimation.OrderAndLegitimationInfo
import de.talvovio.meincongstar.features.activatesim.startlegitimation.StartLegitimationActivity
import de.talvovio.meincongstar.features.contracts.ContractsActivity
import de.talvovio.meincongstar.features.main.BaseActivity
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.shared.domain.Footnote
import de.talvovio.meincongstar.shared.util.TalvovioToast
import de.talvovio.meincongstar.shared.util.FootnoteFormatter
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialog
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialogBuilder
import de.talvovio.meincongstar.databinding.CreateCustomerConfirmBinding
import javax.inject.Inject

class AddSimCardConfirmActivity : BaseActivity() {

    private val viewModel: AddSimCardConfirmViewModel by viewModels()
    /**
     * Assigned first thing in onCreate, before anything reads it.
     */
    private lateinit var dataBinding: CreateCustomerConfirmBinding
    /**
     * Both dialogs are created lazily and then reused, so repeated failures show the same
     * instance.
     */
    private var dialog: TalvovioAlertDialog? = null
    private var loadNewContractFailedDialog: TalvovioAlertDialog? = null

    @Inject
    lateinit var talvovioToast: TalvovioToast

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.create_customer_confirm)
        // Without a lifecycle owner, LiveData expressions in the layout would not refresh.
        dataBinding.lifecycleOwner = this
        dataBinding.viewModel = viewModel
        setupToolbar(dataBinding.createCustomerConfirmToolbar)
        // Events are observed only while this activity is started.
        viewModel.events.observe(this, Observer { handleState(it) })
    }

    private fun handleState(event: AddSimCardConfirmViewModel.ConfirmEvent) {
        when (event) {
            is AddSimCardConfirmViewModel.ConfirmEvent.NavigateToStartLegitimation -> startLegitimation(event.legitimationInfo)
            AddSimCardConfirmViewModel.ConfirmEvent.ActivationFailed -> showErrorDialog()
            AddSimCardConfirmViewModel.ConfirmEvent.ContractLoadFailed -> showLoadNewContractFailedDialog()
            AddSimCardConfirmViewModel.ConfirmEvent.Finished -> navigateToContracts()
            // This event requires productInfo to carry a footnote list with at least one entry,
            // because showFootnotes reads the first title.
            AddSimCardConfirmViewModel.ConfirmEvent.ShowPromotions -> showFootnotes(viewModel.productInfo.footnotes!!)
            is AddSimCardConfirmViewModel.ConfirmEvent.ShowErrorToast -> talvovioToast.show(this, event.message, Toast.LENGTH_LONG)
        }
    }

    private fun navigateToContracts() {
        val nextIntent: Intent =
            Intent(this, ContractsActivity::class.java)
        // Builds the task as main screen then contracts, so Back from the contracts list returns
        // to the main screen rather than here.
        TaskStackBuilder.create(this)
            .addNextIntent(Intent(baseContext, MainActivity::class.java))
            .addNextIntent(nextIntent)
            .startActivities()
    }

    private fun startLegitimation(info: OrderAndLegitimationInfo) {
        val intent = Intent(this, StartLegitimationActivity::class.java)
        // The receiving screen must read the extra with this exact key string.
        intent.putExtra("start legitimation extra data", info)
        startActivity(intent)
    }

    private fun showFootnotes(footnotes: List<Footnote>) {
        TalvovioAlertDialogBuilder(this)
            .setTitle(footnotes.iterator().next().title ?: "")
            .setMessage(HtmlCompat.fromHtml(FootnoteFormatter.format(footnotes), HtmlCompat.FROM_HTML_MODE_LEGACY).toString())
            .create()
            .show()
    }

    private fun showErrorDialog() {
        // The retry dialog is built only on first use and shown again for later activation
        // failures.
        if (dialog == null) {
            val builder = TalvovioAlertDialogBuilder(this)
            builder.setMessage(getString(R.string.error_dialog_message))
            builder.setTitle(getString(R.string.error_dialog_header))
            // The dialog cannot be dismissed by Back or an outside tap, so the user must pick a
            // button.
            builder.setCancelable(false)
            builder.setPositiveButton(
                getString(R.string.dialog_retry)
            ) { viewModel.submitActivation() }
            // A null listener means this button only dismisses the dialog.
            builder.setNegativeButton(getString(R.string.dialog_negative), null)
            dialog = builder.create()
        }
        dialog?.show()
    }

    private fun showLoadNewContractFailedDialog() {
        if (loadNewContractFailedDialog == null) {
            val builder = TalvovioAlertDialogBuilder(this)
            builder.setMessage(getString(R.string.add_sim_card_load_new_contract_failed_message))
            builder.setTitle(getString(R.string.add_sim_card_load_new_contract_failed_title))
            // With a single button and no cancel, the dialog's only way out is on to the contracts
            // list.
            builder.setCancelable(false)
            builder.setPositiveButton(
                getString(R.string.add_sim_card_load_new_contract_failed_next)
            ) { navigateToContracts() }
            loadNewContractFailedDialog = builder.create()
        }
        loadNewContractFailedDialog?.show()
    }

    fun isDrawerEnabled(): Boolean {
        return false
    }

    /**
     * Every menu item, including the toolbar's up arrow, is handled as Back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        // Back just closes this screen without calling the superclass handler.
        finish()
    }

    override fun onResume() {
        super.onResume()
        // A true newCustomer gives "Prepaid Legitimation Neukunde: Übersicht", and false gives
        // "Prepaid Legitimation Bestandskunde: Übersicht".
        val customerType: String = if (viewModel.newCustomer) "Neukunde" else "Bestandskunde"
        trackingContext.trackScreen(
            "SIM Aktivierung",
            "Prepaid Legitimation $customerType: Übersicht"
        )
    }
}
