/*
 * Confirmation screen for a finished product change. It hands its own view model to the base
 * screen as the status view model and appends a done button bound to that same instance. It also
 * refreshes the selected contract in the background and sends a success tracking event.
 */
package de.talvovio.meincongstar.features.productchange.old.orderconfirmation

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.databinding.ProductChangeOrderStatusDoneButtonBinding
import de.talvovio.meincongstar.features.productchange.old.orderstatus.ProductChangeOrderStatusViewModelOld
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import de.talvovio.meincongstar.core.ui.AbstractScreen
import obfuscated.Logger

class ProductChangeOrderConfirmationScreenOld(arguments: Bundle) :
    AbstractScreen(arguments) {

    private val viewModel: ProductChangeOrderConfirmationViewModelOld by viewModels()

    override fun refreshContract() {
        viewModel.apply {
            // The loading flag is raised synchronously before the coroutine starts. The refresh
            // then runs on GlobalScope, so it is not cancelled along with this screen.
            selectedContractRepository.contractState.isLoading.value = true
            GlobalScope.launch {
                try {
                    selectedContractRepository.refreshSelectedContract(0)
                } catch (e: Exception) {
                    // Any exception from the refresh is caught here and passed to Logger.error, so
                    // it does not escape the coroutine.
                    Logger.error(e, "Updating contract information failed.")
                }
            }
        }
    }

    /**
     * The last path segment is the contract number, or "_" when it is null, e.g. [vertrag,
     * tarifwechsel, erfolgreiche-buchung, _].
     */
    override fun trackConfirmation() = tracking.trackViewEvent(
        listOf(
            "vertrag",
            "tarifwechsel",
            "erfolgreiche-buchung",
            viewModel.contractNumber ?: "_"
        )
    )

    override val statusViewModel: ProductChangeOrderStatusViewModelOld
        get() = viewModel

    override fun getTitle(): String = getString(R.string.empty)

    override fun onPrimaryAction() = viewModel.navigateToDashboard()

    override fun onCreateView(savedInstanceState: Bundle?): View {
        // super builds the view and binding first. The button is inflated with the container only
        // for layout params and with attachToRoot false, because addView attaches it.
        return super.onCreateView(savedInstanceState).also {
            binding.productChangeOrderStatus.apply {
                addView(
                    DataBindingUtil.inflate<ProductChangeOrderStatusDoneButtonBinding>(
                        layoutInflater,
                        R.layout.product_change_order_status_done_button,
                        this,
                        false
                    ).apply {
                        lifecycleOwner = viewLifecycleOwner
                        viewModel = this@ProductChangeOrderConfirmationScreenOld.viewModel
                    }.root
                )
            }
        }
    }

    companion object
}
