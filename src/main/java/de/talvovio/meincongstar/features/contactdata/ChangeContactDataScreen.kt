package de.talvovio.meincongstar.features.contactdata

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.network.mars.addresscheck.ValidatedAddress
import obfuscated.Tracker
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.ui.dialogs.TalvovioAlertDialogBuilder
import de.talvovio.meincongstar.core.ui.dialogs.ValidatedAddressDialog
import de.talvovio.meincongstar.core.ui.viewModels
import de.talvovio.meincongstar.core.util.collectWithLifecycle

import java.util.ArrayList

import de.talvovio.meincongstar.databinding.ChangeContactDataBinding
import de.talvovio.meincongstar.shared.util.TalvovioToast
import obfuscated.EmailInputFilter
import javax.inject.Inject
import obfuscated.ScreenDestination

class ChangeContactDataScreen(arguments: Bundle) : BaseScreen(arguments) {

    @Inject
    lateinit var talvovioToast: TalvovioToast

    private val viewModel by viewModels<ChangeContactDataViewModel>()
    private var saveErrorDialog: TalvovioAlertDialogBuilder.TalvovioDialog? = null
    private var loadErrorDialog: TalvovioAlertDialogBuilder.TalvovioDialog? = null

    lateinit var binding: ChangeContactDataBinding

    override fun onCreateView(bundle: Bundle?): View {
        binding = ChangeContactDataBinding.inflate(layoutInflater(), null, false).apply {
            lifecycleOwner = viewLifecycleOwner()
            viewModel = this@ChangeContactDataScreen.viewModel
        }

        // Setup validated address dialog
        ValidatedAddressDialog.setup(
            context = activity(),
            viewState = viewModel.addressCheckState,
            lifecycleOwner = viewLifecycleOwner(),
            setHouseNumberAddition = viewModel.houseNumberAdditionCallback,
            isMonline = false,
        )

        // Filter the characters typed into the e-mail field
        binding.changeContactDataEmailValue.filters = arrayOf(EmailInputFilter())


        // Every event is reset to None after handling, so a replayed value on re-collection does
        // not navigate or toast twice.
        collectWithLifecycle(viewModel.navigationEvent, viewLifecycleOwner()) { state ->
            when (state) {
                is ChangeContactDataViewModel.NavigationEvent.ShowAddressProposals -> {
                    val extras = Bundle().apply {
                        putParcelable("argument_original_address", state.originalAddress)
                        putParcelableArrayList(
                            "argument_proposed_addresses",
                            ArrayList(state.proposedAddresses)
                        )
                        putParcelable(
                            "argument_tracking_view_event",
                            Tracker.ViewEvent(
                                customerJourney = listOf("profil","adressueberpruefung"),
                            )
                        )
                    }
                    // The address proposal screen gets the original address, the proposed list
                    // copied into an ArrayList for the Bundle, and its own tracking journey.
                    navigator().push(ScreenDestination(ChangeContactDataViewModel::class, AddressProposalScreenFactory(), extras))
                }
                is ChangeContactDataViewModel.NavigationEvent.Finish -> {
                    // The success toast appears only for RESULT_OK; any other result code leaves
                    // the screen silently.
                    if (state.resultCode == Activity.RESULT_OK) {
                        talvovioToast.show(activity(), getString(R.string.change_contact_data_success), 1)
                    }
                    navigator().pop()
                }
                ChangeContactDataViewModel.NavigationEvent.None -> Unit
            }.also {
                // This runs for every branch, including None, because it is chained with also on
                // the whole when expression.
                viewModel.navigationEvent.value = ChangeContactDataViewModel.NavigationEvent.None
            }
        }

        collectWithLifecycle(viewModel.errorState, viewLifecycleOwner()) { errorState ->
            when (errorState) {
                is ChangeContactDataViewModel.ErrorState.LoadFailed -> {
                    // The load error dialog is built once and reused, so repeated LoadFailed
                    // states never stack dialogs; retry fetches again.
                    if (loadErrorDialog == null) {
                        loadErrorDialog = TalvovioAlertDialogBuilder(activity(), viewLifecycleOwner().lifecycleScope).apply {
                            setTitle(getString(R.string.error_dialog_header))
                            setMessage(getString(R.string.change_contact_data_load_call_failed))
                            dialogBuilder.setCancelable(false)
                            setPositiveButton(getString(R.string.dialog_positive)) { _, _ -> close() }
                            setNegativeButton(getString(R.string.dialog_retry)) { _, _ ->
                                viewModel.fetchData()
                            }
                        }.create()
                    }

                    // Shows the dialog only when it is not already visible; a null dialog is
                    // treated as not showing.
                    if (loadErrorDialog?.isShowing != true) loadErrorDialog?.show()
                }
                is ChangeContactDataViewModel.ErrorState.SaveFailed -> {
                    // A new save error dialog is built on each failure because the message can
                    // differ, but only when the previous one is not still showing.
                    if (saveErrorDialog?.isShowing != true) {
                        // With a server message the formatted text includes it; without one a
                        // generic failure text is used.
                        val errorText = errorState.message?.let { message ->
                            formatString(R.string.change_contact_data_failed_400, message)
                        } ?: getString(R.string.change_contact_data_failed)
                        TalvovioAlertDialogBuilder(activity(), viewLifecycleOwner().lifecycleScope).apply {
                            setTitle(getString(R.string.error_dialog_header))
                            setMessage(errorText)
                            dialogBuilder.setCancelable(false)
                            setPositiveButton(getString(R.string.dialog_positive)) { _, _ -> close() }
                        }.create().also {
                            it.show()
                            saveErrorDialog = it
                        }
                    }
                }
                ChangeContactDataViewModel.ErrorState.None -> Unit
            }
        }

        // The first fetch runs after both collectors are registered, so a load error or event from
        // it is not missed.
        viewModel.fetchData()
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu) {
        menuInflater().inflate(R.menu.change_contact_data, menu)
    }
    override fun onBackNavigation() = close()

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_edit_contact_data_done) {
            // Nothing is sent while the form is invalid, yet the item still counts as handled and
            // returns true.
            if (viewModel.formValidator.isValid()) {
                // The address is built from the current field values with the last flag false,
                // then passed through the view model's address check before the update.
                val validatedAddress = viewModel.createAddressCheck(
                    ValidatedAddress(
                        viewModel.streetInput.text.value,
                        viewModel.cityInput.text.value,
                        viewModel.postCodeInput.text.value,
                        viewModel.houseNumberInput.text.value,
                        false,
                    )
                )
                viewModel.updateContactData(validatedAddress)
            }
            true
        } else {
            // Any other menu item is passed on as unhandled and false is returned.
            onOptionsItemNotHandled()
            false
        }
    }

    override fun onHide() = setHidden(true)

    override fun onShow() {
        setHidden(false)
        tracker().trackView(customerJourney = listOf("profil","kundendaten-aendern"))
    }

    override fun toolbar(): Toolbar = binding.changeContactDataToolbar

    override fun title(): String = getString(R.string.change_contact_data_title)
}
