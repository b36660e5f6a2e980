/*
 * Runs a suspend fetch of the product change list for one customer and contract as a labeled state
 * machine. invoke builds a fresh instance through b and starts it with p(Unit). In state 0, p
 * calls the repository's API with this instance as the continuation. In state 1, p returns
 * whatever result it was resumed with. Any other label throws IllegalStateException.
 */
package obfuscated

import de.talvovio.meincongstar.features.productchange.data.mars.ProductChangeListDto

internal final class FetchProductsResponseContinuation(
    private val repository: ProductChangeRepository,
    private val customerId: String,
    private val contractId: String,
    completion: xp1<*>?
) :
    tb8(2, completion),
    Function2<Fw1, xp1<List<ProductChangeListDto>>, Any?> {
    private var label = 0

    override fun b(value: Any?, completion: xp1<*>): xp1<*> {
        return FetchProductsResponseContinuation(
            repository,
            customerId,
            contractId,
            completion
        )
    }

    override fun p(result: Any?): Any? {
        when (label) {
            0 -> {
                val api = repository.productChangeApi
                // The label is set before the call, so a suspended fetch resumes into state 1
                // rather than calling the API again.
                label = 1
                return api.fetchProductChangeList(
                    customerId,
                    contractId, this as xp1<List<ProductChangeListDto>>?
                )
            }

            1 -> {
                return result
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    override fun invoke(
        scope: Fw1,
        completion: xp1<List<ProductChangeListDto>>
    ): Any? {
        return (b(scope, completion) as FetchProductsResponseContinuation).p(Unit)
    }
}
