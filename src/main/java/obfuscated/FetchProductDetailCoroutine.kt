/*
 * Suspend lambda run for a ProductChangeConfiguratorViewModel that loads the selected contract's
 * product detail and then applies preselections. It clears errorState and requires a selected
 * contract. For a pre-paid contract whose overview lists the preselected product, it first awaits
 * payment information from LoadPaymentInformationCoroutine. It then awaits
 * LoadProductDetailCoroutine with the contract and that payment information. It stores the result
 * in productDetail, applies options, price, preselection flags and addons, marks the owner loaded
 * and calls updateState. Labels 0, 1 and 2 mark the start and the two awaits, and
 * savedScopeOrState and savedContract carry locals across them.
 */
package obfuscated

@DebugMetadata(c = "de.talvovio.meincongstar.features.productchange.configurator.ProductChangeConfiguratorViewModel\$fetchProductDetailAndHandlePreSelection\$1\$1", f = "ProductChangeConfiguratorViewModel.kt", l = [277, 288], m = "invokeSuspend")
@SourceMarker
internal class FetchProductDetailCoroutine(
    val owner: ProductChangeConfiguratorViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), (CoroutineScope, Continuation<Unit>) -> Any? {
    // Values kept across suspension points: first the scope, later the product detail state
    private var savedScopeOrState: Any? = null
    /**
     * Holds the contract only across the payment await at label 1, and is cleared before the
     * detail await.
     */
    private var savedContract: Any? = null
    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val coroutine = FetchProductDetailCoroutine(owner, completion as Continuation<Any?>)
        coroutine.savedScopeOrState = value
        return coroutine
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as FetchProductDetailCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(dataMap: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        var result = dataMap
        val detailState: StateHolder
        // Label 2 resumes after the detail await and needs only the saved productDetail holder to
        // store the result.
        if (label == 2) {
            detailState = savedScopeOrState as StateHolder
            ResultKt.throwOnFailure(result)
        } else {
            val contract: ContractOverview.Contract
            val scope: CoroutineScope
            val paymentInformation: PaymentInformation?
            when (label) {
                0 -> {
                    ResultKt.throwOnFailure(result)
                    scope = savedScopeOrState as CoroutineScope
                    owner.errorState.setValue(null)
                    // A null selected contract fails the coroutine with IllegalArgumentException
                    // before any loading starts.
                    contract = owner.selectedContract.getValue() as ContractOverview.Contract?
                        ?: throw IllegalArgumentException("Contract not found")
                    val isPreselectedPrePaid = contract.type == ProductType.PRE_PAID &&
                        (owner.contractOverview.getValue() as ContractOverview?)?.products?.any {
                            it.id == owner.preselectedProductId || it.alternativeId == owner.preselectedProductId
                        } == true
                    // Example: a PRE_PAID contract whose overview has a product with id or
                    // alternativeId equal to preselectedProductId starts the payment load. Any
                    // other contract, or a null overview, leaves paymentInformation null and goes
                    // straight to the detail load.
                    val paymentRequest = if (isPreselectedPrePaid) {
                        CoroutineBuilders.async(scope, LoadPaymentInformationCoroutine(owner, null))
                    } else {
                        null
                    }
                    if (paymentRequest == null) {
                        paymentInformation = null
                    } else {
                        savedScopeOrState = scope
                        savedContract = contract
                        label = 1
                        result = paymentRequest.await(this)
                        if (result === suspended) {
                            return suspended
                        }
                        paymentInformation = result as PaymentInformation?
                    }
                }
                1 -> {
                    contract = savedContract as ContractOverview.Contract
                    scope = savedScopeOrState as CoroutineScope
                    ResultKt.throwOnFailure(result)
                    paymentInformation = result as PaymentInformation?
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            val showProductUseCase = CoroutineBuilders.async(scope, LoadProductDetailCoroutine(owner, contract, paymentInformation, null))
            detailState = owner.productDetail
            savedScopeOrState = detailState
            savedContract = null
            label = 2
            result = showProductUseCase.await(this)
            if (result === suspended) {
                return suspended
            }
        }
        detailState.setValue(result)
        // Every option of the current optionGroup is selected; a null group or option list selects
        // nothing.
        val optionGroup = owner.optionGroup.getValue() as ProductDetail.OptionGroup?
        optionGroup?.options?.forEach { option ->
            owner.selectOption(ProductDetail.Selection(optionGroup, option))
        }
        // The price text falls back to the string "0" when productDetail or its price is null.
        owner.priceText.setValue((owner.productDetail.getValue() as ProductDetail?)?.price ?: "0")
        // preselectionFlag gets the string form "1" or "0", and hasPreselection gets the same
        // isPreselected result as a Boolean.
        owner.preselectionFlag.setValue(if (owner.isPreselected()) "1" else "0")
        owner.hasPreselection.setValue(owner.isPreselected())

        (owner.addons.getValue() as List<ProductDetail.Addon>?)?.forEach {
            // An addon is selected when it is preselected or its id is among bookedAddonIds; a
            // null bookedAddonIds counts as an empty list.
            if (it.preselected || (owner.bookedAddonIds ?: emptyList()).contains(it.id)) {
                owner.selectAddon(it)
            }
        }
        owner.isLoaded = true
        owner.updateState()
        return Unit
    }
}
