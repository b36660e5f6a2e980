/*
 * Holds two checks on product detail data: whether any option group requires a selection, and
 * which product, the given one or its partner, should be used.
 */
package obfuscated

/**
 * Returns false for a null list, an empty list, or a list where every group has minSelectCount of
 * 0 or less.
 */
fun hasPositiveItem(list: List<ProductDetailData.OptionGroup>?): Boolean {
    val optionGroup =
        list?.find { optionGroup -> optionGroup.minSelectCount > 0 }
    return optionGroup != null
}

fun resolveTarget(
    productType: Boolean,
    detailData: ProductDetailData?,
    flexEnabled: Boolean
): ProductDetailData? {
    // The partner product is returned only when flexEnabled is false, detailData and its
    // partnerProduct are non-null, and exactly one of flex and productType is true. If flex and
    // productType are both true, or both false, detailData itself is returned.
    if (!flexEnabled && (detailData == null || !detailData.flex || !productType)) {
        if (detailData != null && detailData.flex) {
            val partnerProduct = detailData.partnerProduct
            if (partnerProduct != null) {
                return partnerProduct
            }
        } else if (productType && detailData != null) {
            val partnerProduct = detailData.partnerProduct
            if (partnerProduct != null) {
                return partnerProduct
            }
        }
    }
    return detailData
}
