/*
 * Builds TopUpViewModel instances from the dependencies injected into this factory, handing the
 * same customer model, bank-account change model, clock, tracking and remote config to every view
 * model it creates.
 */
package de.talvovio.meincongstar.features.topup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import de.talvovio.meincongstar.features.changebankaccount.MarsChangeBankAccountModel
import de.talvovio.meincongstar.features.main.CustomerModel
import de.talvovio.meincongstar.shared.remoteconfig.RemoteConfig
import de.talvovio.meincongstar.shared.tracking.ViewAndEventTracking

import javax.inject.Inject

import org.threeten.bp.Clock

class TopUpViewModelFactory @Inject @Suppress("unused") internal constructor(
        private val customerModel: CustomerModel,
        private val changeBankAccountModel: MarsChangeBankAccountModel,
        private val clock: Clock,
        private val viewAndEventTracking: ViewAndEventTracking,
        private val remoteConfig: RemoteConfig
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is ignored and the result is cast without a check, so this factory must only be
     * asked for TopUpViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return TopUpViewModel(customerModel, changeBankAccountModel, clock, viewAndEventTracking,
                remoteConfig) as T
    }
}
