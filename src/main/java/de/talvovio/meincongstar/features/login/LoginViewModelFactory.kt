/*
 * Builds LoginViewModel instances for a ViewModelProvider from the dependencies injected into this
 * factory. create does not look at modelClass; it always constructs a LoginViewModel and casts it
 * unchecked to T. The factory is a NewInstanceFactory subclass, so it takes no part in caching,
 * which stays with the provider's ViewModelStore.
 */
package de.talvovio.meincongstar.features.login

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import de.talvovio.meincongstar.features.consumption.data.MarsDataConsumptionClientImpl
import de.talvovio.meincongstar.features.contracts.MarsContractModel
import de.talvovio.meincongstar.features.main.CustomerModel
import de.talvovio.meincongstar.features.oauth.AuthModel
import de.talvovio.meincongstar.features.resetpassword.ResetPasswordModel
import de.talvovio.meincongstar.shared.network.MobileConnection
import de.talvovio.meincongstar.shared.tracking.ViewAndEventTracking
import javax.inject.Inject

class LoginViewModelFactory @Inject constructor(private val loginModel: MarsLoginModel,
                                                private val authModel: AuthModel,
                                                private val resetPasswordModel: ResetPasswordModel,
                                                private val mobileConnection: MobileConnection,
                                                private val contractModel: MarsContractModel,
                                                private val marsDataConsumptionClient: MarsDataConsumptionClientImpl,
                                                private val customerModel: CustomerModel,
                                                private val viewAndEventTracking: ViewAndEventTracking,
                                                private val resources: Resources) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Each call builds a new LoginViewModel from the same dependency references this factory
     * holds, so models created this way work against the same login, auth and contract objects.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return LoginViewModel(loginModel,
                              authModel,
                              resetPasswordModel,
                              mobileConnection,
                              contractModel,
                              marsDataConsumptionClient,
                              customerModel,
                              viewAndEventTracking,
                              resources) as T
    }
}
