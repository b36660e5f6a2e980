/*
 * submit turns the cart into a ChangeTariffRequest, raises changingTariff and subscribes to the
 * model's request on the main thread. Success and error both end in doOnTerminate, which lowers
 * the flag again, and in one event on submitEvents. Screens observe changingTariff() for progress
 * and submitEvents() for the outcome. The caller holds the returned Subscription.
 */
package de.talvovio.meincongstar.features.changetariff

import android.content.res.Resources
import androidx.lifecycle.LiveData
import com.hadilq.liveevent.LiveEvent
import de.talvovio.livedata.MutableLiveValue
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.features.changetariff.ChangeTariffShoppingCartEvents.ShoppingCartEvent
import de.talvovio.meincongstar.features.changetariff.mars.ChangeTariffRequest
import de.talvovio.meincongstar.features.contracts.mars.ContractType
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import de.talvovio.meincongstar.shared.tracking.trackEvent
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import timber.log.Timber

/**
 * The shopping cart's order: sends the tariff change (the product, its options and the discounts
 * of both) through [ChangeTariffModel.requestProductChange], tells while it runs, tracks the ordered
 * change as a transaction and reports success or the error (a generic one for errors the model
 * doesn't type, or that carry no message).
 */
class ShoppingCartModel(
    private val resources: Resources,
    private val model: ChangeTariffModel,
    private val tracking: Tracking
) {

    private val changingTariff = MutableLiveValue(false)
    /**
     * A LiveEvent hands each outcome out only once, so an observer that attaches later does not
     * get a past success or error again.
     */
    private val submitEvents = LiveEvent<ShoppingCartEvent>()

    fun changingTariff(): LiveData<Boolean> = changingTariff

    fun submitEvents(): LiveData<ShoppingCartEvent> = submitEvents

    fun submit(
        correlationId: String,
        product: ChangeTariffData.Product,
        targetContractNumber: String?,
        selectedOptionIds: Set<String>,
        sourceContractType: ContractType,
        charging: Double,
        contractName: String,
        contractKey: String
    ): Subscription {
        // Discount ids come from the product's promotions and from those of the selected options.
        // Example: product promotions with ids {1}, plus a selected option whose promotions have
        // ids {2, null}, give {1, 2}.
        val request = ChangeTariffRequest.builder()
            .productId(product.id)
            .optionIds(selectedOptionIds)
            .discountIds(discountIds(product, selectedOptionIds))
            .sourceProductType(sourceContractType)
            .targetProductType(product.type)
            .build()
        // Set before subscribing, so the flag is already true when a fast failure arrives and
        // doOnTerminate lowers it.
        changingTariff.value = true
        return model.requestProductChange(request)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnTerminate { changingTariff.value = false }
            .subscribe({
                // Tracked before the success event. A null target contract number is sent as "", a
                // product without a name is tracked by its id, and revenue is the Double as text,
                // so 9.99 becomes "9.99".
                tracking.trackEvent(
                    "Tarifwechsel", TrackingEventType.Transaction, correlationId, mapOf(
                        "contract_number" to (targetContractNumber ?: ""), "product" to (product.name ?: product.id),
                        "old_product" to contractName, "old_product_key" to contractKey, "revenue" to charging.toString()
                    )
                )
                submitEvents.value = ShoppingCartEvent.OrderSuccess
            }, { throwable ->
                Timber.e(throwable, "failed to finish product change!")
                val generic = resources.getString(R.string.error_dialog_message)
                // Any other throwable turns into a generic error that offers no retry.
                val error = throwable as? MarsChangeTariffError ?: MarsChangeTariffError(generic, false)
                // A typed error without a message is rebuilt with the generic text, keeping its
                // cause and its retry flag, so the screen always has a message to show.
                submitEvents.value = ShoppingCartEvent.OrderError(
                    if (error.message == null) MarsChangeTariffError(generic, error.cause, error.isAllowRetry) else error
                )
            })
    }

    /** The promotions of the product and of its selected options (those with an id). */
    private fun discountIds(product: ChangeTariffData.Product, optionIds: Set<String>): Set<Long> =
        (product.price?.promotions.orEmpty() + product.options.filter { it.id in optionIds }
            .flatMap { it.recurringPrice.promotions.orEmpty() }).mapNotNull { it.id }.toSet()
}
