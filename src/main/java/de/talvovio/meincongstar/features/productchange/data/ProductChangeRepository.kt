/*
 * Loads product change data for the selected contract from the protected service API on the IO
 * dispatcher, maps the responses into domain models and publishes the results in two state flows
 * that other code can observe. The starter call checks login and contract status first. Only when
 * a change is allowed does it load the current contract and the product list in parallel and build
 * the pre-paid and post-paid item lists. The detail call maps one product's details. The download
 * call fetches the pre-contractual PDF and hands it to the download repository, and the change
 * call submits a request and then clears message caches. Customer and contract ids are read from
 * the system data store on each call.
 */
package de.talvovio.meincongstar.features.productchange.data

import android.content.res.Resources
import com.google.gson.Gson
import retrofit2.HttpException
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.domain.ProductType
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.download.DownloadAndShowFileRepository
import de.talvovio.meincongstar.core.models.download.DownloadException
import de.talvovio.meincongstar.core.models.download.OpenOrShareFileException
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.network.retrofit.NotAuthenticatedException
import de.talvovio.meincongstar.features.productchange.data.ProductChangeDetails.MultiSim.AdditionalSimCardInput
import de.talvovio.meincongstar.features.productchange.data.ProductChangeState.ProductChangeItem
import de.talvovio.meincongstar.features.productchange.data.ProductChangeState.ProductDetails
import de.talvovio.meincongstar.features.productchange.mars.ProductChangeRequest
import de.talvovio.meincongstar.features.productchange.data.mars.ProductDetailDto
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import obfuscated.BillDateFormatter
import obfuscated.CacheClearable
import obfuscated.DialogProvider
import javax.inject.Inject
import de.talvovio.injection.ApplicationScope
import de.talvovio.injection.Injector
import obfuscated.PaymentInformation
import de.talvovio.meincongstar.shared.network.ProtectedServices
import obfuscated.ProductsMapper
import javax.inject.Singleton

/**
 * [ProductChangeRepository] is responsible fetching the current product change state by
 * calling [fetchProductDetail] or [fetchProductChangeStarterData]. It stores its results in
 * [productChangeState] and [productDetailState]
 */
@ApplicationScope
@Singleton
internal class ProductChangeRepository @Inject constructor(
    private val productChangeApi: ProtectedServices,
    private val selectedContractRepository: SelectedContractRepository,
    private val dialogProvider: DialogProvider,
    private val authRepository: AuthRepository,
    private val systemDataStore: SystemDataStore,
    private val productsMapper: ProductsMapper,
    private val productDetailMapper: ProductDetailMapper,
    private val downloadAndShowFileRepository: DownloadAndShowFileRepository,
    private val gson: Gson,
    private val resources: Resources,
) {
    /**
     * Holds the state of the product change.
     */
    val productChangeState =
        MutableStateFlow<ProductChangeState?>(null)

    /**
     * Holds the state of the product detail.
     */
    val productDetailState =
        MutableStateFlow<ProductChangeDetails?>(null)

    /**
     * Download and show the pre contractual information for a product change.
     */
    @Throws(
        DownloadException::class,
        OpenOrShareFileException::class
    )
    /**
     * Fetches the document body, writes it to a file through the download repository and then
     * opens or shares it as a PDF. Callers only ever see DownloadException or
     * OpenOrShareFileException from the code inside the try.
     */
    suspend fun downloadAndShowPreContractualInformation(
        contractId: String,
        customerId: String,
        productId: String,
        optionIds: List<String>,
        discountIds: List<String>,
        additionalSimCards: List<AdditionalSimCardInput>,
    ) {
        // The IO dispatcher is needed because toBlocking().first() blocks the calling thread until
        // the service emits.
        withContext(Dispatchers.IO) {
            try {
                // A missing response or body makes the !! operators throw a NullPointerException,
                // which the catch below turns into a DownloadException.
                val response = productChangeApi.getPreContractualInformation(
                    customerId,
                    contractId,
                    productId,
                    optionIds,
                    discountIds,
                    mapAdditionalSimCards(additionalSimCards)
                ).toBlocking().first().response()!!.body()!!
                val file = downloadAndShowFileRepository.downloadFile(
                    response,
                    "vertragliche Pflichtinformationen.pdf"
                )
                downloadAndShowFileRepository.openOrShareFile(file, "application/pdf")
            } catch (exception: Exception) {
                if (exception is DownloadException || exception is OpenOrShareFileException) {
                    // Don't map exception for the view model, if it has already been mapped
                    throw exception
                } else {
                    // Every other failure, such as an HTTP error or a null body, is wrapped with a
                    // localized message, and the original exception is kept as the cause.
                    throw DownloadException(
                        resources.getString(R.string.error_downloading_file),
                        exception
                    )
                }
            }
        }
    }

    /**
     * Serializes each SIM card input to its own JSON string in list order. For example, two inputs
     * give an ArrayList of two JSON strings. A null list gives null, and an empty list gives an
     * empty ArrayList.
     */
    private fun mapAdditionalSimCards(additionalSimCards: List<AdditionalSimCardInput>?): ArrayList<String>? {
        return additionalSimCards?.map {
            gson.toJson(
                ProductDetailDto.MultiSim.AdditionalSimCard(
                    it.type,
                    it.number,
                    it.option
                ),
                ProductDetailDto.MultiSim.AdditionalSimCard::class.java
            )
        }?.let { ArrayList(it) }
    }

    /**
     * Requests the needed data from the API to check, whether there are open product
     * changes/order. Requests and returns the data and populates the
     * [productChangeState] if there is a product change available.
     */
    @Throws(
        NotAuthenticatedException::class,
        CancellationException::class,
        java.lang.Exception::class
    )
    /**
     * Returns the status-derived starter data. The productChangeAllowed flag is turned off when
     * the product list produces no items, so a true flag from the server is no guarantee of a true
     * result.
     */
    suspend fun fetchProductChangeStarterData(): ProductChangeStarterData {
        // Fails before any store access or network call when the user is not logged in.
        if (!authRepository.isLoggedIn()) {
            throw NotAuthenticatedException(null)
        }

        // Guards the two id reads below, which assume an active contract is selected.
        systemDataStore.requireActiveContract("customerId and contractId cannot be set when loading the product change state")

        val customerId = systemDataStore.getCustomerId()
        val contractId = systemDataStore.getSelectedContractId()

        // The status is mapped first. A null successor contract stays null, and its start and
        // order dates are formatted with BillDateFormatter.
        return withContext(Dispatchers.IO) {
            // get the product change status and return it
            productChangeApi.productChangeState(customerId, contractId).let { status ->
                ProductChangeStarterData(
                    productChangeAllowed = status.isProductChangeAllowed,
                    description = status.description,
                    additionalInformationUrl = status.additionalInformationURL,
                    successorContract = status.successorContract?.let { successorContract ->
                        ProductChangeState.SuccessorContractInfo(
                            name = successorContract.name,
                            startDate = BillDateFormatter.format(successorContract.startDate),
                            orderDate = BillDateFormatter.format(successorContract.orderDate),
                            homespot = successorContract.homespot,
                            contractType = ProductType.fromString(
                                successorContract.type?.name
                            ),
                        )
                    },
                )
            }.let { starterData ->
                if (starterData.productChangeAllowed) {
                    // Both requests run concurrently inside the withContext scope. If either one
                    // fails, the scope is cancelled and the exception propagates to the caller.
                    val currentContract = async {
                        selectedContractRepository.getContractById(3600)
                    }
                    val productsResponse = async {
                        productChangeApi.getProductChangeList(customerId, contractId)
                    }

                    val dtoList = productsResponse.await()
                    val currentDetails = currentContract.await()

                    // An empty product list yields a placeholder state with no items, stateExists
                    // false and timestamp 0. That placeholder always hits the empty-items branch
                    // below, so it is never published.
                    val state = if (dtoList.isEmpty()) {
                        ProductChangeState(
                            productChangeDetails = ProductDetails(type = ProductType.POST_PAID),
                            prePaidItems = emptyList(),
                            postPaidItems = emptyList(),
                            stateExists = false,
                            timestamp = 0L,
                        )
                    } else {
                        // Details of the current product come from the contract fetched above.
                        // Options are always empty, and partner id, bookable and visible are
                        // always null here.
                        val currentProductType =
                            ProductType.fromString(currentDetails.product.type?.name)
                        val currentProduct = currentDetails.product
                        val currentProductOptions = emptyList<String>()
                        val currentPaymentMethod = currentDetails.paymentOptions
                        val isFlexProduct = currentProduct.flex
                        val contractName = currentProduct.name
                        val productId = currentProduct.serviceId
                        val partnerProductId = null
                        val contractNumber = currentDetails.contractNumber
                        val isBookable = null
                        val isVisible = null
                        val billingInfo = currentDetails.hints

                        val currentProductDetails = ProductDetails(
                            type = currentProductType,
                            name = contractName,
                            productId = productId,
                            partnerProductId = partnerProductId,
                            contractNumber = contractNumber,
                            isBookable = isBookable,
                            isVisible = isVisible,
                            billingInfo = billingInfo,
                            paymentMethod = currentPaymentMethod,
                            isFlexProduct = isFlexProduct,
                            optionIds = currentProductOptions,
                        )

                        // The full list is split by product type, while the lookups below are
                        // built from the unsplit list so that partners can be found across types.
                        val dtoPreList = productsMapper.filterByType(dtoList, ProductType.PRE_PAID)
                        val dtoPostList = productsMapper.filterByType(dtoList, ProductType.POST_PAID)

                        // If two entries share an id, associate keeps the last one.
                        val itemsById: Map<String, ProductChangeItem?> =
                            dtoList.associate { dto ->
                                dto.id to productsMapper.mapItem(dto)
                            }

                        // each product is linked to the item of its partner product
                        val partnerItemsById =
                            dtoList.associate { dto ->
                                dto.id to itemsById[dto.partnerProductId]
                            }.toMutableMap()

                        // Each dto is paired with the mapped item of its partner product. For
                        // example, dto A whose partnerProductId is B maps to itemsById[B], and a
                        // partner id that is not in the list maps to null.
                        val prePaidItems = productsMapper.withItems(dtoPreList, partnerItemsById)
                        val postPaidItems = productsMapper.withItems(dtoPostList, partnerItemsById)

                        // The timestamp is taken from the mapper's clock in epoch milliseconds.
                        ProductChangeState(
                            productChangeDetails = currentProductDetails,
                            prePaidItems = prePaidItems,
                            postPaidItems = postPaidItems,
                            stateExists = true,
                            timestamp = productsMapper.clock.instant().toEpochMilli(),
                        )
                    }

                    // When both lists are empty, the starter data is returned with
                    // productChangeAllowed forced to false and its other fields copied.
                    // productChangeState is left holding whatever value it had before.
                    if (state.prePaidItems.isEmpty() && state.postPaidItems.isEmpty()) {
                        ProductChangeStarterData(
                            productChangeAllowed = false,
                            description = starterData.description,
                            additionalInformationUrl = starterData.additionalInformationUrl,
                            successorContract = starterData.successorContract,
                            timestamp = starterData.timestamp,
                        )
                    } else {
                        // The state is published only when at least one pre-paid or post-paid item
                        // exists.
                        productChangeState.value = state
                        starterData
                    }
                } else {
                    // A status that does not allow a change is returned unchanged, and no contract
                    // or product list request is made.
                    starterData
                }
            }
        }
    }

    /**
     * Fetches the details for a product change/order.
     */
    @Throws(
        NotAuthenticatedException::class,
        CancellationException::class,
    )
    /**
     * Reads the ids, fetches the detail for the product and optional partner product, and maps it
     * with the given options and flags. The result is written to productDetailState before it is
     * returned. Unlike the starter call, this method does no login check of its own.
     */
    suspend fun fetchProductDetail(
        productId: String,
        partnerProductId: String?,
        optionIds: ArrayList<String>?,
        isDeepLink: Boolean,
        isCurrentContractFlex: Boolean,
        paymentInformation: PaymentInformation?
    ): ProductChangeDetails {
        val customerId = systemDataStore.getCustomerId()
        val contractId = systemDataStore.getSelectedContractId()

        return withContext(Dispatchers.IO) {
            // partnerProductId is passed through as given, including null. optionIds defaults to
            // an empty list when null.
            productChangeApi.getProductChangeDetail(customerId, contractId, productId, partnerProductId)
                .let { detailDto ->
                    productDetailMapper.toDetails(
                        detailDto,
                        optionIds.orEmpty(),
                        isDeepLink,
                        isCurrentContractFlex,
                        paymentInformation
                    )
                }.also { productDetails ->
                    productDetailState.value = productDetails
                }
        }
    }

    /**
     * Changes the product with a [ProductChangeRequest].
     */
    @Throws(
        NotAuthenticatedException::class,
        CancellationException::class,
    )
    /**
     * Submits the change and then, only on success, clears the message cache of every registered
     * CacheClearable and asks the dialog provider to show the PLAY_STORE_RATING dialog.
     */
    suspend fun changeProduct(
        conversationId: String,
        request: ProductChangeRequest
    ) {
        val customerId = systemDataStore.getCustomerId()
        val contractId = systemDataStore.getSelectedContractId()

        // The CacheClearable instances are looked up from the Injector at call time rather than
        // injected, and the lookup happens before the switch to the IO dispatcher.
        val cacheClearable = Injector.get().getAll<CacheClearable>()

        return withContext(Dispatchers.IO) {
            productChangeApi.productChange(
                conversationId,
                customerId,
                contractId,
                request
            ).let {
                // A non-successful response throws here, so caches are cleared and the dialog is
                // shown only after a successful change.
                if (!it.isSuccessful) throw HttpException(it)
                cacheClearable.forEach { it.clearMessageCache() }
                dialogProvider.showDialog("PLAY_STORE_RATING")
            }
        }
    }
}
