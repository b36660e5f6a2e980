package de.talvovio.meincongstar.features.main

import androidx.lifecycle.ViewModel

import de.talvovio.livedata.BindableField
import de.talvovio.meincongstar.features.contracts.ContractModel
import de.talvovio.injection.ViewModelInject
import de.talvovio.meincongstar.shared.tracking.Tracking
import de.talvovio.meincongstar.shared.util.RequestPermissionsUtil

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class OverviewViewModel @ViewModelInject constructor(
        contractModel: ContractModel,
        viewAndEventTracking: Tracking,
        requestPermissionsUtil: RequestPermissionsUtil
) : ViewModel() {

    /**
     * Holds the contract subscription so onCleared can end it together with this ViewModel.
     */
    private val subscriptions = CompositeSubscription()

    var smsAvailable = BindableField(false)
    var telephonyAvailable = BindableField(false)

    init {
        // With no contract observable the init block subscribes nothing, and both flags stay
        // false.
        contractModel.getContract()?.let { contractObservable ->
            subscriptions.a(
                    contractObservable
                            .l0(Schedulers.io())
                            .L(AndroidSchedulers.b())
                            .j0 {
                                // Missing limited contingents count as unavailable, so both flags
                                // default to false rather than keeping an old value.
                                smsAvailable.set(it.limitedContingents?.sms ?: false)
                                telephonyAvailable.set(it.limitedContingents?.telephony ?: false)
                            })
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Ends the contract subscription so no later emission writes to the fields of a cleared
        // ViewModel.
        subscriptions.b()
    }
}
