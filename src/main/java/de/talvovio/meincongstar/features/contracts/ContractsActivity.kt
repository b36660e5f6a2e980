/*
 * Shows a customer's contracts in two RecyclerViews backed by ContractsViewModel, and turns the
 * view model's one-off actions into dialogs and navigation. onCreate sets up data binding and the
 * toolbar, then asks the view model to load. It observes the action stream, observes both contract
 * lists for impression tracking, and binds the two item lists to their adapters. Both dialogs are
 * kept in fields so a later action can dismiss or replace them.
 */
package de.talvovio.meincongstar.features.contracts

import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.app.TaskStackBuilder
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.databinding.ContractsBinding
import de.talvovio.meincongstar.ViewIds
import de.talvovio.meincongstar.features.main.BaseActivity
import de.talvovio.meincongstar.features.main.DashboardActivity
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialog
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialogBuilder

/**
 * Shows a list of all contracts of a customer.
 */
class ContractsActivity : BaseActivity() {

    companion object

    /**
     * Built once and reused by showErrorDialog; contractErrorDialog is instead rebuilt for every
     * contract error.
     */
    private var errorDialog: TalvovioAlertDialog? = null
    private var contractErrorDialog: TalvovioAlertDialog? = null
    private lateinit var dataBinding: ContractsBinding

    val viewModel: ContractsViewModel by viewModels()

    private val tracking get() = tracker

    /**
     * Back always finishes this screen directly instead of using the default back handling.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        dataBinding = DataBindingUtil.setContentView(this, R.layout.contracts)
        // Lets LiveData expressions in the layout update while this activity is active.
        dataBinding.lifecycleOwner = this

        findViewById<Toolbar>(ViewIds.contractsToolbar)!!.setTitle(R.string.contracts_title)
        setSupportActionBar(findViewById<Toolbar>(ViewIds.contractsToolbar))

        findViewById<NestedScrollView>(ViewIds.contracts_scroll_view)!!.isNestedScrollingEnabled = false

        viewModel.loadContracts()
        dataBinding.setViewModel(viewModel)

        // Register to listen to state changes of the view model
        viewModel.viewActions.observe(this, { viewEvent ->
            handleViewEvent(viewEvent)
        })

        viewModel.primaryContracts.observe(this, { contracts ->
            trackPrimaryContracts(contracts)
        })

        viewModel.secondaryContracts.observe(this, { contracts ->
            trackSecondaryContracts(contracts)
        })

        // Administrable contracts go to contractList and all other items to archivedList, each
        // with its own adapter.
        showContracts(dataBinding.contractList, viewModel.administrableContractItems)
        showContracts(dataBinding.archivedList, viewModel.otherContractItems)
    }

    /**
     * The rows of one list: a ContractsAdapter over the view model's items, whose tap goes to the
     * view model's item click; the binding then reads the lists again (their visibility).
     */
    private fun showContracts(list: RecyclerView, items: LiveData<List<ContractItemViewModel>>) {
        // The position is looked up in the list's current value. A null value becomes an empty
        // list, so the index is -1, as it is for an item not found. Equal items resolve to the
        // first match.
        val adapter = ContractsAdapter { item -> viewModel.onItemClick(list, items.value.orEmpty().indexOf(item), item) }
        list.adapter = adapter
        items.observe(this) { adapter.setItems(it); dataBinding.invalidateAll() }
    }

    /**
     * A null action is possible because the LiveData value may be null; it is ignored.
     */
    private fun handleViewEvent(viewAction: ContractsViewModel.ViewAction?) {
        when (viewAction) {
            is ContractsViewModel.ViewAction.ShowContractError -> {
                showContractErrorDialog(viewAction.contractId)
            }
            is ContractsViewModel.ViewAction.OpenContractDetails -> {
                openContractDetails(viewAction.contractId)
            }
            ContractsViewModel.ViewAction.Finish -> {
                finish()
            }
            ContractsViewModel.ViewAction.DismissDialogs -> {
                dismissDialogs()
            }
            ContractsViewModel.ViewAction.ShowErrorDialog -> {
                showErrorDialog()
            }
            ContractsViewModel.ViewAction.NavigateToDashboard -> {
                navigateToDashboard()
            }
            null -> {}
        }
    }

    private fun showContractErrorDialog(contractId: String) {
        // The old dialog is dismissed before the field is replaced, so at most one contract error
        // dialog is shown.
        contractErrorDialog?.dismiss()
        contractErrorDialog = TalvovioAlertDialogBuilder(this)
                .setMessage(getString(R.string.error_dialog_message))
                .setTitle(getString(R.string.error_dialog_header))
                .setCancelable(false)
                .setPositiveButtonText(getString(R.string.dialog_retry)) { di ->
                    di.dismiss()
                    // Retry selects the same contract again, which can lead to another
                    // ShowContractError or to OpenContractDetails.
                    viewModel.selectContract(contractId)
                }
                .setNegativeButtonText(getString(R.string.dialog_negative)) {
                    viewModel.retry()
                }
                .create()
        contractErrorDialog?.show()
    }

    private fun openContractDetails(contractId: String) {
        val detailsIntent = Intent(this, ContractDetailsActivity::class.java)
        // The details screen receives the contract id under this literal key.
        detailsIntent.putExtra("contract id", contractId)

        // Starts a fresh ContractsActivity with the details screen on top of it, so Back from the
        // details lands on a contracts list.
        TaskStackBuilder.create(this)
                .addNextIntent(Intent(baseContext, ContractsActivity::class.java))
                .addNextIntent(detailsIntent).startActivities()
    }

    private fun dismissDialogs() {
        contractErrorDialog?.dismiss()
        errorDialog?.dismiss()
    }

    private fun showErrorDialog() {
        // Created lazily on first need; later calls reuse the same instance.
        if (errorDialog == null) {
            errorDialog = TalvovioAlertDialogBuilder(this)
                    .setMessage(getString(R.string.error_dialog_message))
                    .setTitle(getString(R.string.error_dialog_header))
                    .setCancelable(false)
                    .setPositiveButtonText(getString(R.string.dialog_retry)) { retryLoading(it) }
                    .setNegativeButtonText(getString(R.string.dialog_negative)) { dismissAndFinish(it) }
                    .create()
        }
        // Shows the dialog only if it is not already visible, so repeated ShowErrorDialog actions
        // do not stack.
        if (errorDialog?.isShowing == false) {
            errorDialog?.show()
        }
    }

    private fun retryLoading(inf: DialogInterface) {
        inf.dismiss()
        viewModel.retry()
    }

    private fun dismissAndFinish(inf: DialogInterface) {
        inf.dismiss()
        finish()
    }

    /**
     * Sends one impression event per contract, carrying its tariff name and status.
     */
    private fun trackPrimaryContracts(contracts: List<ContractItem>) {
        contracts.forEach {
            tracking.trackEvent("kundeninfo", TrackingEventType.Impression, "verfügbare Vertragsinfos", mapOf(
                    "tarifname" to it.tariffName,
                    "status" to it.status
            ))
        }
    }

    /**
     * Sends the same category, action and attribute keys as trackPrimaryContracts, so secondary
     * contracts are indistinguishable in tracking.
     */
    private fun trackSecondaryContracts(contracts: List<ContractItem>) {
        contracts.forEach {
            tracking.trackEvent("kundeninfo", TrackingEventType.Impression, "verfügbare Vertragsinfos", mapOf(
                    "tarifname" to it.tariffName,
                    "status" to it.status
            ))
        }
    }

    fun navigateToDashboard() {
        // When nothing lies beneath this screen in the task, its own intent is retargeted to
        // DashboardActivity with CLEAR_TOP, so the user reaches the dashboard instead of leaving
        // the task. In both cases this screen finishes.
        if (isTaskRoot) {
            intent.component = ComponentName(this, DashboardActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
        }
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.logout, menu)
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.logout -> logout()
            android.R.id.home -> onBackPressed()
        }
        // Every item, including unknown ids, is reported as handled.
        return true
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the details screen counts as another screen
        // view.
        tracking.trackScreen("Verträge & Produkte", "Vertragsauswahl")
    }
}
