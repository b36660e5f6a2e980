/*
 * Creates a TopUpConfirmViewModel from injected models and tracking, plus per-screen values that
 * the caller must first assign to the public properties. Any lateinit property still unassigned
 * throws when create reads it.
 */
package de.talvovio.meincongstar.features.topup.confirm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import de.talvovio.meincongstar.features.main.CustomerModel
import de.talvovio.meincongstar.features.topup.MarsTopUpModel
import de.talvovio.meincongstar.shared.database.BankAccount
import de.talvovio.meincongstar.shared.tracking.ViewAndEventTracking

import javax.inject.Inject

class TopUpConfirmViewModelFactory @Inject constructor(
    private val topUpModel: MarsTopUpModel,
    private val viewAndEventTracking: ViewAndEventTracking,
    private val customerModel: CustomerModel
) : ViewModelProvider.NewInstanceFactory() {

    lateinit var activity: TopUpConfirmActivity
    lateinit var amount: String
    /**
     * Null unless the caller assigns an account, and passed on unchanged.
     */
    var bankAccount: BankAccount? = null
    /**
     * Both flags default to false and are read only when create runs.
     */
    var directDebit = false
    var confirmed = false

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) = TopUpConfirmViewModel(
        activity,
        topUpModel,
        viewAndEventTracking,
        customerModel,
        amount,
        bankAccount,
        directDebit,
        confirmed
    ) as T
}
