/*
 * Holds the mixer screen state and links the current contract, its option groups and the checkout.
 * At construction it subscribes to the contract and checkout streams. Booked options are pushed
 * into the checkout as booked and, where found, also as selected. hasOptions follows the checkout
 * items and isMadeira follows the product's presentation. User picks from optionGroupModel also
 * become selected options. confirmOrder tracks removed options and opens the confirmation screen,
 * and onCleared ends the subscriptions.
 */
package de.talvovio.meincongstar.features.options.mixer

import android.content.Context
import android.content.Intent

import androidx.lifecycle.ViewModel

import de.talvovio.meincongstar.core.tracking.Tracking

import de.talvovio.injection.ViewModelInject
import de.talvovio.livedata.MutableLiveValue
import de.talvovio.meincongstar.features.contracts.ContractModel
import de.talvovio.meincongstar.features.contracts.mars.ContractType
import de.talvovio.meincongstar.features.currentmix.CurrentMixViewModel
import de.talvovio.meincongstar.features.main.mars.OptionGroupType
import de.talvovio.meincongstar.features.main.mars.ServicePresentation
import de.talvovio.meincongstar.features.main.mars.Status
import de.talvovio.meincongstar.features.options.checkout.CheckoutModel
import de.talvovio.meincongstar.features.options.checkout.ConfirmOrderActivity
import de.talvovio.meincongstar.shared.domain.BookedOption
import de.talvovio.meincongstar.shared.domain.Option
import de.talvovio.meincongstar.shared.tracking.TrackingEventType

import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

class MixerViewModel @ViewModelInject constructor(
        context: Context,
        private val contractModel: ContractModel,
        private val checkoutModel: CheckoutModel,
        private val tracking: Tracking
) : ViewModel() {

    val optionGroupModel: OptionGroupModel = OptionGroupModel(context, contractModel, tracking)
    val currentMix: CurrentMixViewModel = CurrentMixViewModel(context.resources, contractModel)
    val newMix: NewMixViewModel = NewMixViewModel(context, contractModel, checkoutModel)
    val isMadeira: MutableLiveValue<Boolean> = MutableLiveValue(false)
    val hasOptions: MutableLiveValue<Boolean> = MutableLiveValue(false)
    /**
     * Collects the three init subscriptions so onCleared can end them together.
     */
    private var subscriptions: CompositeSubscription = CompositeSubscription()

    init {
        subscriptions.add(contractModel.getCurrentContractObservable()
                .map { it.optionGroups }
                .flatMapIterable { it }
                .filter { it.hasAvailableOrBookedOptions() }
                .subscribe { og ->
                    val option = pickBookedOption(og.bookedOptions)
                    // Called even when no booked option was picked, passing null for the group.
                    checkoutModel.setBookedOption(option, og.groupType)
                    if (option != null) {
                        option.groupType?.let { selectOption(it, option.id) }
                    }
                })
        subscriptions.add(checkoutModel.observeCheckoutItems()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { hasOptions.update(it.isNotEmpty()) })
        subscriptions.add(contractModel.getCurrentContractObservable()
                .map { it.product }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { isMadeira.update(it.presentation === ServicePresentation.PRE_PAID_MIXER) })
        observeOptionSelection()
    }

    private fun observeOptionSelection() {
        optionGroupModel.selection().observeForever {
            if (it != null)
                selectOption(it.groupType(), it.optionId())
        }
    }

    private fun selectOption(groupType: OptionGroupType, optionId: String?) {
        // Looks the option up in the contract held now, not the emitted one. An unknown group or
        // id yields null, which is still passed to the checkout.
        val option = contractModel.getCurrentContract()?.optionGroups
                ?.firstOrNull { og -> og.groupType == groupType }
                ?.options()
                ?.firstOrNull { it.id == optionId }
        checkoutModel.setSelectedOption(option, groupType)
    }

    private fun pickBookedOption(options: List<BookedOption>): Option? =
            when {
                options.isEmpty() -> null
                options.size == 1 -> options[0].takeIf { it.status !== Status.TERMINATION_PLACED }
                else -> findOrderedOption(options)
            }

    private fun findOrderedOption(options: List<BookedOption>): BookedOption? =
            options.firstOrNull { option -> option.status === Status.ORDERED }

    fun confirmOrder(context: Context) {
        val checkoutData = checkoutModel.checkoutData()

        val removedOptions = checkoutData.entriesByGroup.values
                .filter { it.newOptionId == null && it.oldOptionInstanceId != null }

        if (removedOptions.isNotEmpty()) {
            // Names and ids are joined in the same order, so two removals named A and B track the
            // option "A,B".
            val option = removedOptions.map { it.oldOptionName }.joinToString(",")
            val id = removedOptions.map { it.oldOptionId }.joinToString(",")
            val contract = contractModel.getCurrentContract()
            val type = contract?.type
            val isHomespot = contract?.product?.isHomespot == true
            // Homespot is checked first, so a prepaid homespot contract reports Homespot.
            val scenario = when {
                isHomespot -> "Homespot"
                type == ContractType.PRE_PAID -> "Prepaid"
                else -> "Postpaid"
            }

            tracking.trackEvent("option", TrackingEventType.Action, "Optionskündigung - Mixer", mapOf(
                    "option" to option,
                    "id" to id,
                    "szenario" to scenario
            ))
        }

        // The confirmation screen opens whether or not anything was removed.
        context.startActivity(Intent(
                context,
                ConfirmOrderActivity::class.java
        ).apply {
            putExtra("checkoutData", checkoutData)
        })
    }

    override fun onCleared() {
        super.onCleared()
        // Ends the contract and checkout subscriptions, so they no longer update this model.
        subscriptions.unsubscribe()
        optionGroupModel.dispose()
    }
}
