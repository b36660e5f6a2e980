/*
 * Holds the state for the PIN and PUK screen. It loads the PIN/PUK list from PinPuksModel and the
 * current contract from ContractModel on the io scheduler. Results are delivered on the main
 * thread into live values that the layout binds to. loadingLiveData starts at true and drops to
 * false when a fetch ends, whether it succeeded or failed. Failures turn into one-shot
 * NextViewAction events for the activity. Every subscription is gathered in one
 * CompositeSubscription, which is cleared when the view model is cleared.
 */
package de.talvovio.meincongstar.features.pinpuks

import androidx.lifecycle.ViewModel
import de.talvovio.injection.ViewModelInject
import com.hadilq.liveevent.LiveEvent
import de.talvovio.livedata.MutableLiveValue
import de.talvovio.meincongstar.features.contracts.ContractModel
import de.talvovio.meincongstar.features.oauth.ReauthenticationFailedException
import de.talvovio.meincongstar.features.pinpuks.mars.PinPuk
import de.talvovio.meincongstar.shared.domain.Contract
import rx.schedulers.Schedulers
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class PinPuksViewModel @ViewModelInject constructor(
    private val pinPuksModel: PinPuksModel,
    contractModel: ContractModel
) : ViewModel() {

    private val disposables = CompositeSubscription()

    val loadingLiveData = MutableLiveValue(true)
    val contractLiveData = MutableLiveValue<Contract?>(null)
    val pinPuksLiveData = MutableLiveValue(emptyList<PinPuk>())
    /**
     * LiveEvent hands each action to observers once, so a dialog or finish is not replayed after a
     * configuration change.
     */
    val nextViewActionLiveData = LiveEvent<NextViewAction>()

    init {
        // Loading begins at construction, so the first bound frame already shows the loading
        // state.
        loadPinPuks()
        // Null contracts are filtered out, so contractLiveData keeps its initial null until a real
        // contract arrives.
        disposables.add(
            contractModel.getCurrentContractObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter { it != null }
                .subscribe({ contract -> storeContract(contract) }, ::logContractError)
        )
    }

    private fun storeContract(contract: Contract?) {
        contractLiveData.value = contract
    }

    private fun logContractError(error: Throwable) {
        Timber.e(error, "Can't get contract from model")
    }

    /**
     * This is called from init and again from the error dialog's retry button. Each call adds
     * another subscription to disposables.
     */
    fun loadPinPuks() {
        loadingLiveData.value = true
        // doOnTerminate sits after observeOn, so the loading flag is reset on the main thread on
        // both completion and error.
        disposables.add(
            pinPuksModel.pinPuks()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter { it != null }
                .doOnTerminate { onPinPukFetchFinished() }
                .subscribe(::onPinPuksLoaded, ::handleLoadPinPukError)
        )
    }

    private fun handleLoadPinPukError(error: Throwable) {
        handleError(error)
    }

    private fun onPinPuksLoaded(pinPuks: List<PinPuk>) {
        nextViewActionLiveData.value = NextViewAction.HIDE_KEYBOARD

        this.pinPuksLiveData.value = pinPuks
    }

    private fun onPinPukFetchFinished() {
        loadingLiveData.value = false
    }

    /**
     * A failed reauthentication closes the screen without logging. Every other error is logged and
     * triggers the retry dialog.
     */
    private fun handleError(error: Throwable) {
        when (error) {
            is ReauthenticationFailedException -> nextViewActionLiveData.value =
                NextViewAction.FINISH
            else -> {
                Timber.e(error, "PinPuk: Can't get pinPuk from model, after retry")
                nextViewActionLiveData.value = NextViewAction.SHOW_ERROR
            }
        }
    }

    override fun onCleared() {
        super.onCleared()

        // Unsubscribing stops pending callbacks from writing into live values after the screen is
        // gone.
        disposables.clear()
    }

    enum class NextViewAction {
        HIDE_KEYBOARD,
        SHOW_ERROR,
        FINISH
    }
}
