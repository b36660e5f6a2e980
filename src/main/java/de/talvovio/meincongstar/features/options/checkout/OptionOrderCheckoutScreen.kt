/*
 * Drives the screen that confirms an option order by turning the view model's events into UI
 * actions. A close event navigates back. A successful order shows a long toast. An error opens a
 * retry dialog that cannot be cancelled. A network error shows an error toast and is then cleared.
 * Observers are registered first, then the binding is inflated and bound to the view model and
 * view lifecycle. Shared dialog events from the view model are handed to DialogHelper.
 */
package de.talvovio.meincongstar.features.options.checkout

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.widget.Toolbar

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.ui.dialogs.TalvovioAlertDialogBuilder
import de.talvovio.meincongstar.core.ui.dialogs.DialogHelper
import androidx.lifecycle.asLiveData

import de.talvovio.meincongstar.shared.util.TalvovioToast
import obfuscated.ExternalUrlOpener
import javax.inject.Inject
import obfuscated.OptionOrderCheckoutBinding

class OptionOrderCheckoutScreen(arguments: Bundle) : BaseScreen(arguments) {

    @Inject
    lateinit var talvovioToast: TalvovioToast

    @Inject
    lateinit var navigator: ExternalUrlOpener

    lateinit var dataBinding: OptionOrderCheckoutBinding
    val viewModel: OptionOrderCheckoutViewModel by viewModels()
    private var currentDialog: TalvovioAlertDialogBuilder.DialogWrapper? = null

    /**
     * The title comes from the view model, so it reflects whatever screenTitle holds when the base
     * screen asks for it.
     */
    override fun getTitle(): String? = viewModel.screenTitle

    /**
     * dataBinding is lateinit and is assigned in onCreateView, so calling this before the view is
     * created throws.
     */
    override fun getToolbar(): Toolbar? = dataBinding.confirmOrderToolbar

    /**
     * Any menu item, not just the toolbar's up button, navigates back, and the method always
     * reports the item as unhandled.
     */
    override fun onMenuItemSelected(item: MenuItem): Boolean {
        navigateBack()
        return false
    }

    override fun onCreateView(savedInstanceState: Bundle?): View {
        viewModel.onCloseScreen.observe(viewLifecycleOwner) {
            navigateBack()
        }

        viewModel.onOrderSuccess.observe(viewLifecycleOwner) {
            talvovioToast.show(requireContext(), getString(R.string.confirm_order_success), Toast.LENGTH_LONG)
        }

        viewModel.onError.observe(viewLifecycleOwner) { error ->
            if (error != null && (currentDialog == null || !currentDialog!!.isShowing)) {
                currentDialog = TalvovioAlertDialogBuilder(requireContext(), viewLifecycleOwner).apply {
                    setMessage(error)
                    setTitleRes(R.string.error_dialog_header)
                    // Without cancel, the user has to pick either back (negative) or retry
                    // (positive).
                    dialogBuilder.setCancelable(false)
                    setNegativeButton(requireContext().getString(R.string.dialog_negative)) {
                        navigateBack()
                    }
                    setPositiveButton(R.string.dialog_retry) {
                        // Retry starts the order again through the view model; a repeated failure
                        // arrives as a new onError value and reopens the dialog.
                        viewModel.onOrder()
                    }
                }.build()

                currentDialog!!.show()
            }
        }

        viewModel.onNetworkError.observe(viewLifecycleOwner) { error ->
            if (error != null) {
                talvovioToast.showError(requireContext(), error, Toast.LENGTH_LONG)
                // Resetting to null stops a re-attached observer from getting the same error
                // again, since LiveData replays its latest value; the null check above skips this
                // reset emission.
                viewModel.onNetworkError.value = null
            }
        }

        dataBinding = OptionOrderCheckoutBinding.inflate(getInflater()).apply {
            viewModel = this@OptionOrderCheckoutScreen.viewModel
            lifecycleOwner = this@OptionOrderCheckoutScreen.viewLifecycleOwner
            executePendingBindings()
        }
        // The view model's dialog event flow is converted to LiveData and tied to the view
        // lifecycle, so dialogs stop with the view.
        DialogHelper.showSharedDialogJob(
            requireContext(),
            viewModel.onDialogEvent.asLiveData(),
            viewLifecycleOwner
        )
        return dataBinding.root
    }

    override fun onShow() {
        // The view event path ends with the view model's trackingName, so each booked option is
        // tracked under its own name.
        tracking.trackViewEvent(listOf("vertrag", "optionen", "Option buchen", viewModel.trackingName))
    }

}
