package de.talvovio.meincongstar.features.options

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.ui.dialogs.TalvovioAlertDialogBuilder
import de.talvovio.meincongstar.core.ui.dialogs.DialogHelper
import de.talvovio.meincongstar.core.util.observe
import de.talvovio.meincongstar.core.util.toDialogFlow
import obfuscated.BookedOptionDetailViewBinding
import de.talvovio.meincongstar.shared.util.TalvovioToast
import javax.inject.Inject

class BookedOptionDetailScreen(arguments: Bundle) : BaseScreen(arguments) {

    private val viewModel: BookedOptionDetailViewModel by viewModels()
    private lateinit var databinding: BookedOptionDetailViewBinding
    private var errorDialog: TalvovioAlertDialogBuilder.DialogWrapper? = null
    private var cancelDialog: TalvovioAlertDialogBuilder.DialogWrapper? = null

    @Inject
    lateinit var talvovioToast: TalvovioToast

    override val toolbar: Toolbar
        get() = databinding.bookedOptionDetailViewToolbar

    override val title: String?
        get() = string(R.string.booked_option_detail_view_title)

    override fun onCreateView(bundle: Bundle?): View {
        databinding = DataBindingUtil.inflate(layoutInflater, R.layout.booked_option_detail_view, null, false)

        databinding.lifecycleOwner = lifecycleOwner
        databinding.viewModel = viewModel

        viewModel.viewActions.observe(lifecycleOwner) { viewAction ->
            when (viewAction) {
                BookedOptionDetailViewModel.ViewAction.CLOSE_SCREEN -> finishScreen()
                BookedOptionDetailViewModel.ViewAction.SHOW_CONFIRM_DIALOG -> {
                    // Without a loaded option there is no name for the message, so the action is
                    // dropped.
                    val bookedOption = viewModel.bookedOption.value ?: return@observe
                    // A confirm dialog already on screen suppresses a second one when the action
                    // is emitted again.
                    if (cancelDialog?.isShowing == true) return@observe

                    val builder = TalvovioAlertDialogBuilder(context, lifecycleOwner)
                    builder.setMessage(stringWithArg(R.string.booked_option_cancel_option_confirmation, bookedOption.name))
                    builder.setTitle(string(R.string.booked_option_cancel_option_confirmation_title))
                    // Not cancelable, so the dialog closes only through its positive or negative
                    // button.
                    builder.setCancelable(false)
                    builder.setPositiveButton(
                        R.string.dialog_positive
                    ) { _, _ -> viewModel.cancelOption() }
                    builder.setDefaultNegativeButton()
                    val dialog = builder.build()
                    dialog.show()

                    cancelDialog = dialog
                }
                BookedOptionDetailViewModel.ViewAction.SHOW_SUCCESS_TOAST -> {
                    // A missing option name falls back to an empty string in the toast text.
                    val optionName = viewModel.optionName.value ?: ""
                    talvovioToast.show(
                        context, stringWithArg(R.string.booked_option_details_cancel_successful, optionName),
                        Toast.LENGTH_LONG
                    )
                }
                else -> {
                }
            }
        }

        viewModel.errorMessage.observe(lifecycleOwner) {
            // A null message means no error, so no dialog is built.
            if (it == null) return@observe
            // Only one error dialog at a time; repeated errors while it shows are ignored.
            if (errorDialog != null && errorDialog!!.isShowing) return@observe

            val builder = TalvovioAlertDialogBuilder(context, lifecycleOwner)
            builder.setMessage(it)
            builder.setTitle(R.string.error_dialog_header)
            builder.setCancelable(false)

            // Declining a retry leaves the screen, since the option details could not be loaded.
            builder.setNegativeButton(
                context.getString(R.string.dialog_negative)
            ) { _, _ -> finishScreen() }

            builder.setPositiveButton(
                R.string.dialog_retry
            ) { _, _ -> viewModel.retry() }

            val dialog = builder.build()
            dialog.show()

            errorDialog = dialog
        }

        DialogHelper.show(context, viewModel.uncommonErrorFlow.toDialogFlow(), lifecycleOwner)

        return databinding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        navigateBack()
        // Returning false after navigating back leaves the item unconsumed for other handlers.
        return false
    }

    /**
     * The last path segment is the option name, which is null if the option has not loaded yet.
     */
    override fun trackScreen() {
        Tracking.trackViewEvent(
            tracking,
            listOf(
                "vertrag",
                "optionen",
                "Gebuchte Option",
                viewModel.optionName.value
            )
        )
    }
}
