/*
 * Coroutine body that submits a product change and, on success, navigates to the order
 * confirmation. On the first pass it shows a loading message and builds a ProductChangeRequest
 * from the selected options, booking codes and extra SIM cards. It then collects the registered
 * ProductChangeListener instances and runs ProductChangeSubmitBlock on the IO dispatcher. The
 * success steps mark the owner as loading, log an analytics event, assemble tracking data and
 * navigate with the results in a bundle.
 */
package obfuscated

import android.os.Bundle
import de.talvovio.meincongstar.features.productchange.data.mars.BankAccountProductChange
import de.talvovio.meincongstar.features.productchange.data.mars.MultiSim
import de.talvovio.meincongstar.features.productchange.data.mars.ProductChangeRequest
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ProductChangeSubmitSuspendFunction(
    private val owner: ProductChangeShoppingCartViewModel,
    private val selectedOptions: List<ProductDetailData.OptionGroup.BookableOption>,
    private val currentProduct: ProductDetailData,
    private val additionalSims: List<ProductDetailData.AdditionalSim>,
    private val newBankAccount: BankAccountProductChange?,
    private val conversationId: String,
    completion: Continuation<Unit>?
) : SuspendLambda(1, completion), Function1<Continuation<Unit>, Any?> {

    /**
     * 0 means not started and 1 means waiting on the submit call. Any other value fails the check
     * in invokeSuspend.
     */
    var label = 0

    /**
     * Each invocation builds a fresh instance with the given continuation, so every run starts
     * with label 0.
     */
    override fun invoke(p1: Continuation<Unit>): Any? {
        return ProductChangeSubmitSuspendFunction(
            owner, selectedOptions, currentProduct, additionalSims, newBankAccount, conversationId, p1
        ).invokeSuspend(Unit)
    }

    override fun invokeSuspend(p0: Any?): Any? {
        if (label != 0) {
            check(label == 1, { "call to 'resume' before 'invoke' with coroutine" })
            // The resumed result goes through throwOnFailure before the success steps run.
            ResultUtils.throwOnFailure(p0)
        } else {
            ResultUtils.throwOnFailure(p0)
            owner.loadingState.value = owner.resources.getString(de.talvovio.meincongstar.R.string.product_change_submitting_request_loading)
            owner.errorState.value = null

            // Collecting into a set drops duplicate option ids, so an option selected twice is
            // sent once.
            val optionIds = selectedOptions.map { it.id }.toSet()

            val currentProduct = currentProduct

            val id = currentProduct.id

            val mappedAdditionalSimCards =
                owner.mapAdditionalSimCards(currentProduct.deeplink)

            // Booking codes come from the product deeplink plus the recurring price of each
            // available option whose id was selected. Each source is expanded through
            // mapAdditionalSimCards and then flattened.
            val bookingDataAdditionalSim =
                currentProduct.allOptionGroups.map { it.availableOptions }.flatten().filter {
                    optionIds.contains(it.id)
                }.map { it.recurringPrice }.map {
                    owner.mapAdditionalSimCards(it)
                }.flatten()

            val additionalSimBookingCodes = (mappedAdditionalSimCards + bookingDataAdditionalSim).map { it.toString() }

            val additionalSimsModel = additionalSims.map {
                val card = it.multiSim
                MultiSim.AdditionalSimCard(card.msisdn, card.iccid, card.simType)
            }

            val productChangeRequest = ProductChangeRequest(
                id,
                optionIds,
                additionalSimBookingCodes,
                newBankAccount,
                additionalSimsModel
            )

            val repository = owner.productChangeApi
            val interactionId = conversationId
            // label becomes 1 before anything can suspend, so a resume takes the first branch and
            // goes straight to the success steps.
            label = 1
            val authToken = repository.tokenProvider.getToken()
            val clientId = repository.systemDataStore.clientInfo.getClientId()
            val registry = InstanceRegistry.getInstance()
            // The registry lock is held only while the references are scanned. It is released in
            // finally even if filtering throws.
            val lock = InstanceRegistry.getLock()
            lock.lock()
            val listeners: List<ProductChangeListener>
            try {
                // A reference is kept only if its referenced type is a Class assignable to
                // ProductChangeListener. References whose get returns null are dropped.
                listeners = registry.references.values
                    .filter {
                        it.referencedType() is Class<*> &&
                            ProductChangeListener::class.java.isAssignableFrom(it.referencedType() as Class<*>)
                    }
                    .mapNotNull { it.get() as ProductChangeListener? }
            } finally {
                lock.unlock()
            }
            val result = withContext(
                Dispatchers.IO,
                ProductChangeSubmitBlock(repository, interactionId, authToken, clientId, productChangeRequest, listeners, null),
                this
            )
            // The condition is true only when withContext returned COROUTINE_SUSPENDED. In that
            // case this frame hands back control and later resumes with label 1.
            if ((if (result !== CoroutineSingletons.COROUTINE_SUSPENDED) Unit else result) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED
            }
        }

        owner.isLoading.set(true)
        AnalyticsTracker.logEvent("product_change_success")

        val owner = owner
        val targetContract = owner.shoppingCartFlow.value
        val currentName = currentProduct.name
        val conversationId = conversationId

        val targetProduct = owner.shoppingCartFlow.value
        val contract = owner.currentContract.value
        // Flex and prepaid tariffs are counted per month, all others over a 24-month term
        val contractDuration =
            if ((targetProduct == null || !targetProduct.isFlex) && targetProduct?.type != TariffType.PRE_PAID) 24 else 1
        val contractType = contract?.type ?: TariffType.UNKNOWN
        val prices = owner.priceState
        val totalPrice = prices.value.totalPrice?.let { it.amount.toDouble() }
        val recurringPrice = prices.value.recurringPrice?.let { it.amount.toDouble() }
        val selectedOptionIds = owner.selectedOptionIds.value
        val selectedAdditionalSims = owner.selectedAdditionalSims.value
        val trackingProductId = contract?.productId ?: ""
        // Without a current contract, the product id, contract id and promotion flag fall back to
        // fixed defaults.
        val trackingContractId = contract?.contractId ?: "_"
        val isPromotion = contract?.isPromotion ?: false

        val carrierBillingStatus = CarrierBillingStatus(
            conversationId,
            contractType,
            targetProduct,
            totalPrice,
            recurringPrice,
            trackingContractId,
            trackingProductId,
            selectedAdditionalSims,
            selectedOptionIds,
            isPromotion,
            contractDuration
        )

        val myNav = owner.navController
        val route = currentName
        // A successor contract is built only when the shopping cart holds a target, and it is
        // dated with today's formatted date. Otherwise null goes into the bundle.
        val deliveryDate = targetContract?.let {
            val formattedDate = DateFormats.formatDate(LocalDate.now())
            ProductChangeOverview.SuccessorContract(
                it.name,
                it.informationSheetUrl,
                formattedDate,
                it.isHomespot,
                it.type
            )
        }

        val navArg = Bundle()
        navArg.putParcelable("argumentSuccessorContract", deliveryDate)
        navArg.putParcelable("argumentProductChangeSuccessTrackingData", carrierBillingStatus)
        navArg.putString("argumentProductName", route)
        // The navigation request combines a pop-up-to target named contract with the confirmation
        // route and is sent with the default transition.
        val upTo = PopUpToAction("contract")
        val route1 = NavRoute("product_change_order_confirmation", navArg)
        NavRequest.create(upTo, route1).let { NavController.navigateWithDefaultTransition(myNav, it) }

        return Unit
    }
}
