/*
 * Creates a TopUpDirectDebitViewModel from injected customer, tracking, bank-account and clock
 * dependencies, plus an activity that the caller must assign before create runs.
 */
package de.talvovio.meincongstar.features.topup.directdebit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import de.talvovio.meincongstar.features.changebankaccount.MarsChangeBankAccountModel
import de.talvovio.meincongstar.features.main.CustomerModel
import de.talvovio.meincongstar.shared.tracking.ViewAndEventTracking

import javax.inject.Inject

import org.threeten.bp.Clock

class TopUpDirectDebitViewModelFactory @Inject constructor(
    private val customerModel: CustomerModel,
    private val viewAndEventTracking: ViewAndEventTracking,
    private val changeBankAccountModel: MarsChangeBankAccountModel,
    private val clock: Clock
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * Set by the caller before the provider asks for the view model, because reading it while
     * unassigned throws.
     */
    lateinit var activity: TopUpDirectDebitActivity

    /**
     * The requested class is not checked, and the cast only satisfies the generic type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) =
        TopUpDirectDebitViewModel(
            activity,
            customerModel,
            viewAndEventTracking,
            changeBankAccountModel,
            clock
        ) as T
}
