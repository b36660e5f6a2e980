/*
 * Lets the user edit contact data, including e-mail with a repeat field that can be hidden, and
 * checks a postal address against proposals. onCreate binds the view model, shows a progress
 * dialog driven by its loading flow, and collects two state flows, one for navigation and one for
 * dialogs. After each event is handled, the activity writes the flow's idle value back so the
 * event is not acted on again. Address proposals open SelectAddressActivity with request code 3,
 * and onActivityResult passes the chosen address back to the view model. The done menu item saves
 * through writeContactData.
 */
package de.talvovio.meincongstar.features.changecontactdata

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import de.talvovio.meincongstar.databinding.ChangeContactDataBinding
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.addresscheck.AddressToCheck
import de.talvovio.meincongstar.features.addresscheck.SelectAddressActivity
import de.talvovio.meincongstar.features.addresscheck.mars.AddressProposal
import de.talvovio.meincongstar.features.addresscheck.mars.ValidatedAddress
import de.talvovio.meincongstar.features.main.BaseActivity
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.core.util.collectWithLifecycle
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioProgressDialog
import obfuscated.EmailInputFilter
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialog
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialogBuilder

class ChangeContactDataActivity : BaseActivity() {

    lateinit var binding: ChangeContactDataBinding
    private val viewModel: ChangeContactDataViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.change_contact_data)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // Both e-mail fields share the same input filter.
        val filters = arrayOf<InputFilter>(EmailInputFilter())
        binding.changeContactDataEmailValue.filters = filters
        binding.changeContactDataEmailRepetitionValue.filters = filters

        // The dialog's visibility follows viewModel.loading, and its text follows progressMessage.
        TalvovioProgressDialog.showWithFlowMessage(this, viewModel.loading, this, viewModel.progressMessage, false)

        // navigation is a mutable flow whose value this activity also sets. Handling both the
        // proposal screen and the navigate-up result here keeps the view model free of activity
        // references.
        viewModel.navigation.collectWithLifecycle(this) { event ->
            when (event) {
                is ChangeContactDataViewModel.UiEvent.SelectAddress -> openAddressSelection(
                    event.originalAddressToCheck,
                    event.addressProposals
                )
                is ChangeContactDataViewModel.UiEvent.NavigateUp -> finishWithResult(event.result)
                ChangeContactDataViewModel.UiEvent.Idle -> {}
            }
            // Writing Idle back makes the next emission Idle, which the when block skips. A
            // handled event therefore stays in the flow for at most one pass.
            viewModel.navigation.value = ChangeContactDataViewModel.UiEvent.Idle
        }
        viewModel.dialogState.collectWithLifecycle(this) { event ->
            when (event) {
                ChangeContactDataViewModel.DialogEvent.ShowGenericError -> showLoadFailed()
                is ChangeContactDataViewModel.DialogEvent.ShowErrorPopUp -> showChangeFailed(event.message)
                ChangeContactDataViewModel.DialogEvent.None -> {}
            }
            // Same reset pattern as navigation: writing None stops an error dialog from opening
            // again for the same event.
            viewModel.dialogState.value = ChangeContactDataViewModel.DialogEvent.None
        }

        // Data is fetched only after both collectors are registered.
        viewModel.fetchData()
        // Shows or hides the e-mail repetition field whenever the view model's flag changes.
        viewModel.emailRepetitionVisible.observe(this) { visible -> showEmailRepetition(visible) }
    }

    /**
     * The load-failure dialog is built once and reused. The change-failure dialog is rebuilt each
     * time because its message can differ.
     */
    private var loadFailedDialog: TalvovioAlertDialog? = null
    private var changeFailedDialog: TalvovioAlertDialog? = null

    /**
     * Closes the screen.
     */
    private fun closeScreen() {
        finish()
    }

    private fun finishWithResult(resultCode: Int) {
        setResult(resultCode)
        finish()
    }

    private fun retryLoad() {
        viewModel.fetchData()
    }

    /**
     * The extra keys and request code 3 must match what SelectAddressActivity reads and what
     * onActivityResult checks.
     */
    private fun openAddressSelection(original: AddressToCheck, proposals: List<AddressProposal>) {
        Intent(this, SelectAddressActivity::class.java).apply {
            putExtra("argument_original_address", original)
            putParcelableArrayListExtra(
                "argument_proposed_addresses",
                ArrayList(proposals)
            )
            // Passes the screen names the selection screen uses for its view tracking.
            putExtra("argument_tracking_view_event", Tracking.ViewEvent(listOf("meine Daten", "Adressüberprüfung")))
            startActivityForResult(this, 3)
            @Suppress("DEPRECATION")
            overridePendingTransition(R.anim.slide_in_right, R.anim.do_nothing)
        }
    }

    /**
     * If data loading fails, we show a dialog with an
     * error-message and two buttons. One button closes the screen, the other attempts
     * to load the data again.
     */
    private fun showLoadFailed() {
        if (loadFailedDialog == null) {
            loadFailedDialog = TalvovioAlertDialogBuilder(this)
                .setTitle(getString(R.string.error_dialog_header))
                .setMessage(getString(R.string.change_contact_data_load_call_failed))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.dialog_positive)) { closeScreen() }
                .setNegativeButton(getString(R.string.dialog_retry)) { retryLoad() }
                .create()
        }
        // Shown only when not already visible, so retries that fail again do not stack dialogs.
        loadFailedDialog?.takeIf { !it.isShowing }?.show()
    }

    /**
     * If changing the contact data fails, we show another dialog, with the
     * detail message if one was given.
     * We use another dialog, because the button behaviour differs.
     */
    private fun showChangeFailed(msg: String?) {
        // While a change-failure dialog is on screen, later errors are ignored, including their
        // messages.
        if (changeFailedDialog != null && changeFailedDialog!!.isShowing) return

        // A null message gives the generic text. Otherwise the message is put into the format
        // string for the detailed text.
        val message: String = if (msg == null) {
            getString(R.string.change_contact_data_failed)
        } else {
            getString(R.string.change_contact_data_failed_400, msg)
        }

        changeFailedDialog = TalvovioAlertDialogBuilder(this)
            .setTitle(getString(R.string.error_dialog_header))
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(getString(R.string.dialog_positive)) { }
            .create()

        changeFailedDialog!!.show()
    }

    fun showEmailRepetition(enabled: Boolean) {
        // isShown is true only when the view and all its ancestors are visible, so no work is done
        // when the current state already matches.
        if (binding.changeContactDataEmailRepetitionTitle.isShown == enabled) return

        if (enabled) {
            binding.changeContactDataEmailRepetitionTitle.visibility = View.VISIBLE
            // Moves keyboard "next" navigation from the e-mail field to the repetition field.
            binding.changeContactDataEmailValue.nextFocusDownId = binding.changeContactDataEmailRepetitionValue.id
        } else {
            // Clearing the hidden field stops stale repeated input from staying in the form.
            binding.changeContactDataEmailRepetitionValue.text = null
            binding.changeContactDataEmailRepetitionTitle.visibility = View.GONE
            binding.changeContactDataEmailValue.nextFocusDownId = View.NO_ID
        }

        // Scroll to the bottom once the layout has changed.
        binding.changeContactDataScrollView.post {
            binding.changeContactDataScrollView.scrollTo(0, binding.changeContactDataScrollView.bottom)
        }
    }

    public override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.clear()
        menuInflater.inflate(R.menu.change_contact_data, menu)
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        trackingContext.trackScreen("meine Daten", "Kundendaten ändern")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the done item saves. Every other item, including home, goes through onBackPressed
        // and then the superclass.
        if (item.itemId == R.id.action_edit_contact_data_done) {
            viewModel.writeContactData()
            return true
        }
        this.onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both request code 3 and RESULT_OK are needed. A missing or null address extra is
        // ignored, so the view model's address stays unchanged.
        if (requestCode == 3 && resultCode == RESULT_OK) {
            val address =
                data?.getParcelableExtra<ValidatedAddress>("intent_extra_address_selection")
            if (address != null) {
                viewModel.selectAddress(address)
            }
        }
    }
}
