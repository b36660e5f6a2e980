/*
 * Shows a booked option's details and drives its cancellation by reacting to one-shot actions and
 * error messages from the view model. onCreateView inflates the data-bound layout, binds the view
 * model, and observes view actions, error messages and the busy state, all tied to the view
 * lifecycle. The view actions cover closing the screen, confirming the cancellation and showing a
 * success toast. The confirm dialog's positive button calls cancelOption and the error dialog's
 * calls retry, so the view model decides what follows. The two dialog fields stop a second copy of
 * either dialog from opening while the first is still visible.
 */
package de.talvovio.meincongstar.features.options

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.ui.dialogs.TalvovioAlertDialogBuilder
import de.talvovio.meincongstar.core.ui.dialogs.DialogHelper
import de.talvovio.meincongstar.databinding.BookedOptionDetailViewBinding
import de.talvovio.meincongstar.shared.util.TalvovioToast
import javax.inject.Inject

class BookedOptionDetailScreen(arguments: Bundle) : BaseScreen(arguments) {

    private val viewModel: BookedOptionDetailViewModel by viewModels()
    private lateinit var databinding: BookedOptionDetailViewBinding
    /**
     * The reference stays set after dismissal, so the guard relies on isShowing turning false
     * rather than on null.
     */
    private var errorDialog: TalvovioAlertDialogBuilder.DialogWrapper? = null
    private var cancelDialog: TalvovioAlertDialogBuilder.DialogWrapper? = null

    @Inject
    lateinit var talvovioToast: TalvovioToast

    override fun getToolbar(): Toolbar? = databinding.toolbar

    override fun getTitle(): String? = getString(R.string.booked_option_detail_view_title)

    override fun onCreateView(savedInstanceState: Bundle?): View {
        databinding = DataBindingUtil.inflate(getInflater(), R.layout.booked_option_detail_view, null, false)

        databinding.lifecycleOwner = viewLifecycleOwner
        databinding.setViewModel(viewModel)

        viewModel.viewActions.observe(viewLifecycleOwner) { viewAction ->
            when (viewAction) {
                BookedOptionDetailViewModel.ViewAction.CLOSE_SCREEN -> navigateBack()
                BookedOptionDetailViewModel.ViewAction.SHOW_CONFIRM_DIALOG -> {
                    // Without the loaded option there is no name for the confirmation text, so the
                    // action is dropped.
                    val bookedOption = viewModel.bookedOption.value ?: return@observe
                    if (cancelDialog?.isShowing == true) return@observe

                    val builder = TalvovioAlertDialogBuilder(requireContext(), viewLifecycleOwner)
                    builder.setMessage(getString(R.string.booked_option_cancel_option_confirmation, bookedOption.name))
                    builder.setTitle(getString(R.string.booked_option_cancel_option_confirmation_title))
                    // Non-cancelable, so the user must choose confirm or the default negative
                    // button, which only dismisses.
                    builder.dialogBuilder.setCancelable(false)
                    builder.setPositiveButton(
                        R.string.dialog_positive
                    ) { viewModel.cancelOption() }
                    builder.setDefaultNegativeButton { it.dismiss() }
                    val dialog = builder.build()
                    dialog.show()

                    cancelDialog = dialog
                }
                BookedOptionDetailViewModel.ViewAction.SHOW_SUCCESS_TOAST -> {
                    // A missing name gives a blank in the message, but the toast still shows.
                    val optionName = viewModel.optionName.value ?: ""
                    talvovioToast.show(
                        requireContext(), getString(R.string.booked_option_details_cancel_successful, optionName),
                        Toast.LENGTH_LONG
                    )
                }
            }
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) {
            // A null message means there is no error to show.
            if (it == null) return@observe
            if (errorDialog != null && errorDialog!!.isShowing) return@observe

            val builder = TalvovioAlertDialogBuilder(requireContext(), viewLifecycleOwner)
            builder.setMessage(it)
            builder.setTitleRes(R.string.error_dialog_header)
            builder.dialogBuilder.setCancelable(false)

            // Declining the retry leaves the screen instead of staying on the failed state.
            builder.setNegativeButton(
                requireContext().getString(R.string.dialog_negative)
            ) { navigateBack() }

            builder.setPositiveButton(
                R.string.dialog_retry
            ) { viewModel.retry() }

            val dialog = builder.build()
            dialog.show()

            errorDialog = dialog
        }

        DialogHelper.show(requireContext(), viewModel.isBusy, viewLifecycleOwner)

        return databinding.root
    }

    /**
     * Any menu item, whatever its id, navigates back.
     */
    override fun onMenuItemSelected(item: MenuItem): Boolean {
        navigateBack()
        return false
    }

    /**
     * Tracks a fixed path plus the option name, which is blank if the name has not loaded yet.
     */
    override fun onShow() {
        tracking.trackViewEvent(
            listOf(
                "vertrag",
                "optionen",
                "Gebuchte Option",
                viewModel.optionName.value.orEmpty()
            )
        )
    }
}
