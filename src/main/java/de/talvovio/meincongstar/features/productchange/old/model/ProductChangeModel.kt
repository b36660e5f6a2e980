/*
 * Loads the selected contract's product change options from the backend, fetches details for one
 * candidate product, and submits a change. fetchProductChangeSelectionData checks authentication
 * and the stored ids, then asks for the change state. Only when a change is allowed does it fetch
 * the current contract and the candidate list in parallel to build a ProductChangeBucket, which it
 * also keeps in lastSelectionData. fetchProductDetail reads the same stored customer id and
 * selected contract id, while changeProduct takes its ids from the caller. All network calls run
 * on the IO dispatcher.
 */
package de.talvovio.meincongstar.features.productchange.old.model

import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.domain.OptionGroupType
import de.talvovio.meincongstar.core.domain.OptionGroupType.DATA
import de.talvovio.meincongstar.core.domain.OptionGroupType.TELEPHONY
import de.talvovio.meincongstar.core.domain.ProductType
import de.talvovio.meincongstar.core.domain.ProductType.POST_PAID
import de.talvovio.meincongstar.core.domain.ProductType.PRE_PAID
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.oauth.AuthModel
import de.talvovio.meincongstar.core.network.mars.productchange.ProductChangeRequestOld
import de.talvovio.meincongstar.core.network.mars.productchange.ProductChangeStateResponseOld
import de.talvovio.meincongstar.core.network.retrofit.NotAuthenticatedException
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import obfuscated.AppDispatchers
import de.talvovio.meincongstar.shared.util.Clock
import obfuscated.DateFormatter
import obfuscated.DialogProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import obfuscated.ProductChangeApi
import obfuscated.ProductChangeListener
import obfuscated.SharedDialogState
import javax.inject.Singleton
import obfuscated.fromName

/**
 * Prepares and sends requests to the backend to execute product changes on contract level.
 *
 * See [ProductChangeBucket]
 */
@Singleton
@HiltViewModel
class ProductChangeModel @Inject constructor(
    private val productChangeApi: ProductChangeApi,
    private val selectedContractRepository: SelectedContractRepository,
    private val dialogProvider: DialogProvider,
    private val authModel: AuthModel,
    private val systemDataStore: SystemDataStore,
    private val clock: Clock,
) {
    /**
     * Holds the bucket from the latest fetchProductChangeSelectionData call that completed; it is
     * null until one completes and is left unchanged when a fetch throws.
     */
    var lastSelectionData: ProductChangeBucket? = null

    /**
     * Returns one of three bucket shapes. The first is a refusal carrying the backend's
     * description, URL and optional successor contract. The second is a bare refusal when the
     * candidate list is empty. The third is the full selection with the current contract and
     * prepaid and postpaid candidates.
     */
    suspend fun fetchProductChangeSelectionData(): ProductChangeBucket {
        // Checked before any store or network access, so an unauthenticated caller gets
        // NotAuthenticatedException without a request being sent.
        if (!authModel.isAuthenticated()) {
            throw NotAuthenticatedException(null)
        }

        systemDataStore.requireIdsSet("customerId and contractId cannot be set when loading the product change state")

        val customerId = systemDataStore.customerId()
        val contractId = selectedContractRepository.contractSelection.getSelectedContractId()

        // withContext returns the block's last expression, so the bucket stored in
        // lastSelectionData is also the function's result.
        return withContext(AppDispatchers.io) {
            val state: ProductChangeStateResponseOld = productChangeApi.getProductChangeState(
                customerId = customerId,
                contractId = contractId
            )

            // When the state forbids a change, neither the current contract nor the candidate list
            // is requested.
            val productChangeBucket = if (!state.isProductChangeAllowed) {
                ProductChangeBucket(
                    productChangeAllowed = false,
                    message = state.description,
                    changeProductURL = state.additionalInformationURL,
                    successorContract = state.successorContract.let {
                        // The successor's start and order dates are formatted for display and its
                        // type is mapped to ProductType here; a missing successor leaves the field
                        // null.
                        if (it != null) {
                            ProductChangeBucket.SuccessorContract(
                                name = it.name,
                                startDate = DateFormatter.format(it.startDate),
                                orderDate = DateFormatter.format(it.orderDate),
                                homespotAvailable = it.homespot,
                                productType = ProductType.fromType(it.type)
                            )
                        } else {
                            null
                        }
                    },
                )
            } else {
                // Both requests start concurrently in withContext's scope, and the contract may
                // come from a cache up to 3600 seconds (one hour) old. If either request fails,
                // the exception surfaces at await and the sibling request is cancelled.
                val contractDeferred = async { selectedContractRepository.getCurrentContract(cacheExpirationSeconds = 3600) }
                val productChangeListDeferred = async { productChangeApi.getProductChangeList(customerId, contractId) }

                val productChangeList = productChangeListDeferred.await()
                val currentContract = contractDeferred.await()

                // An empty list leaves nothing to offer, so it is reported as not allowed even
                // though the state permitted a change.
                if (productChangeList.isNotEmpty()) {

                    val product = currentContract.product

                    val productName = product.productName

                    val extras = currentContract.contingents

                    // Each contingent's type name is mapped through OptionGroupType.fromName, and
                    // the first match in each group supplies the value; a group with no matching
                    // contingent gives null.
                    val calls = extras.find { OptionGroupType.fromName(it.type?.name) == TELEPHONY }?.value
                    val sms = extras.find { OptionGroupType.fromName(it.type?.name) == OptionGroupType.SMS }?.value
                    val data = extras.find { OptionGroupType.fromName(it.type?.name) == DATA }?.value

                    // The bucket's extras field receives the product's productName, while its name
                    // field receives product.name.
                    val currentContractBucket = ProductChangeBucket.CurrentContract(
                        name = product.name,
                        type = currentContract.type,
                        extras = productName,
                        netType = product.netType,
                        price = currentContract.price,
                        calls = calls,
                        sms = sms,
                        data = data,
                        partner = product.partner,
                        dunning = product.dunning,
                        contractRunTimeStart = currentContract.contractRunTimeStart,
                        costBase = currentContract.costBase,
                        oneTimeCosts = currentContract.oneTimeCosts,
                    )

                    // The same list is split by product type here, while the full list still feeds
                    // the partner map below.
                    val prepaidContracts = filterByType(productChangeList, PRE_PAID)
                    val postpaidContracts = filterByType(productChangeList, POST_PAID)

                    // Maps each product id to the bucket data of its partner product
                    val productNameToProductChange =
                        productChangeList
                            .associate { it.id to it.toBucketData() }
                            .let { bucketDataById -> productChangeList.associate { it.id to bucketDataById[it.partnerProductId] } }
                            .toMutableMap()

                    // Both toContracts calls share one map, so each candidate can look up its
                    // partner's data. For example, candidate A with partnerProductId B is paired
                    // with B's bucket data, and a partner id absent from the list yields null.
                    // lastFetch records the clock's current time in epoch milliseconds.
                    ProductChangeBucket(
                        currentContract = currentContractBucket,
                        prepaidContracts = prepaidContracts.toContracts(productNameToProductChange),
                        postpaidContracts = postpaidContracts.toContracts(productNameToProductChange),
                        productChangeAllowed = true,
                        lastFetch = clock.instant().toEpochMilli(),
                    )
                } else {
                    ProductChangeBucket(
                        productChangeAllowed = false,
                    )
                }
            }

            // Reached only when every request succeeded, so a failed fetch keeps the previous
            // value.
            lastSelectionData = productChangeBucket
            productChangeBucket
        }
    }

    /**
     * Requires the stored ids as the selection fetch does, then runs the detail request on the IO
     * dispatcher and converts the response with toDetailDataOld.
     */
    suspend fun fetchProductDetail(
        productId: String,
        partnerProductId: String,
    ) = run {
        systemDataStore.requireIdsSet("Customer id and contract id must bes set when fetching product details")
        val customerId = systemDataStore.customerId()
        val contractId = selectedContractRepository.contractSelection.getSelectedContractId()
        withContext(AppDispatchers.io) {
            productChangeApi.getProductChangeDetail(
                customerId = customerId,
                contractId = contractId,
                productId = productId,
                partnerProductId = partnerProductId
            ).toDetailDataOld()
        }
    }

    /**
     * The listeners, the dialog close and the changeDone flag run only after the API call returns
     * normally; if changeProduct throws, none of them happen. All three run on the IO dispatcher.
     */
    suspend fun changeProduct(
        correlationId: String,
        customerId: String,
        contractId: String,
        request: ProductChangeRequestOld,
        productChangeListener: List<ProductChangeListener>
    ) {
        withContext(AppDispatchers.io) {
            productChangeApi.changeProduct(
                correlationId = correlationId,
                customerId = customerId,
                contractId = contractId,
                request = request
            )
            // Listeners are notified in list order, before the dialog is closed.
            productChangeListener.forEach { it.onProductChanged() }
            dialogProvider.show(SharedDialogState.Close)
            with(selectedContractRepository) {
                // Set last, so any reader sees true only after the listeners ran and the close
                // dialog state was shown.
                contractSelection.changeDone.value = true
            }
        }
    }
}
