/*
 * Shows the change-bank-account form bound to ChangeBankAccountViewModel, with a progress dialog
 * fed by progressState and an error dialog fed by errorState. The done menu item hides the
 * keyboard and calls changeBankAccount only when the validator accepts the input. An error that
 * allows a retry offers a button that runs the request again and another that navigates back.
 * Other errors offer only a button that navigates back. The options menu exists only while the
 * screen is shown, and hiding the screen sends a tracking view event.
 */
package de.talvovio.meincongstar.features.changebankaccount

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.ui.dialogs.TalvovioAlertDialogBuilder
import de.talvovio.meincongstar.core.ui.dialogs.DialogHelper
import de.talvovio.meincongstar.core.util.observe
import de.talvovio.meincongstar.databinding.ChangeBankAccountBinding
import de.talvovio.meincongstar.shared.util.TalvovioToast
import javax.inject.Inject

class ChangeBankAccountScreen constructor(arguments: Bundle) : BaseScreen(arguments) {

    @Inject
    lateinit var talvovioToast: TalvovioToast

    val viewModel by viewModels<ChangeBankAccountViewModel>()

    private lateinit var binding: ChangeBankAccountBinding
    /**
     * Holds the error dialog currently on screen so a newer error can replace it. It is cleared
     * when that dialog is dismissed.
     */
    private var alertDialog: TalvovioAlertDialogBuilder.DialogWrapper? = null

    override fun getToolbar(): Toolbar {
        return binding.toolbar
    }

    override fun getTitle(): String {
        return getString(R.string.change_bank_account_title)
    }

    override fun onCreateView(savedInstanceState: Bundle?): View {
        binding = ChangeBankAccountBinding.inflate(getInflater())
        binding.viewModel = viewModel
        // Without a lifecycle owner, the binding would not follow updates of the view model's
        // observable fields.
        binding.lifecycleOwner = viewLifecycleOwner

        DialogHelper.show(activity, viewModel.progressState, viewLifecycleOwner)

        viewModel.errorState.observe(viewLifecycleOwner) {
            // A null error state shows no dialog and leaves any open one in place.
            if (it != null) {
                // Dismissing the previous dialog first keeps error dialogs from stacking.
                alertDialog?.dismiss()

                val builder = TalvovioAlertDialogBuilder(activity, viewLifecycleOwner)
                builder.setMessage(it.message)
                builder.setTitle(getString(R.string.error_dialog_header))
                // The dialog cannot be cancelled, so the user must pick one of its buttons.
                builder.dialogBuilder.setCancelable(false)
                builder.setOnDismissAction { alertDialog = null }
                if (it.allowRetry) {
                    // A retry calls changeBankAccount again without running the validator.
                    builder.setPositiveButton(getString(R.string.dialog_retry)) { _ ->
                        viewModel.changeBankAccount()
                    }
                    builder.setNegativeButton(getString(R.string.dialog_negative)) { _ ->
                        navigateBack()
                    }
                } else {
                    builder.setPositiveButton(getString(R.string.dialog_positive)) { _ ->
                        navigateBack()
                    }
                }
                // The dialog is stored before it is shown, so a later error can dismiss it.
                builder.build().also { dialog -> alertDialog = dialog }.show()
            }
        }

        return binding.root
    }

    override fun createMenu(menu: Menu) {
        val menuInflater = activity.menuInflater
        menuInflater.inflate(R.menu.change_bank_account, menu)
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                navigateBack()
                return true
            }

            R.id.action_edit_bank_account_done -> {
                hideKeyboard()

                // When validation fails, no request is sent.
                if (viewModel.validator.isValid()) {
                    viewModel.changeBankAccount()
                }

                return true
            }
        }
        // True is returned for every item, so each selection counts as handled here.
        return true
    }

    override fun onShow() {
        // The menu is enabled only while the screen is visible and is switched off again in
        // onHide.
        setHasOptionsMenu(true)
    }

    override fun onHide() {
        setHasOptionsMenu(false)

        // The view event is sent when the screen is hidden, with its path given as two segments.
        tracking.trackViewEvent(listOf("profil", "bankverbindung-aendern"))
    }
}
