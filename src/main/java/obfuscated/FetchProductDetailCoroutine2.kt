/*
 * Fetches a product's detail from the product change API and maps it using the caller's option
 * ids, flags and payment data. The mapped result is written to the repository's statusState before
 * it is returned.
 */
package obfuscated

import de.talvovio.meincongstar.features.productchange.data.mars.ProductDetailDto
import java.util.ArrayList

private suspend fun ProductChangeRepository.FetchProductDetailCoroutine2(
    customerId: String,
    contractId: String,
    productId: String,
    partnerProductId: String,
    optionIds: ArrayList<String>,
    isDeepLink: Boolean,
    isCurrentContractFlex: Boolean,
    paymentInformation: PaymentInformation?
): ProductDetailData {
    val response: ProductDetailDto = productChangeApi.fetchProductDetail(customerId, contractId, productId, partnerProductId)
    return productDetailMapper.toProduct(response, optionIds, isDeepLink, isCurrentContractFlex, paymentInformation)
        .also { statusState.value = it }
}
