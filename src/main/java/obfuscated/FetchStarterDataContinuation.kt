/*
 * Asks the API whether a product change is allowed and maps the answer into
 * ProductChangeStarterData. Only if the change is allowed does it load the contract and the
 * product change list through Fp0.a and build a ProductsData. That data has prepaid and postpaid
 * lists with partner products attached. If both lists come out empty, a copy of the starter data
 * is returned with the allowed flag set to false. Otherwise the ProductsData is stored in
 * repository.selectedProductState and the original starter data is returned.
 */
package obfuscated

import de.talvovio.meincongstar.features.productchange.data.mars.ProductChangeListDto
import de.talvovio.meincongstar.features.productchange.data.mars.ProductChangeStatusResponse

private class FetchStarterDataContinuation(
    private val repository: ProductChangeRepository,
    private val customerId: String,
    private val contractId: String,
) {

    suspend fun invoke(scope: Fw1): ProductChangeStarterData {
        val response: ProductChangeStatusResponse =
            repository.productChangeApi.checkProductChange(customerId, contractId)
        val marsContractMapper = repository.marsContractMapper
        val productChangeAllowed = response.isProductChangeAllowed
        val description = response.description
        val additionalInformationURL = response.additionalInformationURL
        // Homespot is true only when the response value is exactly true, so a null value maps to
        // false.
        val successorContract: ProductsData.SuccessorContract? =
            if (response.successorContract == null) {
                null
            } else {
                val name = response.successorContract?.name
                val startDate = DateFormatting.format(response.successorContract?.startDate)
                val orderDate = DateFormatting.format(response.successorContract?.orderDate)
                val type = response.successorContract?.type
                val productType = ProductType.safeValueOf(type)
                val homespot = response.successorContract?.homespot == true
                ProductsData.SuccessorContract(name, startDate, orderDate, homespot, productType)
            }
        val starterData = ProductChangeStarterData(
            productChangeAllowed,
            description,
            additionalInformationURL,
            successorContract,
            16
        )
        // A disallowed change returns here, so nothing more is loaded and selectedProductState
        // keeps its previous value.
        if (!starterData.isProductChangeAllowed) {
            return starterData
        }

        // Both results are read through t0() and cast, so a result of another type throws
        // ClassCastException.
        val contractResult = Fp0.a(scope, LoadContractBlock(repository, null))
        val productListResult = Fp0.a(scope, LoadProductChangeListBlock(repository, customerId, contractId, null))
        val productsMapper = repository.productsMapper
        val productChangeList = productListResult.t0() as List<ProductChangeListDto>
        val contract = contractResult.t0() as Contract

        val uiState: ProductsData
        // An empty list yields a placeholder POST_PAID contract, a false flag and updatedAt 0. Its
        // product lists are empty, so the check below always reports the change as not allowed.
        if (productChangeList.isEmpty()) {
            val updatedAt = 0L
            val currentContract = ProductsData.CurrentContract(
                ProductType.POST_PAID, null, null, null, null, false, false, null, null, false, null, 4094
            )
            uiState = ProductsData(currentContract, emptyList(), emptyList(), false, updatedAt)
        } else {
            val tariff = contract.tariff
            val productType = ProductType.safeValueOf(tariff.paymentType.name)
            val options = contract.options ?: emptyList()
            val currentContract = ProductsData.CurrentContract(
                productType,
                contract.name,
                tariff.name,
                tariff.id,
                contract.id,
                tariff.isActive,
                tariff.isVisible,
                contract.details,
                contract.status,
                contract.isChangeable,
                options,
                128
            )
            val prePaid = ProductsMapper.filterByType(productChangeList, ProductType.PRE_PAID)
            val postPaid = ProductsMapper.filterByType(productChangeList, ProductType.POST_PAID)
            // associate keeps the last entry for a duplicate id. Each product is then paired with
            // the product whose id is its partnerProductId. For example, A (partner B) and B
            // (partner null) give A→B and B→null, and filterNotNullValues drops B.
            val productsById = productChangeList.associate { dto -> dto.id to ProductsMapper.toProduct(dto) }
            val partnersById = productChangeList.associate { dto -> dto.id to productsById[dto.partnerProductId] }
            val partners = MapFilters.filterNotNullValues(partnersById)
            val prePaidProducts = ProductsMapper.withPartners(prePaid, partners)
            val postPaidProducts = ProductsMapper.withPartners(postPaid, partners)
            // Timestamp in epoch milliseconds, taken from productsMapper.clock.
            val updatedAt = productsMapper.clock.instant().toEpochMilli()
            uiState = ProductsData(currentContract, prePaidProducts, postPaidProducts, true, updatedAt)
        }

        // Allowed-but-empty results become not allowed, while description, URL, successor and
        // timestamp are kept.
        if (uiState.prePaidProducts.isEmpty() && uiState.postPaidProducts.isEmpty()) {
            return ProductChangeStarterData(
                false,
                starterData.description,
                starterData.additionalInformationUrl,
                starterData.successorContract,
                starterData.timestamp
            )
        }
        // The state is written only on this path, after both lists were found non-empty.
        repository.selectedProductState.value = uiState
        return starterData
    }

}
