/*
 * Shows the customer data screen bound to CustomerDataViewModel and reacts to its one-shot UI
 * events and lock state. onCreateView inflates the binding, ties the loading dialog to the view
 * model's progress flag and message, and handles each uiEvent. After an event is handled it is set
 * back to Loading, which the handler treats as a no-op. The dialog event is the exception: its
 * button clears it instead. onResume observes customerContainerLocked, stores it in
 * contactDataLocked and rebuilds the toolbar menu, so the pencil icon and the edit action follow
 * the lock.
 */
package de.talvovio.meincongstar.features.customerdata

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.tracking.ScreenTracking
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.ui.dialogs.TalvovioAlertDialogBuilder
import de.talvovio.meincongstar.core.ui.dialogs.LoadingDialog
import de.talvovio.meincongstar.core.ui.viewModels
import de.talvovio.meincongstar.shared.ui.databinding.observeFlow
import de.talvovio.meincongstar.shared.util.TalvovioToast
import de.talvovio.meincongstar.shared.util.ExternalUrls
import javax.inject.Inject
import de.talvovio.meincongstar.databinding.MyDataCustomerDataBinding
import obfuscated.lifecycleScopeOf

class CustomerDataScreen(arguments: Bundle) : BaseScreen(arguments) {

    val viewModel: CustomerDataViewModel by viewModels()

    lateinit var binding: MyDataCustomerDataBinding

    /**
     * Held so that repeated dialog events do not stack dialogs, because a new one is only built
     * when none is showing.
     */
    var alertDialog: TalvovioAlertDialogBuilder.TalvovioDialog? = null

    /**
     * Starts as true, so the pencil looks disabled and editing is refused until the lock flow
     * reports false.
     */
    @Volatile
    var contactDataLocked: Boolean = true

    @Inject
    lateinit var externalUrls: ExternalUrls
    @Inject
    lateinit var talvovioToast: TalvovioToast

    override fun onCreateView(bundle: Bundle?): View {
        binding = MyDataCustomerDataBinding.inflate(layoutInflater, null, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        LoadingDialog.observe(
            mainActivity(),
            viewModel.progressFlag,
            viewLifecycleOwner,
            viewModel.progressMessage,
            false
        )
        // Loading serves as the cleared resting value, so its branch does nothing.
        observeFlow(viewModel.uiEvent, viewLifecycleOwner) { event ->
            when (event) {
                // Leads to the same route the enabled pencil uses.
                CustomerDataViewModel.UiEvent.Dismissed -> {
                    navigator().navigate("change_contact_data")
                }
                CustomerDataViewModel.UiEvent.Loading -> {}
                is CustomerDataViewModel.UiEvent.ShowMailVerificationErrorDialog -> {
                    // "!= true" covers both a null dialog and one that is not showing.
                    if (alertDialog?.isShowing() != true) {
                        val errorLabel = getString(event.errorResId)
                        alertDialog = TalvovioAlertDialogBuilder(mainActivity(), lifecycleScopeOf(viewLifecycleOwner)).run {
                            setTitle(getString(R.string.my_data_mail_verification_message_title))
                            setMessage(errorLabel)
                            // Non-cancelable, so only the positive button can close it, and that
                            // button is what clears the event.
                            dialogBuilder.setCancelable(false)
                            setPositiveButton(getString(R.string.my_data_mail_verification_message_button)) {
                                viewModel.uiEvent.value = CustomerDataViewModel.UiEvent.Loading
                            }
                            create()
                        }.also { it.show() }
                    }
                }
                // Opens the contact page from the string resources through externalUrls.
                CustomerDataViewModel.UiEvent.Idle -> {
                    val contactUrl = getString(R.string.contact_url)
                    getString(R.string.data_locked_contact_page_title)
                    externalUrls.openUrl(
                        mainActivity(),
                        contactUrl,
                        null
                    )
                }
            }
            // When the uiEvent applied was the dialog, don't clear it, as it will be cleared when the
            // dialog is dismissed through the button callback
            if (event !is CustomerDataViewModel.UiEvent.ShowMailVerificationErrorDialog) {
                // Clearing the stored event keeps it from being handled a second time when a new
                // observer attaches, for example after the view is recreated.
                viewModel.uiEvent.value = CustomerDataViewModel.UiEvent.Loading
            }
        }
        return binding.root
    }

    /**
     * Called by the framework and again from the lock observer in onResume. Clearing first keeps
     * repeated calls from duplicating menu items.
     */
    override fun onCreateOptionsMenu(menu: Menu) {
        menu.clear()
        menuInflater.inflate(R.menu.contact_data, menu)

        val pencilItem = menu.findItem(R.id.action_edit_contact_data)
        // The icon is only visual, because onOptionsItemSelected checks the same flag before
        // allowing navigation.
        if (contactDataLocked) {
            pencilItem.icon = ContextCompat.getDrawable(mainActivity(), R.drawable.ic_mode_edit_disabled)
        } else {
            pencilItem.icon = ContextCompat.getDrawable(mainActivity(), R.drawable.ic_mode_edit_enabled)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                navigateBack()
            }
            R.id.action_edit_contact_data -> {
                if (contactDataLocked) {
                    talvovioToast.show(mainActivity(), getString(R.string.change_contact_data_not_allowed), Toast.LENGTH_LONG)
                } else {
                    navigator().navigate("change_contact_data")
                }
            }
        }
        // Reports every item as handled, including ids not matched above.
        return true
    }

    override fun onPause() {
        setScreenActive(animate = true)
    }

    override fun onResume() {
        setScreenActive(animate = false)

        // Registers an observer bound to viewLifecycleOwner each time the screen resumes. A null
        // lock value is treated as locked.
        observeFlow(viewModel.customerContainerLocked, viewLifecycleOwner) { locked ->
            contactDataLocked = locked ?: true
            // Rebuilds the toolbar menu directly so the pencil icon reflects the new lock state.
            onCreateOptionsMenu(getToolbar().menu)
        }

        ScreenTracking.trackScreen(screenTracker, listOf("profil", "kundendaten"))
    }

    /**
     * Depends on binding, so it is only valid after onCreateView has run.
     */
    override fun getToolbar(): Toolbar = binding.myDataCustomerToolbar

    override fun getTitle(): String = getString(R.string.my_data_customer_data_title)
}
