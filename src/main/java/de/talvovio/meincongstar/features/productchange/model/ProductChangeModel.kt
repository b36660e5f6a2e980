/*
 * Loads what the customer may switch to, loads details for one product, and submits a product
 * change. fetchProductChangeSelectionData first asks whether a change is allowed. If so, it loads
 * the current contract and the offer list in parallel and merges them into a
 * ProductChangeConfiguratorData. Otherwise it builds a locked result from the state's reasons and
 * successor contract. Ids are read before switching to Dispatchers.IO. changeProduct notifies
 * listeners, shows a dialog and flags the contract as changed, but only after the API call
 * returns.
 */
package de.talvovio.meincongstar.features.productchange.model

import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.domain.OptionGroupType
import de.talvovio.meincongstar.core.domain.ProductType
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.oauth.AuthModel
import de.talvovio.meincongstar.core.network.mars.productchange.ProductChangeRequestOld
import de.talvovio.meincongstar.core.network.mars.productchange.ProductChangeStateResponseOld
import de.talvovio.meincongstar.core.network.retrofit.NotAuthenticatedException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import de.talvovio.meincongstar.shared.util.Clock
import obfuscated.DialogProvider
import obfuscated.DialogType
import obfuscated.ProductChangeApi
import obfuscated.ProductChangeListener
import obfuscated.formatDate
import obfuscated.fromString

class ProductChangeModel @Inject constructor(
    private val productChangeApi: ProductChangeApi,
    private val selectedContractRepository: SelectedContractRepository,
    private val dialogProvider: DialogProvider,
    private val authModel: AuthModel,
    private val systemDataStore: SystemDataStore,
    private val clock: Clock
) {

    /**
     * Holds the result of the last fetchProductChangeSelectionData call. Every branch assigns it
     * just before returning it, and a fetch that throws leaves the previous value in place.
     */
    private var productChangeConfiguratorData: ProductChangeConfiguratorData? = null


    /**
     * Fetching the product change data. Data is either unlocked or not unlocked, with additional information when unlocked fails
     **/
    suspend fun fetchProductChangeSelectionData(): ProductChangeConfiguratorData {
        // Unauthenticated callers fail here, before any id lookup or network call.
        if (!authModel.isAuthenticated()) {
            throw NotAuthenticatedException(null)
        }
        systemDataStore.requireIds("customerId and contractId cannot be set when loading the product change state")
        // The customer id comes from the SystemDataStore, while the contract id comes from the
        // selected contract repository's auth model.
        val customerId = systemDataStore.getCustomerId()
        val contractId = selectedContractRepository.authModel.getContractId()
        return withContext(Dispatchers.IO) {
            val productChangeState: ProductChangeStateResponseOld =
                productChangeApi.getProductChangeState(
                    customerId = customerId,
                    contractId = contractId
                )

            // Only an allowed state loads the contract and the offers. A locked state makes just
            // this one request.
            if (productChangeState.isProductChangeAllowed) {
                // Both requests run at once inside the withContext scope, so if either throws, the
                // other is cancelled and the exception leaves this method.
                val currentContractAsync = async {
                    selectedContractRepository.loadSelectedContract(3600)
                }
                val productChangeListAsync = async {
                    productChangeApi.getProductChangeList(customerId, contractId)
                }
                val productChangeList = productChangeListAsync.await()
                val currentContract = currentContractAsync.await()

                // An allowed change with no offered products is still reported as locked, but with
                // no reason, URL or successor set.
                if (productChangeList.isNotEmpty()) {
                    val currentContractProduct = currentContract.tariff.name

                    val currentContractProductGroups = currentContract.contingents
                    // find takes the first contingent whose type maps to the category. A missing
                    // category gives a null volume below.
                    val mobileOptionGroup =
                        currentContractProductGroups.find { optionGroup ->
                            OptionGroupType.fromString(optionGroup.contingentType?.name) == OptionGroupType.TELEPHONY
                        }
                    val smsOptionGroup =
                        currentContractProductGroups.find { optionGroup ->
                            OptionGroupType.fromString(optionGroup.contingentType?.name) == OptionGroupType.SMS
                        }
                    val dataOptionGroup =
                        currentContractProductGroups.find { optionGroup ->
                            OptionGroupType.fromString(optionGroup.contingentType?.name) == OptionGroupType.DATA
                        }

                    val productChangeProduct = ProductChangeConfiguratorData.ProductChangeProduct(
                        currentContract.tariff.type,
                        currentContract.phoneNumber,
                        currentContractProduct,
                        currentContract.tariff.id,
                        currentContract.id,
                        mobileOptionGroup?.volume,
                        smsOptionGroup?.volume,
                        dataOptionGroup?.volume,
                        currentContract.tariff.price,
                        currentContract.tariff.priceUnit,
                        currentContract.startDate,
                        currentContract.endDate,
                        currentContract.status,
                    )

                    // The offers are split by product type, so a product of any other type appears
                    // in neither list.
                    val prePaidProducts =
                        filterByType(productChangeList, ProductType.PRE_PAID)
                    val postPaidProducts =
                        filterByType(productChangeList, ProductType.POST_PAID)

                    // Each offer id maps to its converted detail. If two offers share an id, the
                    // later one wins.
                    val productChangeDetails =
                        productChangeList.associate { it.id to it.toDetail() }

                    // product id -> detail of its partner product
                    val partnerProductDetails = productChangeList.associate {
                        // The lookup yields null when no offer has the partner id. For example,
                        // offers A with partner B and B without a partner give A to B's detail and
                        // B to null.
                        it.id to productChangeDetails[it.partnerProductId]
                    }.toMutableMap()

                    // elapsedRealTimeWhenObtained is stored as epoch milliseconds from the
                    // injected Clock.
                    productChangeConfiguratorData = ProductChangeConfiguratorData(
                        currentContract = productChangeProduct,
                        extraProductChangePrePaids = prePaidProducts.mapList(partnerProductDetails),
                        extraProductChangePostPaid = postPaidProducts.mapList(partnerProductDetails),
                        isUnlocked = true,
                        elapsedRealTimeWhenObtained = clock.instant().toEpochMilli()
                    )

                    productChangeConfiguratorData!!
                } else {
                    productChangeConfiguratorData = ProductChangeConfiguratorData(
                        isUnlocked = false
                    )

                    productChangeConfiguratorData!!
                }
            } else {
                // iccId is filled from the successor's name.
                val lockedSuccessor: ProductChangeConfiguratorData.SuccessorContract? =
                    productChangeState.successorContract?.let { successorContractDto ->
                        ProductChangeConfiguratorData.SuccessorContract(
                            iccId = successorContractDto.name,
                            orderDate = formatDate(successorContractDto.orderDate),
                            startDate = formatDate(successorContractDto.startDate),
                            homeSpot = successorContractDto.homespot,
                            type = ProductType.fromString(successorContractDto.type)
                        )
                    }
                // A successor contract is optional, so lockedBecauseOfSuccessor is null when the
                // state has none.
                productChangeConfiguratorData = ProductChangeConfiguratorData(
                    isUnlocked = false,
                    lockedBecauseOfReasons = productChangeState.description,
                    lockedBecauseOfReasonDetailsURL = productChangeState.additionalInformationURL,
                    lockedBecauseOfSuccessor = lockedSuccessor
                )

                productChangeConfiguratorData!!
            }
        }
    }

    /**
     * Fetching additional detail data for the product change booking
     **/
    suspend fun fetchProductDetail(
        productId: String?,
        partnerProductId: String?
    ): ProductChangeDetailDataOld {
        // Unlike the selection fetch, this method makes no authentication check first.
        systemDataStore.requireIds("Customer id and contract id must bes set when fetching product details")
        val customerId = systemDataStore.getCustomerId()
        val contractId = selectedContractRepository.authModel.getContractId()

        return withContext(Dispatchers.IO) {
            // Both ids may be null and are passed to the API as given. The conversion also runs on
            // the IO dispatcher.
            ProductChangeDetailDataOld.from(
                productChangeApi.getProductChangeDetail(
                    customerId = customerId,
                    contractId = contractId,
                    productId = productId,
                    partnerProductId = partnerProductId
                )
            )
        }
    }

    suspend fun changeProduct(
        correlationId: String,
        customerId: String,
        contractId: String,
        request: ProductChangeRequestOld,
        productChangeListener: List<ProductChangeListener>
    ) {
        // This method uses the ids passed in, not the stored ones.
        withContext(Dispatchers.IO) {
            // If this call throws, no listener is notified, no dialog is shown and the flag is not
            // set.
            productChangeApi.changeProduct(correlationId, customerId, contractId, request)
            // Listeners are called in list order, before the dialog appears.
            productChangeListener.forEach { it.onProductChanged() }
            dialogProvider.show(DialogType.ChangeSubscriptionConfirm)
            // Set last, so anything observing contractChanged reacts only after listeners and the
            // dialog.
            selectedContractRepository.authModel.contractChanged.value = true
        }
    }
}
