/*
 * Shows the user's contracts on a data-bound screen and turns ContractsViewModel output into UI
 * reactions. Creating the view starts the first load and subscribes to four streams. UI events
 * either close the dialogs, open the no-contracts screen, or show one of two error dialogs.
 * Navigation events are passed straight to navController, and every item in either contract list
 * sends an impression tracking event. The two error dialogs are kept in fields so that later
 * events can close or reuse them. Each resume reloads the list and sends a view event, and the
 * back action either ends the app task or falls back to the base behaviour.
 */
package de.talvovio.meincongstar.features.contracts

import android.content.DialogInterface
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.databinding.ContractsBinding
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialogBuilder
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialog
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioProgressDialog

class ContractsScreen(arguments: Bundle) : BaseScreen(arguments) {

    val viewModel: ContractsViewModel by viewModels()

    private lateinit var dataBinding: ContractsBinding
    private var contractErrorDialog: TalvovioAlertDialog? = null
    private var errorDialog: TalvovioAlertDialog? = null

    override val toolbar get() = dataBinding.contractsToolbar
    override val toolbarTitle get() = string(R.string.contracts_title)

    override fun navigateBack() {
        // When the view model sets this flag, finishAffinity closes this activity and the ones
        // below it in the task, so back leaves the app instead of popping this screen.
        if (viewModel.isCloseAppOnBackNavigation) {
            activity.finishAffinity()
        } else {
            super.navigateBack()
        }
    }

    override fun createView(savedInstanceState: Bundle?): View {
        dataBinding = ContractsBinding.inflate(layoutInflater)
        dataBinding.lifecycleOwner = viewLifecycleOwner

        dataBinding.contractsToolbar.setTitle(R.string.contracts_title)
        dataBinding.contractsList.isNestedScrollingEnabled = false

        // The progress dialog follows viewModel.refreshing for as long as the view lifecycle
        // lasts, so the view model alone decides when it shows and what text it has.
        TalvovioProgressDialog.showWithLiveText(
            activity,
            viewModel.refreshing,
            viewLifecycleOwner
        )

        viewModel.loadContracts()

        // Bindings
        dataBinding.setViewModel(viewModel)

        viewModel.uiEvents.observe(viewLifecycleOwner) {
            // A successful load closes any open error dialog. An empty result opens the info
            // screen. A load failure shows the shared retry dialog. A failed selection shows a
            // dialog tied to that contract id.
            when (it) {
                is ContractsViewModel.ViewEvent.ContractsAvailable -> dismissDialogs()
                is ContractsViewModel.ViewEvent.EmptyContracts -> navController.navigate("/postbox_not_contracts_info_screen")
                is ContractsViewModel.ViewEvent.LoadError2 -> showErrorDialog()
                is ContractsViewModel.ViewEvent.ContractSelectionError -> showContractErrorDialog(it.contractId)
            }
        }

        viewModel.navigationEvents.observe(viewLifecycleOwner) { navigationEvent ->
            navController.navigate(navigationEvent.path, arguments = navigationEvent.arguments)
        }

        // Every emission of the list sends one event per item, so a list that is emitted again is
        // tracked again.
        viewModel.administrableContractItems.observe(viewLifecycleOwner) { items ->
            items.forEach { item ->
                viewAndEventTracking.sendEvent(
                    category = "kundeninfo",
                    eventType = TrackingEventType.Impression,
                    eventName = "verfügbare Vertragsinfos",
                    customAttributes = mapOf(
                        "tarifname" to item.contractName,
                        "status" to item.statusText
                    )
                )
            }
        }

        viewModel.otherContractItems.observe(viewLifecycleOwner) { items ->
            items.forEach { item ->
                viewAndEventTracking.sendEvent(
                    category = "kundeninfo",
                    eventType = TrackingEventType.Impression,
                    eventName = "verfügbare Vertragsinfos",
                    customAttributes = mapOf(
                        "tarifname" to item.contractName,
                        "status" to item.statusText
                    )
                )
            }
        }

        return dataBinding.root
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.logout, menu)
        return true
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.logout -> {
                // Logout works by way of observeSessionExpired rather than by a direct call here.
                observeSessionExpired()
            }
            android.R.id.home -> navigateBack()
        }
        // Returns true for every item id, including ones that match neither branch, so all
        // selections count as consumed.
        return true
    }

    override fun onScreenResumed() {
        super.onScreenResumed()

        // The list is reloaded on every resume, not only on the first display.
        viewModel.onResumeReload()

        viewAndEventTracking.sendViewEvent(
            screenName = listOf("Verträge & Produkte", "Vertragsauswahl")
        )
    }

    private fun showContractErrorDialog(contractId: String) {
        // Any earlier contract dialog is closed before a new one is built, so the field always
        // refers to the dialog on screen.
        contractErrorDialog?.dismiss()
        contractErrorDialog = TalvovioAlertDialogBuilder(activity)
            .setMessage(string(R.string.error_dialog_message))
            .setTitle(string(R.string.error_dialog_header))
            .setCancelable(false)
            .setPositiveButtonText(string(R.string.dialog_retry)) { dialogInterface ->
                dialogInterface.dismiss()
                // Retry selects the same contract again using the id captured when this dialog was
                // built.
                viewModel.chooseContractAndNavigate(contractId)
            }
            .setNegativeButtonText(string(R.string.dialog_negative)) {
                // Declining does not retry the contract and instead reloads the whole list after a
                // delay.
                viewModel.reloadContractsAfterDelay()
            }
            .create()
        contractErrorDialog?.show()
    }

    private fun showErrorDialog() {
        // This dialog is built once and reused. The isShowing check keeps repeated load errors
        // from showing it twice.
        if (errorDialog == null) {
            errorDialog = TalvovioAlertDialogBuilder(activity)
                .setMessage(string(R.string.error_dialog_message))
                .setTitle(string(R.string.error_dialog_header))
                .setCancelable(false)
                // @formatter:off
                .setPositiveButtonText(string(R.string.dialog_retry)) { dialogInterface -> reloadContracts(dialogInterface) }
                .setNegativeButtonText(string(R.string.dialog_negative)) { dialogInterface -> dismissAndGoBack(dialogInterface) }
                // @formatter:on
                .create()
        }
        errorDialog?.let {
            if (!it.isShowing) {
                it.show()
            }
        }
    }

    private fun dismissDialogs() {
        // Both fields may still be null if their dialog was never built, so the safe calls skip
        // them.
        contractErrorDialog?.dismiss()
        errorDialog?.dismiss()
    }

    private fun reloadContracts(dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
        viewModel.reloadContractsAfterDelay()
    }

    private fun dismissAndGoBack(dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
        goBack()
    }

    companion object {
        const val DEFAULT_SPAN = 8
    }
}
