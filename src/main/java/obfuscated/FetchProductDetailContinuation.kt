/*
 * A suspend lambda that gathers request inputs from a ProductViewModel, its repository and the
 * captured contract and payment data. It then runs a ProductDetailRequest on the background
 * dispatcher through withContext and returns its result. create binds a fresh copy to a
 * completion, and invoke creates and starts that copy. invokeSuspend moves from label 0, which
 * builds and launches the request, to label 1, which resumes with the result.
 */
package obfuscated

@CoroutineDebugInfo(c = "de.talvovio.meincongstar.features.productchange.configurator.ProductChangeConfiguratorViewModel\$fetchProductDetailAndHandlePreSelection\$1\$1\$productDetailDataJob\$1", f = "ProductChangeConfiguratorViewModel.kt", l = [279], m = "invokeSuspend")
internal class FetchProductDetailContinuation(internal val this_run: ProductViewModel, internal val `$currentContract`: ContractDetails.CurrentContract, internal val `$paymentInformation`: PaymentInformation, `$completion`: Continuation<*>?) : SuspendLambda(2, `$completion`), (CoroutineScope, Continuation<in ProductDetailData>) -> Any? {
    /**
     * Builds a new instance over the same captured values, so each start has its own label.
     */
    override fun create(value: Any?, completion: Continuation<*>?): Continuation<*> {
        return FetchProductDetailContinuation(this_run, `$currentContract`, `$paymentInformation`, completion)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<in ProductDetailData>): Any? {
        return (create(p1, p2) as FetchProductDetailContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Label 1 resumes with the withContext result: a failure wrapper is rethrown, and the
            // product detail itself is returned unchanged.
            Result.exceptionOrNull(result)?.let { throw it }
            return result
        }
        val viewModel = this_run
        val repository = viewModel.repository
        val preselected = viewModel.isPreselected
        val active = `$currentContract`.isActive
        val paymentInformation = `$paymentInformation`
        // Label is set to 1 before withContext, so that if the call suspends, the resume takes the
        // label 1 branch.
        this.label = 1
        val productId = viewModel.productId
        val variantId = viewModel.variantId
        val selectedOptions = viewModel.selectedOptions
        // Both ids are read in the caller's context, before withContext switches to the background
        // dispatcher.
        val firstId = repository.idSource.read()
        val secondId = repository.session.contractSource.read()
        val detail = CoroutineBuilders.withContext(
            CoroutineDispatchers.background,
            ProductDetailRequest(repository, firstId, secondId, productId, variantId, selectedOptions, preselected, active, paymentInformation, null),
            this
        )
        // If the call suspends, the detail arrives later through a label 1 resume instead.
        if (detail === suspended) {
            return suspended
        }
        return detail
    }

    var label: Int = 0
}
