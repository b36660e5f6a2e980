/*
 * Builds a CreateLoginViewModel from injected dependencies plus customer and product data that the
 * caller assigns after injection.
 */
package de.talvovio.meincongstar.features.activatesim.createlogin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import de.talvovio.meincongstar.features.activatesim.CreateCustomerData
import de.talvovio.meincongstar.features.activatesim.MarsActivateSimModel
import de.talvovio.meincongstar.features.activatesim.POSCardProductInfo
import de.talvovio.meincongstar.features.main.BaseActivity
import de.talvovio.meincongstar.shared.tracking.ViewAndEventTracking
import javax.inject.Inject

class CreateLoginViewModelFactory @Inject constructor(
    private val activity: BaseActivity,
    private val viewAndEventTracking: ViewAndEventTracking,
    private val marsActivateSimModel: MarsActivateSimModel
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Both lateinit fields must be set before the provider calls create, or reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var createCustomerData : CreateCustomerData
    lateinit var productInfo: POSCardProductInfo

    /**
     * Ignores modelClass and always returns a CreateLoginViewModel cast unchecked to T, so asking
     * for another type fails only where the result is used.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CreateLoginViewModel(
            activity,
            viewAndEventTracking,
            marsActivateSimModel,
            createCustomerData,
            productInfo
        ) as T
    }
}
