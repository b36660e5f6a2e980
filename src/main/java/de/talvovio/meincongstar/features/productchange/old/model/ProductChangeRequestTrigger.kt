/*
 * Builds and sends a product change request from the choices made on the detail screen, then
 * reports the outcome to the screen. trigger wraps the whole job in one action created with
 * createActionWithProgress, which is given isLoading, and launches it in the caller's scope.
 * Inside the action, selected option ids, promotion ids, extra SIMs and an optional bank account
 * change are gathered into ProductChangeRequestOld and sent through ProductChangeModel. A tracking
 * ecommerce event follows. uiState ends as NavigateToConfirmationScreen on success or
 * ShowProductChangeFailed from the error handler, and callers observe both flows.
 */
package de.talvovio.meincongstar.features.productchange.old.model

import android.content.res.Resources
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.domain.ProductType
import de.talvovio.meincongstar.core.models.options.OptionGroupsModel
import de.talvovio.meincongstar.core.network.mars.productchange.BankAccountProductChange
import de.talvovio.meincongstar.core.network.mars.productchange.MultiSim
import de.talvovio.meincongstar.core.network.mars.productchange.ProductChangeRequestOld
import de.talvovio.meincongstar.core.tracking.AppEventTracker
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import de.talvovio.meincongstar.core.util.createActionWithProgress
import obfuscated.AdditionalSim
import obfuscated.BankAccount
import obfuscated.ErrorResponseParser
import javax.inject.Inject
import obfuscated.LaunchScope
import obfuscated.Logger
import obfuscated.ProductChangeTrackingHelper
import obfuscated.StateFlows
import obfuscated.TariffInfo
import retrofit2.HttpException
import java.io.IOException

@Suppress("TooManyFunctions")
class ProductChangeRequestTrigger @Inject constructor(
    val resources: Resources,
    val productChangeModel: ProductChangeModel,
    val optionGroupsModel: OptionGroupsModel,
    val productChangeTrackingHelper: ProductChangeTrackingHelper,
) {

    /**
     * Starts false and is handed to createActionWithProgress as the progress flag for each trigger
     * call.
     */
    val isLoading = StateFlows.mutableStateFlow(false)

    /**
     * Starts at None and is set only at the end of a successful action or in its error handler, so
     * it keeps the previous result while a new call runs.
     */
    val uiState = StateFlows.mutableStateFlow<ProductChangeState>(ProductChangeState.None)

    fun trigger(
        correlationId: String,
        newBankAccount: BankAccount?,
        selectedOptions: List<ProductChangeDetailDataOld.ProductOption.Choice>,
        sourceProductType: ProductType,
        totalPrice: Double,
        currentProductName: String,
        currentProductId: String,
        additionalSims: List<AdditionalSim>,
        viewModelScope: LaunchScope,
        productChangeDetailData: ProductChangeDetailDataOld,
        isPartnerCard: Boolean
    ) {
        // Start loading
        val action = createActionWithProgress(isLoading) {
            // Get selected option ids
            val selectedOptionsIds = selectedOptions.map { it.id }.toSet()

            // This runs inside the action, so the cache is cleared even when the request later
            // fails.
            optionGroupsModel.clearCache()

            val contractNumber = productChangeDetailData.contractNumber
            // A null newBankAccount means no IBAN change is sent, while a null iban or holder
            // becomes an empty string rather than dropping the change.
            val bankAccount = newBankAccount?.let {
                BankAccountProductChange(
                    iban = newBankAccount.iban ?: "",
                    holder = newBankAccount.holder ?: ""
                )
            }

            // productIds holds promotion ids, not tariff ids. It is the union of the current
            // tariff's promotions and those of every selected choice's tariff. For example,
            // current {7, 9} plus selected {9, 12} gives {"7", "9", "12"}.
            val oldProductIds = collectProductIds(productChangeDetailData.currentTariff)
            // Choices are matched by id across all option groups, and duplicate ids collapse in
            // the final set.
            val newProductIds = productChangeDetailData.options.map { it.choices }.flatten()
                .filter { selectedOptionsIds.contains(it.id) }
                .map { it.tariff }
                .map { collectProductIds(it) }
                .flatten()
            val productIds = (oldProductIds + newProductIds).map { it.toString() }.toSet()

            // Each extra SIM's simType is sent as its productId.
            val multiSim = additionalSims.map { additionalSim ->
                MultiSim.AdditionalSimCard(
                    simNumber = additionalSim.simInfo.simNumber,
                    phoneNumber = additionalSim.simInfo.phoneNumber,
                    productId = additionalSim.simInfo.simType,
                )
            }

            val productChangeRequest = ProductChangeRequestOld(
                contract = contractNumber,
                option = selectedOptionsIds,
                productIds = productIds,
                ibanChange = bankAccount,
                multiSim = multiSim,
            )

            // Checked before the customer and contract ids are read for the call.
            productChangeModel.systemDataStore.requireIds("Customer id and contract id must bes set when changing product")
            val customerId: String = productChangeModel.systemDataStore.customerId()
            val contractId = productChangeModel.selectedContractRepository.contractSelection.contractId()
            // If this throws, tracking and the success state are skipped and control goes to
            // onError.
            productChangeModel.changeProduct(
                productChangeRequest = productChangeRequest,
                correlationId = correlationId,
                customerId = customerId,
                contractId = contractId,
            )
            // ===== TRACKING =====
            val productType = productChangeDetailData.productType
            val productName = productChangeDetailData.productName

            // Order matters: a name containing "Homespot" in any case wins over the prepaid check,
            // and a null name falls through to the type test.
            val productCategory = when {
                productName?.contains("Homespot", true) == true -> "homespot"
                productType == ProductType.PRE_PAID -> "prepaid"
                else -> "postpaid"
            }

            additionalSims.map { it.simInfo }.let { simInfos ->
                val multisimProductNames = simInfos.map { "multisim" }
                // The tracking lists run in parallel: one entry per extra SIM, then one per
                // selected option, then the current tariff. With one SIM and two options, products
                // is ["", optA, optB, contract] and typeForRatePlan is ["sim", "option_postpaid",
                // "option_postpaid", "postpaid"].
                val products = simInfos.map { "" } + selectedOptions.map { it.id } + listOf(contractNumber)
                // Only the current tariff price is multiplied by minimumTerm. A monthly price of
                // 10.0 on a 24-month term gives 240.0, while SIM and option prices stay as they
                // are.
                val minimumTerm = if (productChangeDetailData.isFlexible || productType == ProductType.PRE_PAID) 1 else 24
                val prices = additionalSims.map { it.simTariff.tariffInfo.price() } +
                    (selectedOptions.map { it.tariff.price() } +
                        listOf(productChangeDetailData.currentTariff.price() * minimumTerm))
                val currentProductNames = listOf(productName)
                val optionNames = selectedOptions.map { it.name }
                val productNamesWithOptions = multisimProductNames + optionNames + currentProductNames
                val splitProductCategory = listOf(productCategory)
                val productCategoryWithOptions = selectedOptions.map { "option_$productCategory" } + splitProductCategory
                val typeForRatePlan = simInfos.map { "sim" } + productCategoryWithOptions

                val trackingEcommerceEvent = ProductChangeTrackingHelper.buildEcommerceEvent(
                    correlationId,
                    totalPrice,
                    currentProductName,
                    currentProductId,
                    sourceProductType,
                    products,
                    isPartnerCard,
                    prices,
                    productNamesWithOptions,
                    typeForRatePlan,
                    minimumTerm,
                )
                // A null productName is tracked as an empty name, so tracking does not throw after
                // the change request has already gone through.
                productChangeTrackingHelper.tracker.trackEvent(
                    "productchange_success",
                    TrackingEventType.Transaction,
                    "Tarifwechsel erfolgreich ${productName.orEmpty()}",
                    trackingEcommerceEvent,
                )
            }
            // ===== TRACKING END ======
            AppEventTracker.logEvent("product_change_success")
            // Set last, only after both the request and the tracking have completed without
            // throwing.
            uiState.value = ProductChangeState.NavigateToConfirmationScreen
        }
        // Catches any exception from the action, including tracking failures after the request
        // went through. Retry is allowed only for HTTP 5xx or IOException. Any other error shows
        // the parsed errorText, or the generic dialog text, without a retry.
        action.onError = {
            Logger.error(it, "failed to finish product change!")
            val errorResponse = ErrorResponseParser.parse(it)
            uiState.value = ProductChangeState.ShowProductChangeFailed(
                errorResponse?.errorText ?: resources.getString(R.string.error_dialog_message),
                it is HttpException && it.code() in 500..599 || it is IOException
            )
        }
        action.launchIn(viewModelScope, false)
    }

    sealed class ProductChangeState {

        /**
         * The product change failed. `allowRetry` tells whether a retry makes sense or not.
         */
        data class ShowProductChangeFailed(
            val message: String,
            val allowRetry: Boolean
        ) : ProductChangeState()

        /**
         * The product change was sucessful. Navigate to the confirmationscreen.
         */
        data object NavigateToConfirmationScreen : ProductChangeState()

        /**
         * Initial state before any trigger call finishes.
         */
        data object None : ProductChangeState()

    }

    companion object {
        /**
         * A null tariff or null promotions list yields an empty set, and promotions with a null id
         * are dropped.
         */
        private fun collectProductIds(tariffInfo: TariffInfo?): Set<Long> {
            return (tariffInfo?.promotions ?: emptyList()).mapNotNull { it.id }.toSet()
        }
    }
}
