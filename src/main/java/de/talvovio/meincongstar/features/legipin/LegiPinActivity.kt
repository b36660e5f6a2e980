/*
 * Shows the user's legi PIN and lets them edit and save it, with all data and actions held in
 * LegiPinViewModel. onCreate binds the view model to the layout, observes three LiveData streams
 * and then starts the fetch. Changes to the lock state and the edit mode only invalidate the
 * options menu, which onPrepareOptionsMenu rebuilds from their current values. One-shot view
 * actions become a dialog, a toast, a hidden keyboard or closing the screen. The single
 * alertDialog field keeps at most one error or retry dialog on screen at a time.
 */
package de.talvovio.meincongstar.features.legipin

import android.content.DialogInterface
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import javax.inject.Inject
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.main.BaseActivity
import de.talvovio.meincongstar.shared.util.TalvovioToast
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialog
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialogBuilder
import obfuscated.LegiPinBinding

class LegiPinActivity : BaseActivity() {

    @Inject
    lateinit var talvovioToast: TalvovioToast

    val viewModel: LegiPinViewModel by viewModels()
    private var alertDialog: TalvovioAlertDialog? = null

    lateinit var binding: LegiPinBinding

    /*
     * Lifecycle
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LegiPinBinding.inflate(layoutInflater).also { setContentView(it.root) }
        // Without a lifecycle owner, LiveData expressions in the layout would not refresh when the
        // view model's values change.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        setupToolbar(binding.legiPinToolbar)
        enableUpNavigation()

        viewModel.contactDataLocked.observe(this) { isEditable ->
            onEditableChanged(isEditable)
        }

        viewModel.editMode.observe(this) { isEditing ->
            onEditingChanged(isEditing)
        }

        viewModel.nextViewActions.observe(this) {
            handleNextViewAction(it)
        }

        // The view model survives configuration changes, but this still runs on every creation, so
        // a rotation fetches the PIN again.
        viewModel.fetchLegiPin()
    }

    override fun onBackPressed() {
        // A null edit mode counts as not editing; while editing, back only leaves edit mode and
        // keeps the screen open.
        if (viewModel.editMode.value == true) {
            viewModel.toggleEditMode(false)
        } else {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        tracker.trackScreen(
                "meine Daten",
                "Legitimations-PIN"
        )
    }

    override fun onPause() {
        hideKeyboard()
        super.onPause()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_edit_legi_pin -> viewModel.toggleEditMode(true)
            R.id.action_save_legi_pin -> viewModel.submitLegiPin()
            // Up navigation finishes at once, even in edit mode, unlike back.
            android.R.id.home -> finish()
        }
        // Every item counts as handled, including unknown ids.
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Clearing before inflating keeps repeated invalidations from stacking duplicate items.
        menu.clear()
        menuInflater.inflate(R.menu.legi_pin, menu)

        val editIcon = menu.findItem(R.id.action_edit_legi_pin)
        val saveIcon = menu.findItem(R.id.action_save_legi_pin)
        // Only an explicit false counts as editable, so a null lock value gives the disabled icon.
        val isEditable = viewModel.contactDataLocked.value == false
        val isEditing = viewModel.editMode.value == true
        // An editable, idle screen gets the "enabled" edit icon and every other state the
        // "disabled" one.
        if (isEditable && !isEditing) {
            editIcon.icon = ContextCompat.getDrawable(this, R.drawable.ic_mode_edit_enabled)
        } else {
            editIcon.icon = ContextCompat.getDrawable(this, R.drawable.ic_mode_edit_disabled)
        }
        // Exactly one of the edit and save actions is visible at any time.
        editIcon.isVisible = !isEditing
        saveIcon.isVisible = isEditing

        return super.onPrepareOptionsMenu(menu)
    }

    /*
     * Binding
     */

    private fun onEditableChanged(isEditable: Boolean?) {
        // The menu reads the LiveData values itself, so the passed value is not needed here.
        invalidateOptionsMenu()
    }

    private fun onEditingChanged(isEditing: Boolean?) {
        invalidateOptionsMenu()
    }

    private fun handleNextViewAction(action: LegiPinViewModel.NextViewAction?) {
        when (action) {
            LegiPinViewModel.NextViewAction.FETCH_FAILED -> showRetryDialog()
            LegiPinViewModel.NextViewAction.LEGI_PIN_CHANGED -> showChangePinSuccess()
            LegiPinViewModel.NextViewAction.LEGI_PIN_CHANGE_FAILED -> showErrorDialog()
            LegiPinViewModel.NextViewAction.FINISH -> finish()
            LegiPinViewModel.NextViewAction.HIDE_KEYBOARD -> hideKeyboard()
            // A null action, such as an empty initial value, does nothing.
            null -> {}
        }
    }

    private fun showErrorDialog() {
        // Any showing dialog, error or retry, blocks this one, so the later request is dropped
        // rather than queued.
        if (alertDialog != null && alertDialog!!.isShowing) {
            return
        }

        alertDialog = TalvovioAlertDialogBuilder(this).setTitle(
                getString(R.string.legi_pin_error_dialog_title))
                .setMessage(getString(R.string.legi_pin_error_dialog_message))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.dialog_positive), null)
                .create()
        alertDialog?.show()
    }

    private fun showRetryDialog() {
        if (alertDialog != null && alertDialog!!.isShowing) {
            return
        }

        alertDialog = TalvovioAlertDialogBuilder(this).setTitle(
                getString(R.string.error_dialog_header))
                .setMessage(getString(R.string.error_dialog_message))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.dialog_retry), this::onRetryClicked)
                .setNegativeButton(getString(R.string.dialog_negative), this::onCancelClicked)
                .create()
        alertDialog?.show()
    }

    private fun onRetryClicked(dialog: DialogInterface) {
        viewModel.fetchLegiPin()
    }

    private fun onCancelClicked(dialog: DialogInterface) {
        // Cancelling the failed load closes the whole screen.
        finish()
    }

    private fun showChangePinSuccess() {
        talvovioToast.show(this, getString(R.string.legi_pin_change_pin_success), Toast.LENGTH_LONG)
    }

}
