/*
 * Coroutine state machine that gathers the product id, the current customer id and the selected
 * product detail id from the view model. It then runs a ShowVviRequestBlock with the repository,
 * the captured option, discount and SIM card lists, and those ids on the background dispatcher.
 * label records whether that call has started, so a resume only checks for failure and returns
 * Unit.
 */
package obfuscated

@CoroutineDebugInfo(c = "de.talvovio.meincongstar.features.productchange.shoppingcart.ProductChangeShoppingCartViewModel\$showVVI\$1\$1\$1", f = "ProductChangeShoppingCartViewModel.kt", l = [364], m = "invokeSuspend")
internal class ShowVviContinuation(
    @JvmField val viewModel: ProductChangeShoppingCartViewModel,
    @JvmField val optionIds: List<String>,
    @JvmField val discountIds: List<String>,
    @JvmField val additionalSimCards: List<ProductDetailData.Options.SimCard>,
    completion: ResumeContinuation<*>
) : SuspendLambdaBase(2, completion), TwoArgFunction<AppCoroutineScope, ResumeContinuation<in UnitValue>, Any?> {
    /**
     * 0 before the background call is launched and 1 after it. Any other value makes invokeSuspend
     * throw.
     */
    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: ResumeContinuation<*>): ResumeContinuation<*> {
        // Copies the captured arguments into a fresh instance bound to the new completion, so each
        // run starts at label 0.
        return ShowVviContinuation(this.viewModel, this.optionIds, this.discountIds, this.additionalSimCards, completion)
    }

    override fun invoke(p1: AppCoroutineScope, p2: ResumeContinuation<in UnitValue>): Any? {
        return (create(p1, p2) as ShowVviContinuation).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
        val state = this.label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Resumed after the background call. Only a failed result is acted on, by rethrowing
            // it.
            ResultUtils.throwOnFailure(result)
        } else {
            ResultUtils.throwOnFailure(result)
            val model = this.viewModel
            val repository = model.productChangeRepository
            val loaded = model.productsData.getValue() as ProductsData.Loaded?
            val productId: String? = if (loaded != null) loaded.productId else null
            // The product id must come from a loaded products state. Otherwise the run stops with
            // IllegalArgumentException before any request is made.
            if (productId == null) {
                throw IllegalArgumentException("Required value was null.")
            }
            val currentId = this.viewModel.customerIdProvider.currentId()
            val productDetailData = this.viewModel.selectedProductState.getValue() as ProductDetailData?
            val detailId: String? = if (productDetailData != null) productDetailData.id else null
            // A missing selected product, or one without an id, also stops the run before the
            // request.
            if (detailId == null) {
                throw IllegalArgumentException("Required value was null.")
            }
            // Set before the call so that a later resume takes the label-1 branch instead of
            // gathering the ids again.
            this.label = 1
            val outcome = CoroutineLauncher.withContext(AppDispatchers.background, ShowVviRequestBlock(repository, this.additionalSimCards, currentId, productId, detailId, this.optionIds, this.discountIds, null), this)
            // A suspended outcome is passed up unchanged. An immediate result falls through to
            // return Unit.
            if (outcome == suspended) {
                return suspended
            }
        }
        return UnitValue.INSTANCE
    }
}
