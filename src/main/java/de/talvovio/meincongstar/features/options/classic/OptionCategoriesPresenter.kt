package de.talvovio.meincongstar.features.options.classic

import de.talvovio.meincongstar.features.main.BasePresenter
import de.talvovio.meincongstar.features.main.CustomerModel
import de.talvovio.meincongstar.features.options.checkout.CheckoutModel
import de.talvovio.meincongstar.features.options.mars.OptionGroupType
import de.talvovio.meincongstar.shared.database.AvailableOption
import de.talvovio.meincongstar.shared.util.ListUtility
import javax.inject.Inject
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

/**
* Presenter for the Options Categories Screen
*/
class OptionCategoriesPresenter @Inject constructor(
 private val checkoutModel: CheckoutModel,
 private val customerModel: CustomerModel
) : BasePresenter<OptionsCategoryViewImpl>() {

    /**
     * Add a selected option to the current checkout.
     *
     * @param availableOption the selected that should be added
     */
    fun addOptionToCheckout(availableOption: AvailableOption) {
        val option = availableOption.option
        // Only one option is ever in the checkout: any earlier selection is cleared before the new
        // option is added.
        checkoutModel.reset() // Reset checkout to add the new one
        // The option must not be null here, otherwise this throws a NullPointerException.
        checkoutModel.selectOption(option!!, option.groupType)
        // The view is read once into a local so the same value is checked and used.
        val view = view
        view?.showCheckout(checkoutModel.checkoutData)
    }

    /**
     * Requests the booked and available options of the given option group
     *
     * @param group the option group for which booked and available options are requested
     */
    fun loadGroupOptions(group: OptionGroupType?) {
        // Both subscriptions are added to subscriptions, so the presenter can manage their
        // lifetime. The two requests run independently and each one reports its own error.
        subscriptions.add(customerModel.bookedOptions(group)
                .l0(Schedulers.io())
                .L(AndroidSchedulers.mainThread())
                .k0(
                        { bookedOptions -> view?.showBookedOptions(bookedOptions) },
                        { throwable -> Timber.e(throwable, "Couldn't get booked options from model") })
        )

        subscriptions.add(customerModel.availableOptions(group)
                .l0(Schedulers.io())
                .I { listOfAvailableOptions -> ArrayList(ListUtility.filter(listOfAvailableOptions, allowedOptionState)) }
                .L(AndroidSchedulers.mainThread())
                .k0(
                        { availableOptions -> view?.showAvailableOptions(availableOptions) },
                        { throwable -> Timber.e(throwable, "Couldn't get available options from model") })
        )
    }

    /**
     * reset the checkout
     */
    fun resetCheckout() {
        checkoutModel.reset()
    }

    companion object {
        /**
         * A single stateless filter instance is shared by every presenter.
         */
        private val allowedOptionState: AllowedAvailableOptionState = AllowedAvailableOptionState()
    }

}
