/*
 * Runs a screen for editing a customer's contact data by binding a layout to
 * ChangeContactDataViewModel and reacting to two of its flows. The navigation flow either leaves
 * the screen, with a toast on RESULT_OK, or opens an address selection screen for a result, and
 * each handled event is then reset to Idle. The dialog flow shows either a load-error dialog with
 * a retry button, built once and reused, or a one-off error pop-up. Loading starts when the view
 * is created, and the menu's done action asks the view model to write the data.
 */
package de.talvovio.meincongstar.features.changecontactdata

import android.app.Activity
import android.os.Bundle
import android.text.InputFilter
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.ui.dialogs.TalvovioAlertDialogBuilder
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioProgressDialog
import de.talvovio.meincongstar.core.util.collectWithLifecycle
import de.talvovio.meincongstar.features.changecontactdata.ChangeContactDataViewModel.DialogEvent
import de.talvovio.meincongstar.features.changecontactdata.ChangeContactDataViewModel.UiEvent

import java.util.ArrayList

import de.talvovio.meincongstar.databinding.ChangeContactDataBinding
import de.talvovio.meincongstar.shared.util.TalvovioToast
import obfuscated.EmailInputFilter
import obfuscated.StartForResult
import javax.inject.Inject

/**
 * This screen allows changing the contact data for customers.
 * The entered data is validated before it is sent.
 */
class ChangeContactDataScreen(arguments: Bundle) : BaseScreen(arguments, false) {

    /**
     * A NavigateUp event with RESULT_OK reads this field, so it must be injected before such an
     * event arrives.
     */
    @Inject
    lateinit var talvovioToast: TalvovioToast

    /**
     * Holds the most recently built error pop-up, and is used only to skip a new pop-up while that
     * one is still visible.
     */
    private var successDialog: TalvovioAlertDialogBuilder.DialogWrapper? = null
    /**
     * Created on the first ShowGenericError and reused afterwards, so repeated load failures show
     * one dialog rather than stacking new ones.
     */
    private var loadErrorDialog: TalvovioAlertDialogBuilder.DialogWrapper? = null

    private val viewModel by viewModels<ChangeContactDataViewModel>()

    /**
     * Assigned in onCreateView, so getToolbar must not be called before the view exists.
     */
    private lateinit var binding: ChangeContactDataBinding

    override fun getToolbar(): Toolbar {
        return binding.changeContactDataToolbar
    }

    override fun getTitle(): String {
        return getStringById(R.string.change_contact_data_title)
    }

    override fun onCreateView(savedInstanceState: Bundle?): View {
        // With a null parent and attachToParent false, the inflated view is handed back as the
        // root rather than attached here.
        binding = ChangeContactDataBinding.inflate(getInflater(), null, false)

        // Data-binding expressions that observe the view model follow the view's lifecycle, not
        // the screen's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // The progress dialog follows viewModel.loading and shows viewModel.progressMessage for as
        // long as the view lifecycle lasts.
        TalvovioProgressDialog.showWithFlowMessage(activity, viewModel.loading, viewLifecycleOwner, viewModel.progressMessage, false)

        // Assigning the array replaces any filters set in the layout, leaving only
        // EmailInputFilter.
        binding.changeContactDataEmailValue.filters = arrayOf<InputFilter>(EmailInputFilter())

        viewModel.navigation.collectWithLifecycle(viewLifecycleOwner) { navigation ->
            when (navigation) {
                is UiEvent.Idle -> {
                    // Nothing to do here
                }

                is UiEvent.NavigateUp -> {
                    // Only RESULT_OK shows the success toast; any other result navigates up
                    // without a message.
                    if (navigation.result == Activity.RESULT_OK) {
                        talvovioToast.show(activity, getStringById(R.string.change_contact_data_success), Toast.LENGTH_LONG)
                    }
                    navController.navigateUp()
                }

                is UiEvent.SelectAddress -> {
                    // The address screen receives the original address, the proposals copied into
                    // an ArrayList as putParcelableArrayList requires, and the tracking event for
                    // its own page.
                    navController.navigate(
                            StartForResult(ChangeContactDataViewModel::class.java, SelectAddressResultHandler(), Bundle().apply {
                                putParcelable("argument_original_address", navigation.originalAddressToCheck)
                                putParcelableArrayList("argument_proposed_addresses", ArrayList(navigation.addressProposals))
                                putParcelable(
                                    "argument_tracking_view_event",
                                    Tracking.ViewEvent(
                                        listOf(
                                            "profil",
                                            "adressueberpruefung"
                                        )
                                    )
                                )
                            })
                    )
                }
            }
            // Writing Idle back after every event means the flow's current value no longer carries
            // an event that was already handled.
            viewModel.navigation.value = UiEvent.Idle
        }

        // Error dialogs
        viewModel.dialogState.collectWithLifecycle(viewLifecycleOwner) { dialogEvent ->
            when (dialogEvent) {
                DialogEvent.None -> Unit
                is DialogEvent.ShowGenericError -> {
                    if (loadErrorDialog == null) {
                        // Built only once; later ShowGenericError events reuse this instance.
                        loadErrorDialog = TalvovioAlertDialogBuilder(activity, viewLifecycleOwner.lifecycleScope).apply {
                            setTitle(getStringById(R.string.error_dialog_header))
                            setMessage(getStringById(R.string.change_contact_data_load_call_failed))
                            dialogBuilder.setCancelable(false)
                            setPositiveButton(getStringById(R.string.dialog_positive)) {
                                // The positive button leaves the screen through the back
                                // dispatcher instead of just closing the dialog.
                                activity.onBackPressedDispatcher.onBackPressed()
                            }
                            setNegativeButton(getStringById(R.string.dialog_retry)) { dialogInterface ->
                                dialogInterface.dismiss()
                                // The dialog is dismissed before retrying, so if fetchData fails
                                // again the same instance passes the isShowing check and is shown
                                // again.
                                viewModel.fetchData()
                            }
                        }.build()
                    }

                    val errorDialog = loadErrorDialog
                    // Checking isShowing keeps a second event from showing an already visible
                    // dialog again.
                    if (errorDialog != null && !errorDialog.isShowing) {
                        errorDialog.show()
                    }
                }

                is DialogEvent.ShowErrorPopUp -> {
                    val currentDialog = successDialog

                    // Only show the dialog, if not already shown
                    if (currentDialog == null || !currentDialog.isShowing) {
                        val errorCode = dialogEvent.message

                        // A null message gives the generic failure text; otherwise the message is
                        // inserted into the formatted failure string.
                        val message = if (errorCode == null) {
                            getStringById(R.string.change_contact_data_failed)
                        } else {
                            getFormattedString(R.string.change_contact_data_failed_400, errorCode)
                        }

                        TalvovioAlertDialogBuilder(activity, viewLifecycleOwner.lifecycleScope).apply {
                            setTitle(getStringById(R.string.error_dialog_header))
                            setMessage(message)
                            dialogBuilder.setCancelable(false)
                            setPositiveButton(getStringById(R.string.dialog_positive)) { dialog ->
                                dialog.dismiss()
                            }
                        }.build().also {
                                it.show()
                                // Storing the pop-up lets the check above ignore further
                                // ShowErrorPopUp events while it is open.
                                successDialog = it
                            }
                    }
                }
            }
        }

        // Runs on every onCreateView, so a recreated view loads the data again.
        with(viewModel) { fetchData() }
        return binding.root
    }

    override fun createMenu(menu: Menu) {
        activity.menuInflater.inflate(R.menu.change_contact_data, menu)
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        // The done item triggers the write and consumes the event; any other item navigates back
        // and returns false.
        if (item.itemId == R.id.action_edit_contact_data_done) {
            viewModel.writeContactData()
            return true
        } else {
            navigateBack()
        }
        return false
    }

    override fun onShow() {
        // Enabling the options menu here is what lets createMenu add the done action.
        setHasOptionsMenu(true)
        // setSecureFlag(false) sets FLAG_SECURE while the screen is shown.
        setSecureFlag(false)

        // A view event is tracked each time the screen is shown, not only on its first creation.
        tracking.trackViewEvent(
            listOf(
                "profil",
                "kundendaten-aendern",
            )
        )
    }

    override fun onHide() {
        // The secure flag is cleared once the screen is hidden.
        setSecureFlag(true)
    }
}
