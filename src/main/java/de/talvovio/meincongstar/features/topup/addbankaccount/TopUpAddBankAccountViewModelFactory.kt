/*
 * Builds TopUpAddBankAccountViewModel instances and passes each one the injected activity,
 * customer model, top-up model and tracking. The activity is held by the factory, so it is shared
 * by every view model created here.
 */
package de.talvovio.meincongstar.features.topup.addbankaccount

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import de.talvovio.meincongstar.features.main.BaseActivity
import de.talvovio.meincongstar.features.main.CustomerModel
import de.talvovio.meincongstar.features.topup.MarsTopUpModel
import de.talvovio.meincongstar.shared.tracking.ViewAndEventTracking

import javax.inject.Inject

class TopUpAddBankAccountViewModelFactory @Inject @Suppress("unused") internal constructor(
        private val activity: BaseActivity,
        private val customerModel: CustomerModel,
        private val topUpModel: MarsTopUpModel,
        private val viewAndEventTracking: ViewAndEventTracking)
    : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is ignored and the cast is unchecked, so this factory may only be asked for
     * TopUpAddBankAccountViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return TopUpAddBankAccountViewModel(activity,
                customerModel,
                topUpModel,
                viewAndEventTracking) as T
    }
}
