package de.talvovio.meincongstar.features.productchange.model

import android.content.res.Resources
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.domain.ProductType
import de.talvovio.meincongstar.core.models.options.OptionGroupsModel
import de.talvovio.meincongstar.core.network.StandardErrorResponse
import de.talvovio.meincongstar.core.network.mars.productchange.BankAccountProductChange
import de.talvovio.meincongstar.core.network.mars.productchange.MultiSim
import de.talvovio.meincongstar.core.network.mars.productchange.ProductChangeRequestOld
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import de.talvovio.meincongstar.core.util.withProgress
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import obfuscated.BankAccount
import obfuscated.Logger
import obfuscated.PriceData
import obfuscated.ProductChangeTrackingHelper
import obfuscated.SelectedItem
import obfuscated.toStandardErrorResponse
import retrofit2.HttpException

/**
 * A model dedicated to the intent to trigger a product change.
 */
class ProductChangeRequestTrigger @Inject constructor(
    private val resources: Resources,
    private val productChangeModel: ProductChangeModel,
    private val optionGroupsModel: OptionGroupsModel,
    private val productChangeTrackingHelper: ProductChangeTrackingHelper,
) {

    /**
     * Set to true while the submission runs, which lets the UI block a second submit.
     */
    val submitting: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Starts as None; later holds either the confirmation navigation or a failure with a retry
     * flag.
     */
    val uiState: MutableStateFlow<ProductChangeState> = MutableStateFlow(ProductChangeState.None)

    sealed class ProductChangeState {
        data object None : ProductChangeState()
        data object NavigateToConfirmationScreen : ProductChangeState()
        data class ShowProductChangeFailed(
            val message: String,
            val allowRetry: Boolean,
        ) : ProductChangeState()
    }

    /**
     * Function that submits the product change with all details that have been collected
     * during the process.
     */
    fun submitChange(
        correlationId: String,
        newBankAccount: BankAccount?,
        selectedOptions: List<ProductChangeDetailDataOld.ProductOptionGroup.ProductOption>,
        sourceProductType: ProductType,
        totalPrice: Double,
        currentProductName: String,
        currentProductId: String,
        additionalSims: List<SelectedItem>,
        viewModelScope: CoroutineScope,
        productChangeDetailData: ProductChangeDetailDataOld,
        isPartnerCard: Boolean
    ) {
        // Runs the request under the submitting flag, so the flag stays true for the whole
        // submission.
        submitting.withProgress {
            // A set, so an option chosen twice is sent once.
            val selectedOptionIds = selectedOptions.map { it.id }.toSet()

            // The cached option groups and the current selection are cleared before the change is
            // sent, so the next read fetches the groups again rather than showing the old
            // product's options.
            optionGroupsModel.client.invalidate(group = "/option-groups")
            optionGroupsModel.selectedGroups.value = null

            with(productChangeDetailData) {
                // If this call throws, the tracking below and the confirmation state are skipped
                // and the error handler runs instead.
                productChangeModel.changeProduct(
                    correlationId = correlationId,
                    request = ProductChangeRequestOld(
                        productId = productId,
                        // Set from the user selected product options.
                        selectedOptionIds = selectedOptionIds,
                        // Set from the base price and the prices of the selected options.
                        productPriceIds = (basePrice.extractIds() + optionGroups.map {
                            // Each group's selected option is kept only if the user actually chose
                            // it, so its price ids join the request only for chosen options.
                            it.selectedOption
                        }.flatten().filter { selectedOptionIds.contains(it.id) }.map {
                            it.price.extractIds()
                        }.flatten()).map { it.toString() }.toSet(),
                        bankAccountProductChange = newBankAccount?.let {
                            // A missing IBAN or account holder is sent as an empty string rather
                            // than leaving out the whole bank account.
                            BankAccountProductChange(
                                iBanNumber = newBankAccount.iban ?: "",
                                bankAccountHolder = newBankAccount.accountHolder ?: "",
                            )
                        },
                        additionalSimCards = additionalSims.map { simCard ->
                            MultiSim.AdditionalSimCard(
                                iccid = simCard.selectedNumber.iccid,
                                msisdn = simCard.selectedNumber.msisdn,
                                cardType = simCard.selectedNumber.cardType
                            )
                        }
                    )
                )

                val categoryPrepaid = "prepaid"
                val categoryPostpaid = "postpaid"
                val categoryHomespot = "homespot"

                /**
                 * Homespot is never a prepaid product. So if the product name is Homespot, we send
                 * "homespot".
                 */
                val category = when {
                    // The name check runs before the prepaid check, so a product named Homespot is
                    // tracked as "homespot" even if its type is prepaid; the match ignores case.
                    productName.equals("Homespot", true) -> categoryHomespot
                    productType == ProductType.PRE_PAID -> categoryPrepaid
                    else -> categoryPostpaid
                }

                /**
                 * List of all product IDs (SIM cards, Options and base product).
                 */
                val productIds = additionalSims.map {
                    ""
                } + selectedOptions.map {
                    // SIM cards add an empty id so that this list stays the same length as the
                    // price, name and category lists.
                    it.id
                } + listOf(productId)

                /**
                 * List of all product prices (SIM cards, Options and base product), only the base
                 * product price is multiplied by its duration in months.
                 */
                val productPriceList = run {
                    // A long-term or prepaid product is counted as one month, anything else as 24
                    // months; for example a base price of 10.0 becomes 240.0 in the tracked offer
                    // price.
                    val months = if (hasLongTerm || productType == ProductType.PRE_PAID) 1 else 24
                    additionalSims.map {
                        // SIM prices are tracked per item without a month factor; only the base
                        // product's price is scaled.
                        it.item.price.amount()
                    } + selectedOptions.map { it.price.amount() } + listOf(
                        basePrice.amount() * months
                    )
                }
                /**
                 * List of all product names (SIM cards, Options and base product).
                 */
                val productNameList = additionalSims.map {
                    "multisim"
                } + selectedOptions.map {
                    it.name
                } + listOf(productName)

                /**
                 * List of all product categories (SIM cards, Options and base product).
                 */
                val productCategory = additionalSims.map {
                    "sim"
                } + selectedOptions.map {
                    "option_$category"
                } + listOf(category)

                /**
                 * List of all product cluster (SIM cards, Options and base product).
                 */
                val productCluster =
                    productIds.map {
                        "mobilfunk"
                    }

                /**
                 * List of all product business cases (SIM cards, Options and base product).
                 */
                val productBusinessCases =
                    productIds.map {
                        "bk_tw"
                    }

                /**
                 * List of all product partner cards (SIM cards, Options and base product).
                 */
                val productPartnerCards =
                    productIds.map {
                        // The same partner card flag applies to every item, including SIMs and
                        // options.
                        if (isPartnerCard) "1" else "0"
                    }

                /**
                 * List of all product durations (SIM cards, Options and base product)
                 */
                val productDurations =
                    productPriceList.map { 1 }.dropLast(1) + listOf(if (hasLongTerm || productType == ProductType.PRE_PAID) 1 else 24)

                // Every product_* list here holds one entry per SIM, then one per selected option,
                // then the base product, so index i refers to the same item in every list.
                val stuff = mapOf(
                    "product_status" to "conf",
                    "order_id" to correlationId,
                    "order_value" to totalPrice,
                    "order_old_product_name" to currentProductName,
                    "order_old_product_id" to currentProductId,
                    "order_old_product_category" to ProductChangeTrackingHelper.getProductCategory(
                        currentProductName,
                        sourceProductType
                    ),
                    "product_offer_price" to productPriceList,
                    "product_id" to productIds,
                    "product_name" to productNameList,
                    "product_category" to productCategory,
                    "product_cluster" to productCluster,
                    "product_business_case" to productBusinessCases,
                    "product_partnercard" to productPartnerCards,
                    "product_duration" to productDurations,
                )

                productChangeTrackingHelper.tracker.trackEvent(
                    type = "productchange_success",
                    eventType = TrackingEventType.Transaction,
                    info = "Tarifwechsel erfolgreich $productName",
                    data = stuff
                )

                de.talvovio.meincongstar.core.tracking.EventLogger.logEvent("product_change_success")
            }


            // This is reached only after the change request and the tracking calls have finished
            // without throwing.
            uiState.value = ProductChangeState.NavigateToConfirmationScreen
        }.apply {
            // Failures are logged and turned into a dialog state; the server's error text is shown
            // when present, otherwise a generic message.
            onError = {
                Logger.error(
                    data = it,
                    message = "failed to finish product change!"
                )
                val error: StandardErrorResponse? = it.toStandardErrorResponse()
                val errorMessage: String? = error?.errorText

                /**
                 * We allow retry on server errors (5xx) and on network errors.
                 */
                val allowRetry: Boolean = when (it) {
                    is HttpException -> it.code() in 500..599
                    is IOException -> true
                    else -> false
                }

                uiState.value = ProductChangeState.ShowProductChangeFailed(
                    message = errorMessage ?: resources.getString(R.string.error_dialog_message),
                    allowRetry = allowRetry
                )
            }
        }.launch(viewModelScope, false)
    }

    /**
     * Helpers that turn price data into the price ids sent with the request.
     */
    companion object {

        /**
         * Extracts all choice item ids from a price data model.
         *
         * @receiver PriceData?
         * @return Set<Long>, empty if there is no price data
         */
        private fun PriceData?.extractIds(): Set<Long> {
            // A null receiver, a null choice list or choice items without an id all end in an
            // empty set, so a missing base price adds no price ids instead of failing.
            return (this?.choiceItems ?: emptyList()).mapNotNull { it.id }.toSet()
        }

    }
}
