/*
 * Backs the confirmation step of SIM card activation. It either creates a new customer from saved
 * customer data or adds a contract to the signed-in account using an MSISDN and PUK taken from the
 * saved state. Summary strings are derived once from these inputs. Two checkbox fields feed a
 * validator that gates submitActivation. Each Rx request is held in a CompositeSubscription that
 * is cleared in onCleared, and its outcome reaches the view as a one-shot ConfirmEvent or as text
 * in errorMessage, while tracking records it with parameters built by trackingParams.
 */
package de.talvovio.meincongstar.features.activatesim.confirm

import android.content.res.Resources
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.talvovio.injection.ViewModelInject
import com.hadilq.liveevent.LiveEvent
import de.talvovio.livedata.MutableLiveValue
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.activatesim.MarsActivateSimModel
import de.talvovio.meincongstar.features.activatesim.AddSimCardScreen
import de.talvovio.meincongstar.features.activatesim.CreateCustomerData
import de.talvovio.meincongstar.features.activatesim.POSCardProductInfo
import de.talvovio.meincongstar.features.activatesim.mars.CreateCustomerResponse
import de.talvovio.meincongstar.features.activatesim.startlegitimation.OrderAndLegitimationInfo
import obfuscated.ContractSummary
import de.talvovio.meincongstar.core.models.contracts.ContractSummariesRepository
import obfuscated.ContractCache
import de.talvovio.meincongstar.shared.network.ProtectedServices
import de.talvovio.meincongstar.core.models.oauth.AuthModel
import de.talvovio.meincongstar.core.models.download.DownloadAndShowFileRepository
import de.talvovio.meincongstar.shared.domain.MSISDN
import de.talvovio.meincongstar.core.network.MarsError
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import de.talvovio.meincongstar.shared.ui.customviews.AcceptLegalViewModel
import obfuscated.PriceFormatter
import de.talvovio.meincongstar.shared.util.RXLiveData
import de.talvovio.meincongstar.shared.util.addToComposite
import de.talvovio.meincongstar.shared.util.asLiveData
import de.talvovio.meincongstar.shared.util.updateProgressOnObservable as withLoading
import de.talvovio.meincongstar.shared.util.withRetry
import de.talvovio.validation.ValidatedFieldFactory
import de.talvovio.validation.Validator
import de.talvovio.validation.predicates.ValidationPredicates
import de.talvovio.validation.rule
import precontract.PreContractualInformationModel
import precontract.SimCardCredentials
import retrofit2.Response
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import timber.log.Timber
import de.talvovio.meincongstar.core.tracking.Tracking
import toRxObservable
import java.util.concurrent.TimeUnit

class AddSimCardConfirmViewModel @ViewModelInject constructor(
    private val resources: Resources,
    private val contractModel: ContractCache,
    private val contractSummaries: ContractSummariesRepository,
    private val protectedServices: ProtectedServices,
    private val activateSimModel: MarsActivateSimModel,
    private val preContractualInformationModel: PreContractualInformationModel,
    private val viewAndEventTracking: Tracking,
    private val authModel: AuthModel,
    private val downloadAndShowFileModel: DownloadAndShowFileRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Whether this value is present decides the whole flow, because newCustomer is true exactly
     * when it was passed.
     */
    val customerData: CreateCustomerData? = savedStateHandle["extra create customer data"]
    /**
     * An explicitly passed MSISDN takes precedence over the one inside customerData, and both may
     * be absent. The existing-customer path requires it non-null at msisdn!!.
     */
    val msisdn: MSISDN? = savedStateHandle["EXTRA_ADD_POS_MSISDN"] ?: customerData?.msisdn
    private val puk: String? = savedStateHandle["EXTRA_ADD_POS_PUK"] ?: customerData?.puk
    /**
     * Product info is mandatory, so construction throws a NullPointerException when the key is
     * missing from the saved state.
     */
    val productInfo: POSCardProductInfo = savedStateHandle["EXTRA_PRODUCT_INFO"]!!

    /**
     * Passed to withRetry together with a count of 2 when the contract list is reloaded after
     * activation.
     */
    private var contractTimeoutMillis: Long = 2500

    /**
     * Selects between createCustomer and addContract in submitActivation, and adjusts tracking
     * texts and the legitimation flow.
     */
    val newCustomer = customerData != null

    /*
    Values for the summary
     */
    val customerName: String? by lazy { customerData?.let { "${resources.getString(it.salutation.nameRes)} ${it.firstName} ${it.lastName}" } }

    /**
     * For example, street "Hauptstr", houseNumber "5", zip "10115" and city "Berlin" give
     * "Hauptstr 5, 10115 Berlin". The value is null without customer data.
     */
    val address: String? = customerData?.let { "${it.street} ${it.houseNumber}, ${it.zip} ${it.city}" }

    /**
     * Every character of the password becomes "*", so "abc" shows as "***" and only the length is
     * visible.
     */
    val maskedPuk =
        customerData?.password?.replace(Regex("."), "*")

    /**
     * Promotions without a description are dropped, and the list is empty when there is no
     * recurring price.
     */
    val promotions: List<String> =
        productInfo.recurringPrice?.promotions?.mapNotNull { it.description } ?: listOf()

    /**
     * priceText and balanceText split the same charged price into its formatted number and its
     * unit. Each falls back to an empty string without a recurring price.
     */
    val priceText = productInfo.recurringPrice?.run {
        PriceFormatter.formatValue(chargedPrice.toBigDecimal())
    } ?: ""
    val balanceText = productInfo.recurringPrice?.run {
        PriceFormatter.formatUnit(chargedPrice.toBigDecimal())
    } ?: ""

    /**
     * Lazy, so the string resource is read only on first access. totalCharge goes through Double
     * to BigDecimal and fills the value and unit placeholders, and the result is empty when there
     * is no total charge.
     */
    val balanceLabel by lazy {
        productInfo.totalCharge?.let {
            "${resources.getString(
                R.string.create_customer_confirm_price_balance_value,
                PriceFormatter.formatValue(it.toDouble().toBigDecimal()),
                PriceFormatter.formatUnit(it.toDouble().toBigDecimal())
            )}"
        } ?: ""
    }

    /**
     * Toggled by withLoading around each request, so the view can show progress while any call
     * runs.
     */
    val loading: MutableLiveData<Boolean> = MutableLiveData(false)

    val progressMessage: MutableLiveData<Int> =
        MutableLiveData(R.string.progress_dialog_message)

    /**
     * Both checkbox states live in the SavedStateHandle and survive recreation. Each rule only
     * passes when the value is true, and both fields report the same accept-terms message.
     */
    val acceptTermsField = ValidatedFieldFactory.create(
        savedStateHandle.getLiveData("acceptTermsAndPrivacy", false),
        rule(
            ValidationPredicates.isTrue(),
            R.string.change_tariff_shopping_cart_accept_terms
        )
    )

    val acceptWithdrawalField = ValidatedFieldFactory.create(
        savedStateHandle.getLiveData("acceptWithdrawal", false),
        rule(
            ValidationPredicates.isTrue(),
            R.string.change_tariff_shopping_cart_accept_terms
        )
    )

    /*
        Variables for legal fields
     */
    val legalViewModel = AcceptLegalViewModel(
        acceptTermsField,
        acceptWithdrawalField,
        ResourcesCompat.getColor(resources, R.color.talvovio_primary_prepaid, null),
        resources
    )

    /**
     * Holds a backend message shown inline when customer creation fails with a MarsError. It is
     * reset to null at the start of every submit.
     */
    val errorMessage = MutableLiveValue<CharSequence?>(null)

    /**
     * Validates entered data
     */
    private val validator = Validator(resources, this).apply {
        // Only these two fields are registered, so validation passes exactly when both checkboxes
        // are ticked.
        addFields(
            acceptTermsField,
            acceptWithdrawalField
        )
    }

    /**
     * startWith(false) gives observers a value before hasContract answers.
     */
    val contractExists: RXLiveData<Boolean> =
        preContractualInformationModel.hasContract().toObservable()
            .startWith(false).asLiveData(false)

    /**
     * LiveEvent delivers each ConfirmEvent once, so navigation or toasts are not replayed on
     * reobservation.
     */
    val events = LiveEvent<ConfirmEvent>()

    /**
     * Collects the subscriptions passed to addToComposite so onCleared can dispose them together.
     */
    private val disposables = CompositeSubscription()


    // region MSISDN contract
    private fun requireMsisdnContract(contracts: List<ContractSummary>) =
        contracts.apply {
            // Compares each contract's full number with the unformatted MSISDN. Throwing when none
            // matches turns a not-yet-visible contract into an error, which lets withRetry run the
            // load again.
            if (none { it.msisdn?.fullNumber() == msisdn?.toUnformattedPhoneNumberString() }) throw RuntimeException("Contract not found")
        }
    // endregion

    // region Refresh contract
    private fun refreshContractAndNotify() {
        // Reloads contract summaries until the activated MSISDN is among them. Success emits
        // Finished, and an error surviving the retries emits ContractLoadFailed.
        suspend { contractSummaries.getContractSummaries(0) }.toRxObservable(viewModelScope)
            .map { requireMsisdnContract(it) }
            .withLoading(loading)
            .withRetry(2, contractTimeoutMillis, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { events.setValue(ConfirmEvent.Finished) },
                { events.setValue(ConfirmEvent.ContractLoadFailed) }
            )
            .addToComposite(disposables)
    }
    // endregion


    // region error and result handling
    private fun trackingParams() = AddSimCardScreen.trackingParameters(
        if (authModel.isAuthenticated) contractModel.state.value?.value else null,
        viewAndEventTracking
    ) + mapOf(
        "mnpin" to "0",
        "typ" to if (newCustomer) {
            "nicht eingeloggt"
        } else {
            "bestehendes Benutzerkonto"
        }
    )

    /**
     * A MarsError is tracked as a process failure with its message, and any other throwable as a
     * technical failure with code -1. Both cases then emit ActivationFailed.
     */
    private fun trackActivationFailure(e: Throwable) {
        val mode =
            "Aktivierung erfolgreich${if (newCustomer) " (mit neuem Nutzerkonto)" else ""}"
        if (e is MarsError) {
            trackProcessFailure(mode, e.message.toString())
        } else {
            trackTechnicalFailure(mode, e.message.toString(), -1)
        }

        events.setValue(ConfirmEvent.ActivationFailed)
    }

    /**
     * New customers always go on to legitimation. Existing customers first have their legitimation
     * status checked: if legitimated, the contract list is refreshed, otherwise legitimation
     * starts. A failed status request is tracked and still ends with Finished.
     */
    private fun handleLegitimationInfo(it: OrderAndLegitimationInfo) {
        val mode =
            "Aktivierung erfolgreich${if (newCustomer) " (mit neuem Nutzerkonto)" else ""}"
        trackTransaction(mode)

        if (newCustomer) {
            events.setValue(ConfirmEvent.NavigateToStartLegitimation(it))
        } else {
            protectedServices.getLegitimationStatus(authModel.getCustomerId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    val status = result.response()?.body()
                    // Comparing with true treats a null response, a null body or a missing flag as
                    // not legitimated.
                    if (status?.legitimated == true) {
                        refreshContractAndNotify()
                    } else {
                        events.setValue(ConfirmEvent.NavigateToStartLegitimation(it))
                    }
                }, { throwable ->
                    if (throwable is MarsError) {
                        // Only a MarsError carries its own code, and every other failure reports
                        // -1.
                        trackTechnicalFailure(mode, throwable.message.toString(), throwable.code)
                    } else {
                        trackTechnicalFailure(mode, throwable.message.toString(), -1)
                    }

                    events.setValue(ConfirmEvent.Finished)
                })
                .addToComposite(disposables)
        }
    }

    /**
     * Called only on the new-customer path. A MarsError keeps the user on the screen with its
     * message in errorMessage, while other errors emit ActivationFailed.
     */
    private fun onAddContractFailure(e: Throwable) {
        val mode =
            "Aktivierung erfolgreich${if (newCustomer) " (mit neuem Nutzerkonto)" else ""}"
        if (e is MarsError) {
            trackProcessFailure(
                mode,
                e.message.toString()
            )

            errorMessage.setValue(e.message ?: "")

        } else {
            trackTechnicalFailure(mode, e.message.toString(), -1)

            events.setValue(ConfirmEvent.ActivationFailed)
        }

    }

    /**
     * The username is stored before navigating, using an empty string when absent. A null body
     * produces no navigation event.
     */
    private fun onCreateCustomerSuccess(result: Response<CreateCustomerResponse>) {
        trackTransaction("Aktivierung erfolgreich${if (newCustomer) " (mit neuem Nutzerkonto)" else ""}")

        authModel.storeUserName(customerData?.username ?: "")
        result.body()?.let { events.setValue(ConfirmEvent.NavigateToStartLegitimation(it)) }
    }
    // endregion

    private fun showErrorToast(e: Throwable) {
        // Falls back to the default error text when the throwable has no message.
        events.setValue(ConfirmEvent.ShowErrorToast(e.message ?: resources.getString(R.string.default_error_msg)))
    }


    private fun trackProcessFailure(mode: String, errorMessage: String) {
        // The rejection reason is prefixed, so the message "x" is sent as "Fehler: x".
        val params = trackingParams() + ("ablehngrund" to "Fehler: $errorMessage")
        viewAndEventTracking.trackEvent(
            "simkarte_aktivieren",
            TrackingEventType.ProcessFailure,
            mode,
            params
        )
    }

    /**
     * The tariff name and id of the current contract are moved to the *_alt keys, falling back to
     * "nicht eingeloggt". The originals are overwritten with the new product, falling back to
     * "nicht verfügbar", and szenario gets " zu Prepaid" appended.
     */
    private fun trackTransaction(mode: String) {
        val params = trackingParams()
        viewAndEventTracking.trackEvent(
            "simkarte_aktivieren",
            TrackingEventType.Transaction,
            mode,
            params + mapOf(
                "tarifname_alt" to (params["tarifname"] ?: "nicht eingeloggt"),
                "id_alt" to (params["id"] ?: "nicht eingeloggt"),
                "tarifname" to (productInfo.productName ?: "nicht verfügbar"),
                "id" to (productInfo.productId ?: "nicht verfügbar"),
                "szenario" to "${params["szenario"]} zu Prepaid"
            )
        )
    }

    /**
     * An errorCode of -1 marks a failure without a backend code.
     */
    private fun trackTechnicalFailure(mode: String, errorMessage: String, errorCode: Int) {
        val params = trackingParams() + mapOf(
            "fehlercode" to errorCode.toString(),
            "fehlerbeschreibung" to errorMessage
        )
        viewAndEventTracking.trackEvent(
            "simkarte_aktivieren",
            TrackingEventType.TechnicalFailure,
            mode,
            params
        )
    }

    public override fun onCleared() {
        super.onCleared()

        // Disposes all collected subscriptions so that no callback sets events or LiveData after
        // the ViewModel is gone.
        disposables.clear()
    }

    /**
     * The tap is tracked first. Nothing is downloaded when the product has no sheet URL, and
     * download errors surface as a toast.
     */
    fun downloadProductInfoSheet() {
        viewAndEventTracking.trackEvent(
            "simkarte_aktivieren",
            TrackingEventType.Action,
            "Aufruf Produktinformationsblatt",
            trackingParams()
        )

        productInfo.productInformationSheetUrl?.let {
            suspend { downloadAndShowFileModel.downloadAndOpenFile(if (it.isEmpty()) "http://" else it, "pib.pdf") }
                .toRxObservable(viewModelScope)
                .withLoading(loading)
                .subscribe(
                    { Timber.d("Downloading and opening file successful") },
                    { showErrorToast(it) }
                )
        }
    }

    /**
     * Only emits when the product has footnotes, so the view is not asked to show an empty list.
     */
    fun showPromotions() {
        if (!productInfo.footnotes.isNullOrEmpty()) {
            events.setValue(ConfirmEvent.ShowPromotions)
        }
    }

    /**
     * requireNotNull throws IllegalArgumentException before any request if productId, msisdn or
     * puk is null. Success is ignored here, and failures appear as a toast.
     */
    fun activateWithPreContract() {
        preContractualInformationModel.requestPreContractualInformation(
            requireNotNull(productInfo.productId),
            emptyList(),
            emptyList(),
            SimCardCredentials(
                requireNotNull(msisdn).toUnformattedPhoneNumberString(),
                requireNotNull(puk)
            )
        )
            .withLoading(loading)
            .subscribe({}, { showErrorToast(it) })
            .addToComposite(disposables)
    }

    /**
     * Clearing errorMessage first removes a message from a previous attempt. Nothing is sent while
     * validation fails.
     */
    fun submitActivation() {
        errorMessage.setValue(null)

        // Still we can submit only if the fields are valid
        if (validator.validate()) {
            if (newCustomer) {
                // newCustomer guarantees customerData is non-null here. A success without an
                // underlying response throws at response()!!.
                activateSimModel.createCustomer(customerData!!)
                    .withLoading(loading)
                    .subscribe(
                        { onCreateCustomerSuccess(it.response()!!) },
                        { onAddContractFailure(it) }
                    )
                    .addToComposite(disposables)
            } else {
                // Requires both msisdn and puk non-null. A successful call with a null body emits
                // no event.
                activateSimModel.addContract(
                    msisdn!!,
                    puk!!
                )
                    .withLoading(loading)
                    .subscribe(
                        { it.response()?.body()?.let { response -> handleLegitimationInfo(response) } },
                        {
                            trackActivationFailure(it)
                        }
                    )
                    .addToComposite(disposables)
            }
        }
    }

    /**
     * Outcomes the view reacts to via events: navigation, finishing, failure screens, toasts and
     * the promotions display.
     */
    sealed class ConfirmEvent {
        object Finished : ConfirmEvent()
        object ActivationFailed : ConfirmEvent()
        object ContractLoadFailed : ConfirmEvent()
        data class NavigateToStartLegitimation(val legitimationInfo: OrderAndLegitimationInfo) : ConfirmEvent()
        data class ShowErrorToast(val message: String) : ConfirmEvent()
        object ShowPromotions : ConfirmEvent()
    }
}
