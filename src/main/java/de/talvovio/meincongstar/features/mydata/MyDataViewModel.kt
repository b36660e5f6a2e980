/*
 * Holds the state and click actions for the My data screen. Customer and current-contract streams
 * become LiveData, from which it derives visibility flags for prolongation, device purchase and
 * itemized bills, plus a tracking scenario label. Each click handler may send tracking events or
 * set the contract loading flag, then posts a NavigationEvent for the screen to act on. The
 * current-contract observable is subscribed separately by the contract and the bills chains. An
 * observeForever subscription mirrors the prolongation flag into a BindableField and is removed in
 * onCleared.
 */
package de.talvovio.meincongstar.features.mydata

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.talvovio.injection.ViewModelInject
import de.talvovio.livedata.InitialValueLiveData
import com.hadilq.liveevent.LiveEvent
import de.talvovio.livedata.map
import de.talvovio.meincongstar.features.activatesim.AddSimCardScreen
import de.talvovio.meincongstar.features.bills.BillsRepository
import obfuscated.Bill
import de.talvovio.meincongstar.features.contracts.ContractModel
import de.talvovio.meincongstar.features.contracts.mars.ContractType
import de.talvovio.meincongstar.core.models.customer.CustomerRepository
import androidx.lifecycle.asLiveData
import de.talvovio.meincongstar.features.productchange.productchangestarter.ProductChangeStarterViewModel
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import de.talvovio.meincongstar.shared.util.BuildFlavor
import de.talvovio.meincongstar.shared.util.asLiveData
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import toRxObservable
import de.talvovio.meincongstar.shared.util.BindableField

class MyDataViewModel @ViewModelInject constructor(
    customerModel: CustomerRepository,
    private val contractModel: ContractModel,
    private val viewAndEventTracking: Tracking,
    private val billsModel: BillsRepository
) : ViewModel() {

    private val customer =
        customerModel
            .observeCustomer()
            .asLiveData()

    /**
     * Contract loading is subscribed on the io scheduler and its results are delivered on the main
     * thread.
     */
    private val contract = contractModel
        .getCurrentContractObservable()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .asLiveData(true)

    /**
     * share() only shares within this chain; the contract field above holds its own subscription.
     * Because onErrorReturn comes last, a failure in either the contract stream or getBills
     * becomes an empty list, which hides the itemized-bills entry rather than surfacing an error.
     */
    private val bills = contractModel
        .getCurrentContractObservable()
        .share()
        .flatMap {
            // Bills are fetched only for prepaid contracts. Any other contract type yields an
            // empty list.
            if (it.type == ContractType.PRE_PAID) {
                suspend { billsModel.getBills(false) }.toRxObservable(viewModelScope)
            } else {
                Observable.just(emptyList<Bill>())
            }
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .onErrorReturn { emptyList<Bill>() }
        .asLiveData(true)


    /**
     * Show "Prolong contract" when current contract is eligible for it and when the feature is
     * enabled.
     */
    val showProlongContract = contract.map(false) {
        // Both conditions must hold. For example, a contract with a prolongationUrl still gives
        // false when BuildFlavor.isEnabled() returns false.
        it.links?.prolongationUrl != null && BuildFlavor.isEnabled()
    }

    /**
     * Show "Device purchase" when a device purchase URL is available and when the feature is
     * enabled.
     */
    val showDevicePurchase = contract.map(false) {
        it.links?.devicePurchaseUrl != null && BuildFlavor.isEnabled()
    }

    private val contactDataLocked: LiveData<Boolean> = customer.map(false) {
        it?.locks?.customerData ?: false
    }

    /**
     * For example, a prepaid contract with two bills gives true. A postpaid contract or a failed
     * load gives an empty list and so false.
     */
    val showBillsEvn = bills.map(false) { it.isNotEmpty() }

    val progressVisible = BindableField(false)

    val prolongContractVisible = BindableField(false)

    /**
     * This must stay below showProlongContract, because property initializers run top to bottom.
     * observeForever is bound to no lifecycle, so every value is copied into
     * prolongContractVisible until onCleared removes the observer.
     */
    private val prolongContractObserver =
        androidx.lifecycle.Observer<Boolean> { prolongContractVisible.value = it }.also { showProlongContract.observeForever(it) }

    /**
     * Removing the forever-observer here is required; otherwise showProlongContract keeps
     * referencing this view model after it is cleared.
     */
    override fun onCleared() {
        showProlongContract.removeObserver(prolongContractObserver)
    }

    /**
     * BuildFlavor.isEnabled() is read once, at construction, and passed in as a plain value.
     */
    val featureEnabled = InitialValueLiveData(BuildFlavor.isEnabled())

    val navigationEvents = LiveEvent<NavigationEvent>()

    /**
     * Homespot is checked first, so a prepaid Homespot contract reports "Homespot". A non-Homespot
     * PRE_PAID contract gives "Prepaid", and every other type gives "Postpaid". Callers use
     * "Unknown" while no value is set.
     */
    private var scenario = contract.map("Unknown") {
        when {
            it.product.isHomespot -> "Homespot"
            it.type == ContractType.PRE_PAID -> "Prepaid"
            else -> "Postpaid"
        }
    }

    // Actions and tracking

    fun onActivateSimClicked() {
        // Two events are sent before navigating. The first is a generic navigation event carrying
        // the scenario; the second is the SIM-activation event, whose params are built by
        // AddSimCardScreen.createArgs from the current contract.
        viewAndEventTracking.trackEvent(
            name = "navigation",
            eventType = TrackingEventType.Action,
            description = "Produktverwaltung: Sim Aktivierung",
            params = mapOf(
                "szenario" to (scenario.value ?: "Unknown"),
                "typ" to "interner Appverweis",
                "ziel" to "Karten-Daten",
            ),
        )

        viewAndEventTracking.trackEvent(
            "simkarte_aktivieren",
            TrackingEventType.Action,
            "Zur Aktivierung",
            AddSimCardScreen.createArgs(contractModel.getCurrentContract(), viewAndEventTracking)
        )

        navigationEvents.post(NavigationEvent.ACTIVATE_SIM_CARD)
    }

    fun onBankAccountClicked() {
        navigationEvents.post(NavigationEvent.BANK_ACCOUNT)
    }

    fun onChangePasswordClicked() {
        navigationEvents.post(NavigationEvent.CHANGE_PASSWORD)
    }

    fun onCustomerDataClicked() {
        navigationEvents.post(NavigationEvent.CUSTOMER_DATA)
    }

    fun onDevicePurchaseClicked() {
        // The contract loading flag is set before the screen navigates; onProlongContractClicked
        // does the same.
        contractModel.setLoadingFlag(true)
        navigationEvents.post(NavigationEvent.DEVICE_PURCHASE)
    }

    fun onEvnPdfClicked() {
        navigationEvents.post(NavigationEvent.EVN_PDF)
    }

    fun onLegiPinClicked() {
        navigationEvents.post(NavigationEvent.LEGI_PIN)
    }

    fun onMyContractClicked() {
        navigationEvents.post(NavigationEvent.MY_CONTRACT)
    }

    fun onChangeTariffClicked() {
        ProductChangeStarterViewModel.trackNavigation(viewAndEventTracking, scenario.value ?: "Unknown")
        navigationEvents.post(NavigationEvent.PRODUCT_CHANGE)
    }

    fun onProlongContractClicked() {
        contractModel.setLoadingFlag(true)
        navigationEvents.post(NavigationEvent.PROLONG_CONTRACT)
    }

    fun onSimCredentialsClicked() {
        navigationEvents.post(NavigationEvent.SIM_CARD)
    }

    /**
     * Describes all possible navigation events from this screen.
     */
    enum class NavigationEvent {
        CUSTOMER_DATA,
        MY_CONTRACT,
        PRODUCT_CHANGE,
        PROLONG_CONTRACT,
        DEVICE_PURCHASE,
        BANK_ACCOUNT,
        SIM_CARD,
        CHANGE_PASSWORD,
        ACTIVATE_SIM_CARD,
        LEGI_PIN,
        EVN_PDF
    }
}

/**
 * setValue must be called on the main thread, so every click handler that posts an event has to
 * run there.
 */
private fun <T> LiveEvent<T>.post(value: T) = setValue(value)
