/*
 * Shows one booked option through a data-bound view model and turns the view model's view actions
 * into dialogs or a toast. onCreate binds the layout, starts a refresh and observes viewAction,
 * which handleViewAction maps to a confirm, failure or retry dialog, or a success toast. Dialog
 * buttons call back into the view model (cancelOption, refresh) or log out. The dialog field is
 * shared by all three dialogs. Back navigation is held back while isBusy is true.
 */
package de.talvovio.meincongstar.features.options.classic

import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.main.BaseActivity
import de.talvovio.meincongstar.shared.domain.BookedOption
import de.talvovio.meincongstar.shared.util.TalvovioToast
import de.talvovio.meincongstar.databinding.BookedOptionDetailViewBinding
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialog
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialogBuilder
import javax.inject.Inject

class BookedOptionDetailActivity : BaseActivity() {

    @Inject
    lateinit var talvovioToast: TalvovioToast

    val viewModel: BookedOptionDetailViewModel by viewModels()

    // Last dialog shown; dismissed before a new one is opened
    private var dialog: TalvovioAlertDialog? = null

    /**
     * A null action or any unlisted one falls to the empty else branch. The confirm dialog needs a
     * loaded bookedOption and is silently skipped while it is null. The success toast uses an
     * empty name when optionName is null.
     */
    private fun handleViewAction(action: BookedOptionDetailViewModel.ViewAction?) {
        when (action) {
            BookedOptionDetailViewModel.ViewAction.SHOW_CONFIRM_DIALOG -> viewModel.bookedOption.value?.let { showCancelConfirmDialog(it) }
            BookedOptionDetailViewModel.ViewAction.SHOW_FAILURE_MESSAGE -> showFailureDialog()
            BookedOptionDetailViewModel.ViewAction.SHOW_SUCCESS_MESSAGE -> showSuccessMessage(viewModel.optionName.value ?: "")
            BookedOptionDetailViewModel.ViewAction.SHOW_RETRY_POPUP -> showRetryDialog()
            else -> {}
        }
    }

    private fun onConfirmCancelClicked() {
        viewModel.cancelOption()
    }

    private fun onLogoutRequested() {
        logout()
    }

    private fun onRetryClicked() {
        viewModel.refresh()
    }

    /**
     * The dialog is not cancelable, so only a button closes it. Yes starts cancelOption, while No
     * has a null listener and just closes it.
     */
    fun showCancelConfirmDialog(bookedOption: BookedOption) {
        dialog?.dismiss()
        dialog = TalvovioAlertDialogBuilder(this)
            .setMessage(
                getString(
                    R.string.booked_option_cancel_option_confirmation,
                    bookedOption.name
                )
            )
            .setTitle(getString(R.string.booked_option_cancel_option_confirmation_title))
            .setCancelable(false)
            .setPositiveButton(R.string.dialog_positive) { onConfirmCancelClicked() }
            .setNegativeButton(R.string.dialog_negative, null)
            .create()
        // The !! cannot fail here because dialog was assigned on the line above.
        dialog!!.show()
    }

    fun showFailureDialog() {
        dialog?.dismiss()
        dialog = TalvovioAlertDialogBuilder(this)
            .setMessage(getString(R.string.booked_option_cancel_option_failed))
            .setTitle(getString(R.string.error_dialog_header))
            .setCancelable(false)
            .setPositiveButton(getString(R.string.dialog_positive), null)
            .create()
        dialog!!.show()
    }

    /**
     * Unlike the failure dialog, this one has no plain close button: the user must either log out
     * or retry, and retry reloads through refresh rather than repeating the cancel.
     */
    fun showRetryDialog() {
        dialog?.dismiss()
        dialog = TalvovioAlertDialogBuilder(this)
            .setMessage(getString(R.string.booked_option_cancel_option_failed))
            .setTitle(getString(R.string.error_dialog_header))
            .setCancelable(false)
            .setNegativeButton(R.string.open_link_dialog_logout) { onLogoutRequested() }
            .setPositiveButton(R.string.dialog_retry) { onRetryClicked() }
            .create()
        dialog!!.show()
    }

    fun showSuccessMessage(name: String) {
        talvovioToast.showSuccess(
            this,
            getString(R.string.booked_option_details_cancel_successful, name),
            Toast.LENGTH_LONG
        )
    }

    override fun onBackPressed() {
        // Comparing with == true treats a null isBusy as not busy, so back works before the value
        // is first set.
        if (viewModel.isBusy.value == true) {
            talvovioToast.showInfo(
                this,
                getString(R.string.confirm_cancel_sorry_busy),
                Toast.LENGTH_SHORT
            )
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Data binding is used to inject the view model instance directly into the view using an
        // instantiated variable.
        val binding = DataBindingUtil.setContentView<BookedOptionDetailViewBinding>(
            this,
            R.layout.booked_option_detail_view
        )
        // Without a lifecycle owner, LiveData bound in the layout would not push updates to the
        // views.
        binding.setLifecycleOwner(this)
        binding.setViewModel(viewModel)

        viewModel.refresh()
        setupToolbar(findViewById<Toolbar>(R.id.toolbar))

        viewModel.viewAction.observe(this) { action ->
            handleViewAction(action)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item, the toolbar's up button included, goes through onBackPressed, so the
        // busy check also applies there.
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so coming back from another screen tracks this screen again.
        tracker.trackScreen("Option buchen", "Gebuchte Option")
    }
}
