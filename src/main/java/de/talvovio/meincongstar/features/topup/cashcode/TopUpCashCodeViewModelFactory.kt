/*
 * Builds a TopUpCashCodeViewModel for the ViewModelProvider. It hands the view model the activity,
 * top-up, customer, rating and tracking dependencies that injection supplied to this factory. The
 * modelClass argument is ignored, so any requested class receives this same view model.
 */
package de.talvovio.meincongstar.features.topup.cashcode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import de.talvovio.meincongstar.features.main.BaseActivity
import de.talvovio.meincongstar.features.main.CustomerModel
import de.talvovio.meincongstar.features.proposerating.ProposeRatingModel
import de.talvovio.meincongstar.features.topup.MarsTopUpModel
import de.talvovio.meincongstar.shared.tracking.ViewAndEventTracking

import javax.inject.Inject

class TopUpCashCodeViewModelFactory @Inject constructor(
    private val activity: BaseActivity,
    private val marsTopUpModel: MarsTopUpModel,
    private val customerModel: CustomerModel,
    private val proposeRatingModel: ProposeRatingModel,
    private val viewAndEventTracking: ViewAndEventTracking
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * The unchecked cast lets the one concrete view model stand in for the generic T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) =
        TopUpCashCodeViewModel(
            activity,
            marsTopUpModel,
            customerModel,
            proposeRatingModel,
            viewAndEventTracking
        ) as T
}
