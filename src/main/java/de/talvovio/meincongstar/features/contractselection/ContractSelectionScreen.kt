/*
 * Shows the contracts the user can choose from, bound to ContractSelectionViewModel through a
 * data-binding layout embedded in a composable. onCreateView inflates the binding, wires the
 * toolbar menu and observes two event streams from the view model. Dialog events show or hide an
 * error dialog for a failed selection or a failed load, or navigate away when there are no
 * contracts. Navigation events go straight to the nav controller. onShow decides whether to reload
 * the contracts, back navigation may close the whole task, and logout notifies every injected
 * logout listener before the user is logged out and sent to login.
 */
package de.talvovio.meincongstar.features.contractselection

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.lifecycleScope
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.ui.AbstractScreen
import kotlinx.coroutines.launch
import obfuscated.ContractSelectionBinding
import de.talvovio.injection.Injector
import obfuscated.LogoutListener
import obfuscated.NavRoute

class ContractSelectionScreen(arguments: Bundle) : AbstractScreen(arguments, false) {

    /**
     * Assigned in onCreateView; any access before that throws.
     */
    private lateinit var dataBinding: ContractSelectionBinding

    private val viewModel by createViewModel(ContractSelectionViewModel::class)

    /**
     * Kept so that HideDialogs can dismiss it and later load failures can reuse it.
     */
    private var loadingDialog: AlertDialog? = null

    /**
     * Replaced on every selection error.
     */
    private var errorDialog: AlertDialog? = null

    /**
     * This screen is where a contract gets selected, so it opens without one.
     */
    override fun isAdministrableContractRequired() = false

    /**
     * The list is a view layout; the navigation host shows it inside the screen's composable.
     */
    @Composable
    override fun Content() {
        // remember keeps the inflated view across recompositions, so onCreateView does not run
        // again on each one.
        embedView(remember { onCreateView(null) })
    }

    fun onCreateView(bundle: Bundle?): View {
        dataBinding = ContractSelectionBinding.inflate(layoutInflater)
        // Lets the layout's LiveData bindings update with the view's lifecycle.
        dataBinding.setLifecycleOwner(viewLifecycleOwner)

        dataBinding.contractsToolbar.setTitle(R.string.contracts_title)
        // The toolbar stands in the screen's layout: its menu is filled here and its taps go to onMenuItemSelected.
        onCreateOptionsMenu(dataBinding.contractsToolbar.menu)
        dataBinding.contractsToolbar.setOnMenuItemClickListener(::onMenuItemSelected)
        dataBinding.contractsList.isNestedScrollingEnabled = false

        dataBinding.setViewModel(viewModel)

        viewModel.dialogEvents.observe(viewLifecycleOwner) { dialogEvent ->
            val event = dialogEvent as ContractSelectionViewModel.ContractSelectionEvent
            when (event) {
                is ContractSelectionViewModel.ContractSelectionEvent.ContractSelectionError -> {

                    fun show() {

                        fun onRetryClick() {
                            // Retry repeats the selection for the same contract id that failed.
                            viewModel.chooseContractAndNavigate(event.contractId)
                        }

                        // Any earlier error dialog is dismissed first, so only one is on screen.
                        errorDialog?.dismiss()
                        val dialogWrapper =
                            AlertDialog.Builder(activity).apply {
                                setMessage(getStringRes(R.string.error_dialog_message))
                                setTitle(getStringRes(R.string.error_dialog_header))
                                // The dialog cannot be cancelled, so the user must choose retry or
                                // leave.
                                setCancelable(false)
                                setPositiveButton(getStringRes(R.string.dialog_retry)) { _, _ -> onRetryClick() }
                                // Leaving either pops this screen or closes the app, depending on
                                // popBackStackOrFinish.
                                setNegativeButton(getStringRes(R.string.dialog_negative)) { _, _ -> popBackStackOrFinish() }
                            }.create()
                        errorDialog = dialogWrapper
                        dialogWrapper.show()
                    }
                    show()
                }
                is ContractSelectionViewModel.ContractSelectionEvent.NoContracts -> {

                    fun show() {
                        navController.navigate("/postbox_not_contracts_info_screen")
                    }
                    show()
                }
                is ContractSelectionViewModel.ContractSelectionEvent.HideDialogs -> {

                    fun hideDialogs() {
                        // The dialogs are dismissed but their references are kept, so the loading
                        // dialog can be shown again on the next failure.
                        errorDialog?.dismiss()
                        loadingDialog?.dismiss()
                    }
                    hideDialogs()
                }
                is ContractSelectionViewModel.ContractSelectionEvent.LoadingContractsFailed -> {

                    fun show() {
                        // Built only once per screen; later load failures reuse the same dialog.
                        if (loadingDialog == null) {
                            loadingDialog =
                                AlertDialog.Builder(activity).apply {
                                    setMessage(getStringRes(R.string.error_dialog_message))
                                    setTitle(getStringRes(R.string.error_dialog_header))
                                    setCancelable(false)
                                    // Retry reloads the whole model rather than a single contract.
                                    setPositiveButton(getStringRes(R.string.dialog_retry)) { _, _ -> viewModel.refreshModel() }
                                    setNegativeButton(getStringRes(R.string.dialog_negative)) { _, _ -> popBackStackOrFinish() }
                                }.create()
                        }
                        loadingDialog?.let {
                            // Shown only when not already visible, so repeated failures do not
                            // stack dialogs.
                            if (!it.isShowing) {
                                it.show()
                                return@show
                            }
                        }
                        return
                    }
                    show()
                }
            }
        }

        viewModel.navigationEvents.observe(viewLifecycleOwner) { navEvent ->
            val navigationEvent = ContractSelectionViewModel.NavigationEvent::class.java.cast(navEvent)
            navController.navigate(navigationEvent.stackOperation)
        }

        // Starts the view model's subscriptions once the binding and both observers are in place.
        viewModel.subscribeToChanges()
        return dataBinding.root
    }

    override fun onShow() {
        val handle = viewModel.savedStateHandle
        // Contracts are reloaded unless the suppress flag is set; the flag is cleared afterwards.
        val shouldReload = handle.get<Boolean>("SUPPRESS_RELOADING_CONTRACTS") != true
        // With the flag set to true there is no reload; a missing or false flag triggers one.
        // Either way the flag is reset below, so the next onShow reloads.
        if (shouldReload) {
            viewModel.refreshModel()
        }
        handle.set("SUPPRESS_RELOADING_CONTRACTS", false)
        tracking.trackViewEvent(listOf("vertragsauswahl"))
    }

    override val title: String
        get() = getStringRes(R.string.contracts_title)

    override fun popBackStackOrFinish() {
        // finishAffinity closes this activity together with the activities below it in the task
        // that share its affinity.
        if (viewModel.closeAppOnBackNavigation) {
            activity.finishAffinity()
        } else {
            super.popBackStackOrFinish()
        }
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's home button behaves like back.
            android.R.id.home ->
                popBackStackOrFinish()
            R.id.logout -> {

                // Collect all registered logout listeners and notify them before logging out.
                val injector = Injector.get()
                // The binding map is scanned first; listener instances are gathered and notified
                // only afterwards.
                val list = ArrayList<LogoutListener>()
                run {
                    val bindings = ArrayList<Injector.ProviderWrapper<*>>()
                    for (value in injector.providers.values) {
                        val binding = value
                        val type = binding.type
                        // Only providers whose type is a Class assignable to LogoutListener are
                        // taken; other types are skipped.
                        if (type is Class<*> && LogoutListener::class.java.isAssignableFrom(type)) {
                            bindings.add(binding)
                        }
                    }
                    for (binding in bindings) {
                        // A provider that yields null is skipped.
                        val next = binding.get() as LogoutListener?
                        if (next != null) {
                            list.add(next)
                        }
                    }
                }
                val items = list.iterator()

                while (items.hasNext()) {
                    // Listeners are called one after another on the calling thread, in the order
                    // of the provider map.
                    items.next().onLogout()
                }
                // Logout runs after every listener has been notified; the login follows it.
                activity.lifecycleScope.launch {
                    injector.get<AuthRepository>().logoutUser()
                    navController.navigate(NavRoute("login", null))
                }
            }
        }

        // Every item is reported as handled, including ids not matched above.
        return true
    }

    fun onCreateOptionsMenu(menu: Menu) {
        activity.menuInflater.inflate(R.menu.logout, menu)
    }

}
