/*
 * Shows the shopping-cart step of a product change and turns the view model's request outcome into
 * navigation or an error dialog. onCreateView binds the view model to the inflated layout and ties
 * a loading dialog to its progress state. It then collects requestStatus: a success opens the
 * order confirmation screen with the new contract, and an error opens a dialog. After each
 * emission the status is set back to Idle. Toast messages from the view model are shown as long
 * toasts, and trackScreen sends one tracking event built from the current cart selection.
 */
package de.talvovio.meincongstar.features.productchange.shoppingcart

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import de.talvovio.libs.navigation.navigate
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.domain.ProductType
import de.talvovio.meincongstar.core.ui.ToolbarScreen
import de.talvovio.meincongstar.core.ui.dialogs.TalvovioAlertDialogBuilder
import de.talvovio.meincongstar.core.ui.dialogs.LoadingDialog
import de.talvovio.meincongstar.core.util.collectWithLifecycle
import de.talvovio.meincongstar.features.productchange.model.ProductChangeContract
import de.talvovio.meincongstar.features.productchange.model.ProductChangeRequestTrigger
import java.time.LocalDate
import de.talvovio.meincongstar.shared.util.TalvovioToast
import javax.inject.Inject
import obfuscated.ProductChangeShoppingCartBinding
import obfuscated.ScreenDestination
import obfuscated.SelectedItem
import obfuscated.formatDate
import obfuscated.navigationPathOf

class ProductChangeShoppingCartScreenOld(
    arguments: Bundle,
) : ToolbarScreen(arguments) {

    override val title: String
        get() = getString(R.string.product_change_shopping_cart_toolbar_title)

    override val toolbar: Toolbar
        get() = binding.productChangeShoppingCartToolbar

    val viewModel by viewModels<ProductChangeShoppingCartViewModelOld>()

    /**
     * Assigned in onCreateView; the toolbar getter reads it, so toolbar must not be accessed
     * before the view is created.
     */
    lateinit var binding: ProductChangeShoppingCartBinding

    @Inject
    lateinit var talvovioToast: TalvovioToast

    /**
     * Holds the last error dialog so a later error can dismiss it before showing a new one.
     */
    var alertDialog: TalvovioAlertDialogBuilder.TalvovioDialog? = null

    override fun onCreateView(savedInstanceState: Bundle?): View {
        binding = ProductChangeShoppingCartBinding.inflate(layoutInflater)

        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // The progress message is read once, when the dialog is bound; a message set after this
        // call is not passed here.
        LoadingDialog.bind(
            requireContext(),
            viewModel.progressState,
            viewLifecycleOwner,
            viewModel.progressMessage.value
        )

        viewModel.requestStatus.collectWithLifecycle(viewLifecycleOwner) {
            when (it) {
                is ProductChangeRequestTrigger.State.Success -> {
                    // The successor contract takes its name, active flag and type from the
                    // selected product, and its date from today's date formatted by formatDate.
                    val selectedProduct = viewModel.selectedProduct.delegate.value
                    val successorContract = ProductChangeContract.Successor(
                        selectedProduct.name,
                        viewModel.selectedProduct.delegate.value.code,
                        formatDate(LocalDate.now()),
                        selectedProduct.isActive,
                        selectedProduct.type
                    )
                    // The receiving screen has to read these exact keys, spaces included.
                    val bundle = Bundle().apply {
                        putParcelable("successor contract", successorContract)
                        putString("product name", viewModel.productInfo.value)
                    }
                    navController.navigate(
                        navigationPathOf(
                            SelectedItem("contract"),
                            ScreenDestination(bundle, "product_change_order_confirmation")
                        )
                    )
                }

                is ProductChangeRequestTrigger.State.Error -> {
                    // Closes a dialog from an earlier error so two error dialogs never stack.
                    if (alertDialog?.isShowing == true) alertDialog?.dismiss()
                    alertDialog = TalvovioAlertDialogBuilder(
                        requireContext(),
                        viewLifecycleOwner
                    ).apply {
                        // The dialog cannot be cancelled, so the user has to pick one of its
                        // buttons.
                        alertBuilder.setCancelable(false)
                        setMessage(it.message)
                        setTitle(getString(R.string.error_dialog_header))

                        // Retryable errors offer two buttons: the neutral one leaves the screen
                        // and the positive one sends the request again. Errors without retry only
                        // offer leaving.
                        if (it.allowRetry) {
                            setNeutralButton(getString(R.string.dialog_negative)) {
                                goBack()
                            }
                            setPositiveButton(getString(R.string.dialog_retry)) {
                                viewModel.onSendRequestClicked()
                            }
                        } else {
                            setPositiveButton(getString(R.string.dialog_positive)) {
                                goBack()
                            }
                        }
                    }.create()
                    alertDialog?.show()
                }

                else -> Unit
            }
            // Reset the trigger so the event is handled only once
            viewModel.requestStatus.value = ProductChangeRequestTrigger.State.Idle
        }

        viewModel.toast.collectWithLifecycle(viewLifecycleOwner) {
            talvovioToast.show(requireContext(), it, Toast.LENGTH_LONG)
        }

        return binding.root
    }

    /**
     * Any menu item, including the toolbar's up button, leaves the screen, and the method returns
     * false.
     */
    override fun onMenuItemSelected(item: MenuItem): Boolean {
        goBack()
        return false
    }

    /**
     * Builds index-aligned lists with one entry per cart item (additional SIMs, then options, then
     * the tariff) and sends them with page names as a single event.
     */
    override fun trackScreen() {
        val selectedProduct = viewModel.selectedProduct.delegate
        val selectedOptions = viewModel.selectedOptions
        val selectedAdditionalSims = viewModel.selectedAdditionalSims.delegate
        val trackingHelper = viewModel.productChangeTrackingHelper

        // Entries are ordered: additional SIMs, options, then the new tariff itself
        val productIds = selectedAdditionalSims.value.map { "" } +
            (selectedOptions.value.map { it.id } + listOf(selectedProduct.value.id))
        val productCategory = trackingHelper.getProductCategory(
            selectedProduct.value.name,
            selectedProduct.value.type
        )
        val categories = selectedAdditionalSims.value.map { "sim" } +
            (selectedOptions.value.map { "option_$productCategory" } + listOf(productCategory))
        val names = selectedAdditionalSims.value.map { "multisim" } +
            selectedOptions.value.map { it.name } + listOf(selectedProduct.value.name)
        val optionPrices = selectedOptions.value.map { it.price.toDouble() }
        val simPrices = selectedAdditionalSims.value.map { it.tariff.price.toDouble() }
        val monthlyPrice = selectedProduct.value.price.toDouble()
        val productName = selectedProduct.value.name
        val hasPartnerCard = viewModel.customerData.hasPartnerCard
        val flexTarifSelected = viewModel.isFlexSelected.delegate.value
        val productType = selectedProduct.value.type

        // Size is the number of SIMs plus options plus one for the tariff, so it is at least 1 and
        // size - 1 never goes negative.
        val size = productIds.size
        val businessCases = List(size) { "bk_tw" }
        val partnerCards = List(size) { if (hasPartnerCard) "1" else "0" }
        val clusters = List(size) { "mobilfunk" }
        // The term is 24 only for a non-flex tariff that is not prepaid; every other case gives 1.
        // For example, with 1 SIM and 2 options, size is 4 and durations are [1, 1, 1, 24].
        val duration = if (!flexTarifSelected && productType != ProductType.PRE_PAID) 24 else 1
        val durations = List(size - 1) { 1 } + listOf(duration)
        // Only the tariff entry's offer price is scaled by the term. For example, a monthly price
        // of 10.0 over 24 months gives 240.0, while SIMs and options keep their monthly prices.
        val offerPrices = simPrices + (optionPrices + listOf(duration * monthlyPrice))
        val monthlyPrices = simPrices + (optionPrices + listOf(monthlyPrice))
        val quantities = List(size) { 1 }
        val onetimePrices = List(size) { 0.0 }
        // The page-name path ends with the selected tariff's name.
        val pageNames = listOf("vertrag", "tarifwechsel", "bestelluebersicht", productName)

        trackingHelper.tracking.trackEvent(
            pageNames,
            mapOf(
                "product_status" to "add",
                "product_id" to productIds,
                "product_business_case" to businessCases,
                "product_partnercard" to partnerCards,
                "product_category" to categories,
                "product_cluster" to clusters,
                "product_name" to names,
                "product_quantity" to quantities,
                "product_duration" to durations,
                "product_offer_price" to offerPrices,
                "product_monthly_price" to monthlyPrices,
                "product_onetime_price" to onetimePrices
            )
        )
    }

}
