/*
 * Exposes two bindable flags telling whether the current contract has limited SMS and telephony
 * contingents. On construction the view model subscribes to the contract model's current-contract
 * stream on the io scheduler and receives results on the main thread. Each emitted contract
 * overwrites both flags. The subscription is held in a CompositeSubscription that onCleared ends.
 */
package de.talvovio.meincongstar.features.main

import androidx.lifecycle.ViewModel

import de.talvovio.meincongstar.shared.util.BindableField
import de.talvovio.meincongstar.features.contracts.ContractModel
import de.talvovio.injection.ViewModelInject
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.shared.util.RequestPermissionsUtil

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class OverviewViewModel @ViewModelInject constructor(
        contractModel: ContractModel,
        viewAndEventTracking: Tracking,
        requestPermissionsUtil: RequestPermissionsUtil
) : ViewModel() {

    private val subscriptions = CompositeSubscription()

    var smsAvailable = BindableField(false)
    var telephonyAvailable = BindableField(false)

    init {
        // Until the selected contract arrives both flags stay false.
        contractModel.getCurrentContractObservable().let { contractObservable ->
            subscriptions.add(
                    contractObservable
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                // A contract with no limitedContingents sets the flag back to
                                // false, so a change of contract does not keep an earlier true
                                // value.
                                smsAvailable.value = it.limitedContingents?.sms ?: false
                                telephonyAvailable.value = it.limitedContingents?.telephony ?: false
                            })
        }
    }

    override fun onCleared() {
        super.onCleared()
        // After unsubscribing, later contract emissions no longer write to the bindable fields of
        // a cleared view model.
        subscriptions.unsubscribe()
    }
}
