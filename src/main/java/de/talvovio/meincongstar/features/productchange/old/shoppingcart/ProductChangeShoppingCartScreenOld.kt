/*
 * Shows the older shopping-cart step of a product change and reacts to the view model's request
 * outcome. createView inflates and binds the layout, then collects triggerState: a confirmation
 * state builds a successor contract and navigates to the order confirmation, and a failure state
 * shows a blocking error dialog. Each handled state is reset to NoneState. The dialog buttons call
 * back into the view model (cancel, sendContractChange, finish). trackProductChangeTrigger reads
 * the same view model state to build parallel tracking lists.
 */
package de.talvovio.meincongstar.features.productchange.old.shoppingcart

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.ui.dialogs.TalvovioAlertDialogBuilder
import de.talvovio.meincongstar.core.ui.dialogs.DialogHelper
import de.talvovio.meincongstar.core.util.collectIn
import de.talvovio.meincongstar.features.productchange.old.model.ProductChangeBucket
import de.talvovio.meincongstar.features.productchange.old.model.ProductChangeRequestTrigger
import de.talvovio.meincongstar.shared.util.TalvovioToast
import obfuscated.DateFormatter
import javax.inject.Inject
import obfuscated.NavigationParameter
import obfuscated.NavigationPath
import obfuscated.NavigationRoute
import obfuscated.ProductChangeShoppingCartBinding
import java.time.LocalDate

class ProductChangeShoppingCartScreenOld(arguments: Bundle) : BaseScreen(arguments) {

    @Inject
    lateinit var talvovioToast: TalvovioToast

    private lateinit var binding: ProductChangeShoppingCartBinding

    val viewModel: ProductChangeShoppingCartViewModelOld by viewModels()

    private var alertDialog: TalvovioAlertDialogBuilder.DialogWrapper? = null

    /**
     * Builds three lists of the same length, 1 + options + additional SIMs: the product comes
     * first, then one entry per selected option, then one per SIM. With 2 options and 1 SIM, each
     * list has 4 entries.
     */
    override fun trackProductChangeTrigger() {
        val currentProduct = viewModel.selectedProduct.value
        val eVar38 = buildList {
            add(currentProduct.productId)
            addAll(viewModel.selectedOptions.value.map { it.optionId })
            // Each additional SIM adds an empty string, so this list stays the same length as
            // products and eVar8678.
            addAll(viewModel.selectedAdditionalSims.value.map { "" })
        }
        val products = buildList {
            val selectedProductPosCode = viewModel.trackingHelper.getPosCode(
                currentProduct.contractId, currentProduct.productType
            )
            add(selectedProductPosCode)
            // Every option entry uses the selected product's POS code with an "option_" prefix, so
            // two options give two identical strings.
            addAll(viewModel.selectedOptions.value.map { "option_$selectedProductPosCode" })
            addAll(viewModel.selectedAdditionalSims.value.map { "sim" })
        }
        val eVar8678 = buildList {
            add(currentProduct.contractId)
            addAll(viewModel.selectedOptions.value.map { option -> option.optionName })
            addAll(viewModel.selectedAdditionalSims.value.map { "multisim" })
        }
        // The price lists follow the order of the selected options and SIMs. Each price is
        // converted to Double for the tracking call.
        viewModel.trackingHelper.trackProductChange(
            contractId = currentProduct.contractId,
            prop42 = eVar38,
            prop44 = viewModel.productData.currentOptions,
            products = products,
            eVar8678 = eVar8678,
            eVar8679 = viewModel.flexSelected.value,
            productType = currentProduct.productType,
            eVar8680 = viewModel.selectedOptions.value
                .map { selectedOption -> selectedOption.price.toDouble() },
            eVar8681 = viewModel.selectedAdditionalSims.value
                .map { selectedAdditional -> selectedAdditional.product.price.toDouble() },
            eVar8682 = currentProduct.monthlyPrice.toDouble()
        )
    }

    override fun getToolbar(): Toolbar = binding.productChangeShoppingCartToolbar

    override fun getTitle(): String = this.getString(
        R.string.product_change_shopping_cart_toolbar_title
    )

    /**
     * binding must be assigned here before getToolbar is used, because it is a lateinit property.
     */
    override fun createView(savedInstance: Bundle?): View {
        binding =
            ProductChangeShoppingCartBinding.inflate(layoutInflater, null, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = lifecycleOwner

        DialogHelper.show(
            context,
            viewModel.productCode,
            lifecycleOwner,
            viewModel.headerText.value
        )

        // States arrive one at a time. Each is handled and then cleared to NoneState in the same
        // block.
        viewModel.triggerState.collectIn(lifecycleOwner) {
            when (it) {
                is ProductChangeRequestTrigger.ProductChangeState.NavigateToConfirmationState -> {
                    // The successor contract takes its id, flex flag, code and type from the
                    // currently selected product.
                    val contractId = viewModel.selectedProduct.value.contractId
                    val flexSelected = viewModel.selectedProduct.value.flexSelected
                    val productCode = viewModel.selectedProduct.value.productCode
                    // The request date is always today's date, formatted by DateFormatter.
                    val requestDate = DateFormatter.format(LocalDate.now())
                    val productType = viewModel.selectedProduct.value.productType

                    val successorContract = ProductChangeBucket.SuccessorContract(
                        contractId, productCode, requestDate, flexSelected, productType
                    )

                    // The confirmation destination reads these bundle keys, so the key strings
                    // must match there.
                    val args = Bundle().apply {
                        putParcelable("successor contract", successorContract)
                        putString("product name", viewModel.productName.value)
                    }
                    navController.navigate(
                        NavigationPath.of(
                            NavigationRoute("contract"),
                            NavigationParameter(args, "product_change_order_confirmation")
                        )
                    )
                }

                is ProductChangeRequestTrigger.ProductChangeState.ShowFailedState -> {
                    // Any dialog still showing from an earlier failure is dismissed first, so
                    // repeated failures do not stack dialogs.
                    alertDialog?.let { dialog ->
                        if (dialog.isShowing) dialog.dismiss()
                    }

                    val dialogBuilder = TalvovioAlertDialogBuilder(context, lifecycleOwner).apply {
                        // The dialog cannot be cancelled, so the user has to pick one of its
                        // buttons to leave it.
                        builder.setCancelable(false)
                        setMessage(it.message)
                        setTitle(getString(R.string.error_dialog_header))
                        // A retryable failure offers cancel and retry. A non-retryable one offers
                        // only a single positive button, which finishes.
                        if (it.allowRetry) {
                            setNegativeButton(getString(R.string.dialog_negative)) { onNegative() }
                            setPositiveButton(getString(R.string.dialog_retry)) { onRetry() }
                        } else {
                            setPositiveButton(getString(R.string.dialog_positive)) { onPositive() }
                        }
                    }
                    // The dialog is kept in alertDialog so the next failure state can dismiss it.
                    alertDialog = dialogBuilder.create()

                    alertDialog?.show()
                }

                is ProductChangeRequestTrigger.ProductChangeState.NoneState -> {}
            }
            // Resetting to NoneState marks the state as handled, so a later collection does not
            // navigate or show the dialog again for it.
            viewModel.triggerState.value = ProductChangeRequestTrigger.ProductChangeState.NoneState
        }

        viewModel.toastMessage.collectIn(lifecycleOwner) {
            talvovioToast.show(context, it, Toast.LENGTH_LONG)
        }

        return binding.root
    }

    /**
     * Method to use in [alertDialog]'s negative button.
     */
    private fun onNegative() {
        viewModel.cancel()
    }

    /**
     * Method to use in [alertDialog]'s retry button.
     */
    private fun onRetry() {
        viewModel.sendContractChange()
    }

    /**
     * Any menu item navigates back, and the method returns false afterwards.
     */
    override fun onMenuItemClicked(item: MenuItem): Boolean {
        navigateBack()
        return false
    }

    /**
     * Method to use in [alertDialog]'s positive button.
     */
    private fun onPositive() {
        viewModel.finish()
    }
}
