package obfuscated

import java.util.ArrayList

/**
 * This class is responsible for providing all needed data
 * for the product change shopping cart screen.
 */
@DataClassAnnotation
data class ProductChangeShoppingCartUiState(
    val state: PasswordState,
    val scrollPosition: Int,
    val shoppingCartData: ShoppingCartData
) {
    /**
     * selectedOptions is a mutable ArrayList, so equals and hashCode follow its contents at the
     * moment they are called.
     */
    @DataClassAnnotation
    data class ShoppingCartData(
        val productData: ProductCartData,
        val selectedOptions: ArrayList<Any>,
        val totalPrice: TotalPrice,
        val legalHint: String?,
        val terminationRequestedHint: String?,
        val prepaidTerminationHint: ProductDetailData.Hint?,
    ) {

        /**
         * price may be null, and legalUsps may hold null elements.
         */
        @DataClassAnnotation
        data class ProductCartData(
            val title: String,
            val legalUsps: List<Any?>,
            val price: Price?,
            val name: String
        )
    }
}
