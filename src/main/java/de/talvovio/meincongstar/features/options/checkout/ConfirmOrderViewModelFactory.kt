/*
 * Builds the confirm-order view model from the injected customer, contract and checkout models and
 * resources, plus checkoutData, which the caller must assign before the provider calls create.
 */
package de.talvovio.meincongstar.features.options.checkout

import android.content.res.Resources

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import de.talvovio.meincongstar.features.contracts.MarsContractModel
import de.talvovio.meincongstar.features.main.CustomerModel

import javax.inject.Inject

class ConfirmOrderViewModelFactory @Inject constructor(
    private val customerModel: CustomerModel,
    private val marsContractModel: MarsContractModel,
    private val checkoutModel: CheckoutModel,
    private val resources: Resources
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Reading it unassigned throws UninitializedPropertyAccessException, so create fails until it
     * is set.
     */
    lateinit var checkoutData: CheckoutData

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return ConfirmOrderViewModel(resources, checkoutData, customerModel, marsContractModel, checkoutModel) as T
    }
}
