package de.talvovio.meincongstar.features.contractselection

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import de.talvovio.libs.navigation.NavigationHelper
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.ui.dialogs.TalvovioAlertDialogBuilder
import de.talvovio.meincongstar.core.ui.dialogs.DialogHelper
import rx.android.schedulers.AndroidSchedulers
import obfuscated.CallbackClickListener
import obfuscated.ContractSelectionBinding
import obfuscated.DataBindingBase
import obfuscated.DialogClickListener
import obfuscated.Injector
import obfuscated.LogoutListener
import obfuscated.LogoutResultAction
import obfuscated.NegativeClickListener
import obfuscated.RetryClickListener
import obfuscated.TrackingUtils
import rx.schedulers.Schedulers

/**
 * Lists the user's contracts and reacts to the view model's dialog and navigation events.
 */
class ContractSelectionScreen(arguments: Bundle) : BaseScreen(arguments, false, 4) {

    private lateinit var dataBinding: ContractSelectionBinding

    private val viewModel by viewModels<ContractSelectionViewModel>()

    private var loadingDialog: TalvovioAlertDialogBuilder.DialogWrapper? = null

    private var errorDialog: TalvovioAlertDialogBuilder.DialogWrapper? = null

    override fun onCreateView(bundle: Bundle?): View {
        dataBinding =
            DataBindingBase.inflateInternal(
                inflater(),
                R.layout.contract_selection,
                null,
                false,
                null
            ) as ContractSelectionBinding
        // Needed so LiveData bound in the layout is observed with this screen's lifecycle.
        dataBinding.setLifecycleOwner(lifecycleOwner())

        dataBinding.contractsToolbar.setTitle(R.string.contracts_title)
        dataBinding.contractsList.isNestedScrollingEnabled = false

        DialogHelper.bindDialog(
            DialogHelper,
            requireActivity(),
            viewModel.dialogState,
            lifecycleOwner(),
            null,
            false,
            24
        )

        dataBinding.setViewModel(viewModel)

        viewModel.dialogEvents.observe(lifecycleOwner()) { dialogEvent ->
            val event = dialogEvent as ContractSelectionViewModel.ContractSelectionEvent
            when (event) {
                is ContractSelectionViewModel.ContractSelectionEvent.ContractSelectionError -> {

                    fun show() {

                        fun onRetryClick() {
                            // Retry selects the same contract again, using the id carried by the
                            // failed event.
                            viewModel.selectContract(event.contractId)
                        }

                        // A repeated selection failure replaces the previous error dialog instead
                        // of stacking a second one.
                        errorDialog?.dismiss()
                        val dialogWrapper =
                            TalvovioAlertDialogBuilder(requireActivity(), lifecycleOwner()).apply {
                                setMessage(getString(R.string.error_dialog_message))
                                setTitle2(getString(R.string.error_dialog_header))
                                builder.setCancelable(false)
                                setPositiveButton2(
                                    getString(R.string.dialog_retry),
                                    CallbackClickListener(7, ::onRetryClick)
                                )
                                setNegativeButton2(
                                    getString(R.string.dialog_negative),
                                    NegativeClickListener(3, this@ContractSelectionScreen)
                                )
                            }.build()
                        errorDialog = dialogWrapper
                        dialogWrapper.show()
                    }
                    show()
                }
                is ContractSelectionViewModel.ContractSelectionEvent.NoContracts -> {

                    fun show() {
                        val navigator = navigator()
                        NavigationHelper.navigate(navigator, "/postbox_not_contracts_info_screen", null, null, 6)
                    }
                    show()
                }
                is ContractSelectionViewModel.ContractSelectionEvent.HideDialogs -> {

                    fun hideDialogs() {
                        errorDialog?.dismiss()
                        loadingDialog?.dismiss()
                    }
                    hideDialogs()
                }
                is ContractSelectionViewModel.ContractSelectionEvent.LoadingContractsFailed -> {

                    fun show() {
                        // The loading-failure dialog is built once and reused; later failures only
                        // show it again if it is not already visible.
                        if (loadingDialog == null) {
                            loadingDialog =
                                TalvovioAlertDialogBuilder(requireActivity(), lifecycleOwner()).apply {
                                    setMessage(getString(R.string.error_dialog_message))
                                    setTitle2(getString(R.string.error_dialog_header))
                                    builder.setCancelable(false)
                                    setPositiveButton2(
                                        getString(R.string.dialog_retry),
                                        RetryClickListener(8, this@ContractSelectionScreen)
                                    )
                                    setNegativeButton2(
                                        getString(R.string.dialog_negative),
                                        DialogClickListener(5, this@ContractSelectionScreen)
                                    )
                                }.build()
                        }
                        loadingDialog?.let {
                            if (!it.isShowing()) {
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

        viewModel.navigationEvents.observe(lifecycleOwner()) { navEvent ->
            val navigationEvent = ContractSelectionViewModel.NavigationEvent::class.java.cast(navEvent)
            NavigationHelper.applyStackOperation(navigator(), navigationEvent.stackOperation)
        }

        // Subscribes only after all event observers above are registered, so events raised by the
        // subscription are not missed.
        viewModel.subscribeToChanges()
        return dataBinding.root
    }

    override fun onResume() {
        val handle = viewModel.savedStateHandle
        // Contracts are reloaded unless the suppress flag is set; the flag is cleared afterwards.
        val shouldReload = handle.get<Boolean>("SUPPRESS_RELOADING_CONTRACTS") != true
        if (shouldReload) {
            viewModel.refreshModel()
        }
        // Reset even when no reload happened, so suppression never outlasts a single resume.
        handle.set("SUPPRESS_RELOADING_CONTRACTS", false)
        Tracking.trackViewEvent(tracking(), TrackingUtils.screenEvent("vertragsauswahl"), null, 6)
    }

    override val toolbar: Toolbar
        get() = dataBinding.contractsToolbar

    override val titleText: String
        get() = getString(R.string.contracts_title)

    override fun onBackPressed() {
        // When this screen is the app's entry point, back closes the whole task rather than
        // returning to an earlier screen.
        if (viewModel.closeAppOnBackNavigation) {
            val activity = requireActivity()
            activity.finishAffinity()
        } else {
            super.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home ->
                onBackPressed()
            R.id.logout -> {
                val activity = hostActivity()

                // Collect all registered logout listeners and notify them before logging out.
                val injector = Injector.getInstance()
                // The lock guards the injector's binding map while it is scanned; listener
                // instances are gathered first and notified only after the lock is released.
                val lock = Injector.getLock()
                lock.lock()
                val list = ArrayList<LogoutListener>()
                try {
                    val bindings = ArrayList<Injector.Binding>()
                    for (value in injector.bindings.values) {
                        val binding = value as Injector.Binding
                        val type = binding.type()
                        // Only bindings declared with a plain class type are checked; a binding
                        // whose get returns null is skipped.
                        if (type is Class<*> && LogoutListener::class.java.isAssignableFrom(type)) {
                            bindings.add(binding)
                        }
                    }
                    for (binding in bindings) {
                        val next = binding.get() as LogoutListener?
                        if (next != null) {
                            list.add(next)
                        }
                    }
                } finally {
                    lock.unlock()
                }
                val items = list.iterator()

                while (items.hasNext()) {
                    items.next().onLogout()
                }
                // Logout runs on the io scheduler and its result is handled on the main thread,
                // after every listener has been notified.
                activity.authRepository.logout()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        LogoutResultAction(0, this)
                    )
            }
        }

        // Every item is reported as handled, including ids not matched above.
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu) {
        requireActivity().menuInflater.inflate(R.menu.logout, menu)
    }

}
