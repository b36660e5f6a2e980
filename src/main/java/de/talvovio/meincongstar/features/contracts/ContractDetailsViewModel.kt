/*
 * Drives a contract details screen: it loads the selected contract and, when needed, its
 * legitimation status and eSIM record, then turns them into LiveData that the layout binds to.
 * subscribeToChanges collects the repository's contract-summary flow and runs each non-null
 * emission through an Rx chain (find contract by id, optionally fetch legitimation, optionally
 * fetch eSIM), whose result handleDataResult stores in contractData on the main thread. A
 * permanent observer on contractData recomputes the single viewState, and most visibility flags
 * and texts are mapped from viewState and contractData. User actions (prepaid activation, eSIM
 * activation, copying the code, opening links) either call the repositories or emit one-shot
 * events through viewActions. Nothing loads until subscribeToChanges is called, and onFinish or
 * onCleared stops the collection and cancels running requests.
 */
package de.talvovio.meincongstar.features.contracts

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.talvovio.injection.ViewModelInject
import de.talvovio.livedata.InitializedLiveData
import de.talvovio.livedata.combineLatestWithPair
import de.talvovio.livedata.map
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.contracts.mars.ActivateContractResponse
import de.talvovio.meincongstar.core.domain.ProductType
import de.talvovio.meincongstar.features.contracts.mars.LegitimationStatus
import de.talvovio.meincongstar.features.esim.ESim
import de.talvovio.meincongstar.features.esim.ESimModel
import de.talvovio.meincongstar.features.esim.mars.ESimStatus
import de.talvovio.meincongstar.features.esim.mars.isReadyForActivation
import de.talvovio.meincongstar.features.main.mars.SimType
import de.talvovio.meincongstar.features.main.mars.Status
import de.talvovio.meincongstar.core.models.contracts.ContractSummariesRepository
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.oauth.AuthModel
import de.talvovio.meincongstar.core.ui.injection.qualifiers.Date
import de.talvovio.meincongstar.shared.model.Resource
import de.talvovio.meincongstar.core.network.MarsError
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import de.talvovio.meincongstar.shared.util.DrawableLoader
import de.talvovio.meincongstar.shared.util.ExternalUrls
import de.talvovio.meincongstar.shared.util.ImageSpan
import de.talvovio.meincongstar.shared.util.addToComposite
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import obfuscated.ContractSummary
import obfuscated.Logger
import java.time.format.DateTimeFormatter
import retrofit2.adapter.rxjava.Result
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription
import java.util.Locale
import java.util.UUID

internal class ContractDetailsViewModel @ViewModelInject constructor(
    private val contractModel: ContractSummariesRepository,
    private val selectedContractRepository: SelectedContractRepository,
    @Date private val dateTimeFormatter: DateTimeFormatter,
    private val tracking: Tracking,
    private val authModel: AuthModel,
    private val eSimModel: ESimModel,
    savedStateHandle: SavedStateHandle,
    private val resources: Resources,
    private val externalUrls: ExternalUrls
) : ViewModel() {

    /**
     * [Subscription] to the contract changes
     */
    private var subscription: Subscription? = null

    /**
     * [Subscription] to activate the sim-card
     */
    private var activationSubscription: Job? = null

    /**
     * Coroutine that collects the contract-summary flow. It is started by subscribeToChanges and
     * cancelled by clearSubscriptions and onESimActivationSucceeded.
     */
    private var loadSuccessJob: Job? = null

    /**
     * Holds the Rx subscription created for each flow emission. clear() unsubscribes them but
     * keeps the composite usable, so subscribeToChanges can add to it again after
     * clearSubscriptions.
     */
    private val compositeSubscription = CompositeSubscription()

    /**
     * Id of the selected contract
     */
    private val contractId: String = savedStateHandle["contract id"]!!

    /**
     * Whether the contracts shall be updated on start
     */
    private val triggerUpdate: Boolean = savedStateHandle["trigger update"] ?: false

    /**
     * The state of the progress-indicator.
     *
     * Should be set to true while the user is shown a progress-item.
     */
    val loading = InitializedLiveData<Boolean>(false)

    /**
     * The progress message that shall be displayed while talking to the backend.
     */
    val progressMessage: MutableLiveData<CharSequence> = InitializedLiveData<CharSequence>(
        resources.getString(R.string.progress_dialog_message)
    )

    /**
     * Single source for all contract-derived LiveData. It stays null until a load succeeds and is
     * written only by handleDataResult, which never stores a Data whose three parts are all null.
     */
    private val contractData = InitializedLiveData<Data?>(null)

    /**
     * The summary of the contract to display.
     */
    val contractSummary: LiveData<ContractSummary?> = contractData
        .map { it?.contractSummary }

    /**
     * The begin-date of the contract.
     */
    val startDate: LiveData<String?> = contractSummary
        .map { it?.startDate?.let { d -> dateTimeFormatter.format(d) } }

    /**
     * The end-date of the contract.
     */
    val endDate: LiveData<String?> = contractSummary
        .map { it?.endDate?.let { d -> dateTimeFormatter.format(d) } }

    /**
     * Current state of legitimation, only required for post paid users.
     */
    val pendingLegitimation: LiveData<LegitimationStatus?> = contractData
        .map { it?.legitimationStatus }

    /**
     * Null when there is no data or no eSIM was loaded, which happens for non-eSIM contracts and
     * when loading the eSIM fails.
     */
    private val eSimData = contractData.map { it?.eSim }

    /**
     * Starts as None and is recomputed by updateViewState on every contractData change. It is also
     * set directly to ExpectActivation after a successful prepaid activation.
     */
    private val viewState = InitializedLiveData<ViewState>(ViewState.None)

    /**
     * Headline for the informational header teaser
     */
    val teaserHeadline = viewState.map { it.resolveHeader(resources) }

    /**
     * Info-text for the informational header teaser
     */
    val teaserInfoText = viewState.map { it.resolveInfoText(resources) }

    /**
     * The links, order-status link, unlock link and product state below all resolve to null while
     * no contract summary is loaded.
     */
    private val links = contractSummary
        .map { it?.links }

    private val orderStatusLink = links
        .map { it?.orderStatus }

    private val unlockSimCardLink = links
        .map { it?.unlockSimCard }

    private val productState = contractSummary
        .map { it?.productState }

    /**
     * Whether to show the order status link
     */
    val showOrderStatusLink =
        orderStatusLink.combineLatestWithPair(productState) { link, state ->
            link != null && state == Status.ORDERED
        }

    /**
     * Whether to show the unlock sim card button
     */
    val showUnlockSimCardButton =
        unlockSimCardLink.combineLatestWithPair(productState) { link, state ->
            link != null && state != Status.ORDERED
        }

    /**
     * Fixed URL taken from resources; it is independent of the order-status link delivered with
     * the contract.
     */
    val orderStatusUrl: String =
        resources.getString(R.string.contract_details_order_status_url)

    /**
     * Without eSIM data this shows the "unknown" status text with the inactive icon, because
     * getEsimStatusDescription treats a null eSIM like an error status.
     */
    val eSimStatusDescription: LiveData<CharSequence> = eSimData.map { getEsimStatusDescription(it) }

    /**
     * Built once at construction from resources; it does not change with the contract.
     */
    val whatYouNeedSubtitle = buildTextWithIcon(
        R.string.esim_contract_details_what_you_need_subtitle_1,
        R.drawable.ic_promotion_list
    )

    private val eSimDescription = eSimData.map { it?.description }
    private val eSimCSCUrl = eSimData.map { it?.cscUrl }
    /**
     * Defaults to false when no eSIM is loaded, so the combined button text and icon treat a
     * missing eSIM as unsupported.
     */
    private val eSimSupported = eSimData.map { it?.supported ?: false }

    private val statusDescription = eSimData.map { it?.statusDescription }

    /**
     * True only when a contract is loaded and its eSIM carries a status description.
     */
    val showESimStatus = contractSummary
        .combineLatestWithPair(statusDescription) { product, statusDesc ->
            product != null && statusDesc != null
        }

    /**
     * && binds tighter than ||, so this reads (eSIM state with a description) or NeedsActivation.
     * For example, ESimAllocated with a null description gives false, while NeedsActivation gives
     * true even without any eSIM.
     */
    val showActivationPart = viewState.combineLatestWithPair(eSimDescription) { state, desc ->
        state.isESimAction && desc != null || state is ViewState.NeedsActivation
    }

    /**
     * The button inside the activation part is shown only for an eSIM that is ready for
     * activation, never for NeedsActivation.
     */
    val showActivationPartButton = viewState.map {
        it is ViewState.ESimReadyForActivation
    }

    /**
     * Which text to be displayed on the button
     */
    val actionButtonText =
        viewState.combineLatestWithPair(eSimSupported) { state, supported ->
            resources.getString(
                when {
                    // Ready and supported shows the activation label. Ready but unsupported shows
                    // the customer-center label, matching the browser path in onActionButtonClick
                    // and the external icon below. All other states use the general action label.
                    state is ViewState.ESimReadyForActivation -> when {
                        supported == true -> R.string.esim_contract_details_activation_button_text
                        else -> R.string.esim_contract_details_link_to_customer_center
                    }
                    else -> R.string.contract_details_action_button_text
                }
            )
        }

    /**
     * Which headline to be displayed on the activation header
     */
    val activationHeaderText: LiveData<Int> =
        viewState.map {
            // Both eSIM states, allocated and ready, share the eSIM headline; every other state,
            // including None, uses the general one.
            when {
                it.isESimAction -> R.string.esim_contract_details_activation_headline
                else -> R.string.contract_details_activation_headline
            }
        }

    /**
     * Which text to be displayed as activation info
     */
    val activationPartInfoText =
        viewState.combineLatestWithPair(eSimDescription) { state, desc ->
            when {
                // In eSIM states the server-provided description is shown as is, even when it is
                // null. Otherwise a fixed resource text is used.
                state.isESimAction -> desc
                else -> loadString(R.string.contract_details_activation_info_text)
            }
        }

    /**
     * Whether the info text shall be displayed
     */
    val showNeededForActivationInfo =
        viewState.combineLatestWithPair(eSimSupported) { state, supported ->
            state is ViewState.NeedsActivation
        }

    /**
     * Flag to trigger the visibility of the contract-details teaser
     */
    val showContractDetailsTeaser = viewState.map {
        // These state flags each check for exactly one ViewState, so at most one of the teaser,
        // disclaimer and triggered parts is visible at a time.
        it is ViewState.ESimAllocated
    }

    /**
     * Flag to trigger the visibility of the activation info text
     */
    val showActivationDisclaimer = viewState.map {
        it is ViewState.ExpectActivation
    }

    /**
     * Whether the container with the legitimation status shall be shown
     */
    val showDetailsLegitimationContainer = viewState.combineLatestWithPair(pendingLegitimation) { _, status ->
        status != null
    }

    /**
     * Whether the not-legitimated-yet text shall be displayed
     */
    val showNotLegitimatedInfoText = viewState.combineLatestWithPair(pendingLegitimation) { _, status ->
        status?.legitimated == false
    }

    /**
     * Show the part that visualizes that activation has been triggered
     */
    val showActivationTriggeredPart = viewState.map {
        it is ViewState.AwaitingLegitimation
    }

    /**
     * Only when the action button leads to the customer center in a browser (ready but unsupported
     * eSIM) does the button get the external-link icon; otherwise the value is null.
     */
    val externalAppIcon = viewState.combineLatestWithPair(eSimSupported) { state, supported ->
        if (state is ViewState.ESimReadyForActivation && supported == false) {
            DrawableLoader.load(resources, R.drawable.ic_external_tintable)
        } else {
            null
        }
    }

    /**
     * [ActivationError] gateway
     */
    val activationError = InitializedLiveData<ActivationError?>(null)

    /**
     * Gateway to actions.
     */
    val viewActions = MutableLiveData<ViewAction?>()

    /**
     * Label of the button that opens the Postident app
     */
    val postIdentButtonText: String =
        resources.getString(R.string.contract_details_open_postident_app).uppercase(Locale.ROOT)

    /**
     * A static random id created per view model instance.
     */
    private val requestId: String = UUID.randomUUID().toString()

    /**
     * Whether the "postbox" info shall be visible
     */
    val showPostBoxInfo: LiveData<Boolean> = productState.map {
        // True whenever a contract with a product state is loaded, whatever that state is.
        it != null
    }

    /**
     * The contracts are reloaded before the observer is registered when the screen was opened with
     * the trigger-update flag. observeForever attaches updateViewState without any lifecycle
     * owner, so viewState follows contractData even while no view observes it.
     */
    init {
        if (triggerUpdate) {
            showProgressAndWait()
        }
        contractData.observeForever { updateViewState(it) }
    }

    /**
     * Build a spannable where the drawable and the description are on the same line.
     */
    private fun buildTextWithIcon(@StringRes descriptionResId: Int, @DrawableRes drawableResId: Int): CharSequence {
        // The description is copied into a second builder, and the span covers the whole text from
        // 0 to its length. If the drawable cannot be loaded, the plain text is returned without a
        // span.
        val description = SpannableStringBuilder(resources.getString(descriptionResId))
        val builder = SpannableStringBuilder(description)
        val drawable = ResourcesCompat.getDrawable(resources, drawableResId, null)
        if (drawable != null) {
            val spacing =
                resources.getDimensionPixelSize(R.dimen.default_horizontal_half_margin)
            builder.setSpan(
                ImageSpan(drawable, spacing),
                0,
                builder.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return builder
    }

    private fun loadString(@StringRes id: Int) = resources.getString(id)

    /**
     * Pairs the eSIM status text with a status icon. A null eSIM or null text falls back to the
     * "unknown" string. For example, status ACTIVE gives the active icon, PENDING the pending
     * icon, and DELETED or a null eSIM the inactive icon.
     */
    fun getEsimStatusDescription(it: ESim?): CharSequence {
        val text = it?.statusText
            ?: resources.getString(R.string.contract_details_esim_status_unknown)
        // The when covers null and every listed status, so each status maps to exactly one of the
        // three icons.
        val drawableResId = when (it?.status) {
            null, ESimStatus.ERROR, ESimStatus.TEMPORARY_ERROR, ESimStatus.DELETED -> R.drawable.status_inactive
            ESimStatus.ALLOCATED,
            ESimStatus.READY_FOR_ACTIVATION,
            ESimStatus.READY_FOR_ACTIVATIONMNPIN,
            ESimStatus.PENDING,
            ESimStatus.UNKNOWN -> R.drawable.status_pending_inactive
            ESimStatus.ACTIVE -> R.drawable.status_active
        }
        val explainingBlock = SpannableStringBuilder(text)
        val drawable = ResourcesCompat.getDrawable(resources, drawableResId, null)
        if (drawable != null) {
            val spacing = resources.getDimensionPixelSize(R.dimen.contract_details_status_drawable_padding)
            explainingBlock.setSpan(
                ImageSpan(drawable, spacing),
                0,
                explainingBlock.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return explainingBlock
    }

    /**
     * Declared on a nullable receiver so it can be used on viewState values directly; null and all
     * non-eSIM states give false.
     */
    private val ViewState?.isESimAction
        get() = this is ViewState.ESimReadyForActivation || this is ViewState.ESimAllocated

    /**
     * Unsubscribes all subscriptions to avoid dangling memory references
     */
    // The details activity's calls: it ends the subscriptions when it closes, and logs out.
    fun onFinish() = clearSubscriptions()

    /**
     * Fire-and-forget: the returned subscription is not kept, so clearSubscriptions does not stop
     * a logout in progress.
     */
    fun logout() {
        authModel.logout().subscribe()
    }

    /**
     * Unsubscribes every per-emission Rx chain held in the composite, which is why subscription
     * only needs to be nulled here. It also cancels the activation request and the flow
     * collection, so calling this in the middle of an activation abandons its result.
     */
    private fun clearSubscriptions() {
        compositeSubscription.clear()
        subscription = null
        activationSubscription?.cancel()
        activationSubscription = null
        loadSuccessJob?.cancel()
        loadSuccessJob = null
    }

    /**
     * Looks up the contract by the id from the saved state. An ordered prepaid contract also needs
     * its legitimation status loaded. An unknown id yields an empty Data, which handleDataResult
     * reports as SHOW_CONTRACTS_UPDATE_ERROR, because the eSIM step skips contracts whose summary
     * is null.
     */
    private fun findSelectedContract(contractSummaries: List<ContractSummary>): Observable<DataResult> {
        val contract = contractSummaries.find { it.id == contractId }
        if (contract != null) {
            if (contract.productState == Status.ORDERED && contract.product.type == ProductType.PRE_PAID) {
                return getLegitimationStatus(Data(contract))
            }
            return Observable.just(DataResult.Success(Data(contract)))
        } else {
            return Observable.just(DataResult.Success(Data()))
        }
    }

    /**
     * A Result with isError means no HTTP response was received, so only the error is reported.
     * Otherwise response() is present. On a successful response the state is set to
     * ExpectActivation before reloading, and updateViewState keeps that state on the reload that
     * follows.
     */
    private fun handleActivateContractResult(result: Result<ActivateContractResponse>) {
        when {
            result.isError -> reportActivationError(result.error(), ActivationError.NONE)
            result.response()!!.isSuccessful -> {
                viewState.value = ViewState.ExpectActivation
                refreshAfterActivation()
                reportActivationError(null, ActivationError.NONE)
            }
            else -> {
                // The backend error body is parsed into a MarsError. Code "600" maps to
                // NOT_AUTHORIZED, "610" maps to LEGITIMATION_MISSING, and any other code maps to
                // NONE. The error is still tracked in every case because it is non-null.
                val error = selectedContractRepository.toMarsError(result.response()!!)
                reportActivationError(
                    error, when (error.errorCode) {
                        "600" ->
                            ActivationError.NOT_AUTHORIZED
                        "610" ->
                            ActivationError.LEGITIMATION_MISSING
                        else ->
                            ActivationError.NONE
                    }
                )
            }
        }
    }

    /**
     * Publishes the error to activationError and sends one tracking event. A MarsError with HTTP
     * 400 is tracked as a process failure with its message as the reason and stops there. Every
     * other error is tracked as a technical failure. Only the pair (null, NONE) leaves both
     * activationError and tracking untouched.
     */
    private fun reportActivationError(e: Throwable?, error: ActivationError) {
        if (e == null && error == ActivationError.NONE) {
            return
        }
        activationError.value = error
        // The map starts empty, and each + below creates a new map with the extra entry.
        val analyticsData = emptyMap<String, String>()
        if (e is MarsError) {
            val errorReason = e.message
            if (e.httpErrorCode == 400) {
                tracking.trackEvent(
                    "simkarte_aktivieren",
                    TrackingEventType.ProcessFailure,
                    "Webkartenaktivierung",
                    analyticsData + ("ablehngrund" to errorReason.toString())
                )
                return
            }
        }
        // Errors that are not MarsError are tracked with -1 as their code, and with a fixed
        // fallback text when they have no message.
        val errorCode = if (e is MarsError) {
            e.errorCode
        } else {
            -1
        }
        val errorMessage = e?.message ?: "Fehler bei der Webkarten Aktivierung"
        tracking.trackEvent(
            "simkarte_aktivieren",
            TrackingEventType.TechnicalFailure,
            "Webkartenaktivierung",
            analyticsData + ("fehlercode" to errorCode.toString()) + ("fehlerbeschreibung" to errorMessage)
        )
    }

    /**
     * Only a Success with at least one non-null part reaches contractData. On any error the
     * previous contractData stays untouched, so the screen keeps showing the last good data while
     * the error action is emitted.
     */
    private fun handleDataResult(b: DataResult) {
        when (b) {
            is DataResult.Success -> {
                if (isEmptyData(b.data)) {
                    Logger.log(
                        "Error loading contract details: " +
                                "ContractSummary, LegitimationStatus and eSIM-Status are null!"
                    )
                    viewActions.value = ViewAction.SHOW_CONTRACTS_UPDATE_ERROR
                } else {
                    contractData.value = b.data
                }
            }
            is DataResult.Error -> {
                Logger.log("Error loading contract details with error $b")
                // An attached view action wins over the generic update error. For example, a
                // failed legitimation load emits SHOW_LEGITIMATION_STATUS_ERROR. An Error with
                // neither an action nor a throwable emits nothing.
                when {
                    b.nextViewAction != null -> viewActions.value = b.nextViewAction
                    b.error != null -> {
                        viewActions.value = ViewAction.SHOW_CONTRACTS_UPDATE_ERROR
                    }
                }
            }
        }
    }

    /**
     * Chooses exactly one ViewState. The when tests its cases from top to bottom, so the first
     * true flag wins. For example, an ordered prepaid eSIM contract with legitimated == false and
     * an allocated eSIM becomes AwaitingLegitimation, not ESimAllocated.
     */
    private fun updateViewState(data: Data?) {
        val contract = data?.contractSummary
        if (contract == null) {
            viewState.value = ViewState.None
            return
        }
        // The previous state is read before it is overwritten so that ExpectActivation can persist
        // across reloads.
        val oldState = viewState.value
        val legitimationStatus = data.legitimationStatus
        val eSIM = data.eSim
        val isPostpaid = contract.product.type == ProductType.POST_PAID
        // An ordered prepaid contract decides NeedsActivation. Because that branch is reached only after the
        // legitimation and eSIM checks, their states take priority.
        val needsActivation = contract.product.type == ProductType.PRE_PAID && contract.productState == Status.ORDERED
        val status = contract.productState
        // Requires an explicit legitimated == false. A missing legitimation status, a postpaid
        // contract, or any status other than ORDERED never counts as awaiting.
        val awaitingLegitimation =
            legitimationStatus?.legitimated == false && !isPostpaid && status == Status.ORDERED
        val isESim = contract.simType == SimType.ESIM
        val isESimAllocated = isESim && eSIM?.status == ESimStatus.ALLOCATED
        val isESimReadyForActivation = isESim && isReadyForActivation(eSIM?.status)
        // ACTIVATION_REQUESTED expects activation for any product type, while DISPATCHED does so
        // only for non-postpaid contracts. A dispatched postpaid contract counts as shipped
        // instead.
        val expectActivation =
            status == Status.ACTIVATION_REQUESTED || (status == Status.DISPATCHED && !isPostpaid)
        val isShipped = status == Status.DISPATCHED && isPostpaid

        viewState.value = when {
            // Once ExpectActivation is set, every later non-null contract keeps it. Only data
            // without a contract summary resets the state, to None.
            oldState is ViewState.ExpectActivation -> ViewState.ExpectActivation
            awaitingLegitimation -> ViewState.AwaitingLegitimation
            isESimAllocated -> ViewState.ESimAllocated(eSIM?.teaserHeadline, eSIM?.teaserInfoText)
            isESimReadyForActivation -> ViewState.ESimReadyForActivation(eSIM?.teaserHeadline, eSIM?.teaserInfoText)
            needsActivation -> ViewState.NeedsActivation
            expectActivation -> ViewState.ExpectActivation
            isShipped -> ViewState.Shipped
            // Ordered prepaid contracts are already caught by needsActivation, so an ORDERED
            // status that reaches this case belongs to a contract of another product type.
            status == Status.ORDERED -> ViewState.PostpaidOrdered
            else -> ViewState.None
        }
    }

    /**
     * Used by handleDataResult to reject a load that produced no summary, no legitimation status
     * and no eSIM.
     */
    private fun isEmptyData(data: Data) =
        data.contractSummary == null && data.legitimationStatus == null && data.eSim == null

    /**
     * Errors from the earlier step pass through unchanged. An exception thrown inside this step
     * becomes an Error with SHOW_CONTRACTS_UPDATE_ERROR instead of ending the stream with onError.
     */
    private fun Observable<DataResult>.fetchESimStatus(): Observable<DataResult> {
        return flatMap {
            when (it) {
                is DataResult.Success -> fetchESimStatusIfRequired(it.data)
                is DataResult.Error -> Observable.just<DataResult>(it)
            }
        }.onErrorReturn { DataResult.Error(it, ViewAction.SHOW_CONTRACTS_UPDATE_ERROR) }
    }

    /**
     * Only eSIM contracts trigger an eSIM load. A failed load is turned into a null eSIM, so the
     * result is still a Success that carries the contract, and the impression is tracked only for
     * a non-null eSIM.
     */
    private fun fetchESimStatusIfRequired(data: Data): Observable<DataResult> {
        return if (data.contractSummary?.simType == SimType.ESIM) {
            eSimModel.loadEsim(contractId)
                .onErrorReturn { null }
                .map {
                    trackESimImpression(it)
                    DataResult.Success(data.copy(eSim = it)) as DataResult
                }
        } else {
            Observable.just(DataResult.Success(data))
        }
    }

    /**
     * A resource carrying an error becomes an Error without a view action, which handleDataResult
     * reports as the generic update error. A resource without data is treated as an empty contract
     * list.
     */
    private fun Observable<Resource<List<ContractSummary>>>.fetchLegitimationStatus(): Observable<DataResult> {
        return flatMap {
            val error = it.error
            if (error == null) {
                findSelectedContract(it.data ?: emptyList())
            } else {
                Observable.just<DataResult>(DataResult.Error(error, null))
            }
        }.onErrorReturn { DataResult.Error(it, ViewAction.SHOW_CONTRACTS_UPDATE_ERROR) }
    }

    /**
     * The loaded status is copied into the given Data. A failure becomes an Error with
     * SHOW_LEGITIMATION_STATUS_ERROR, so the eSIM step is skipped for it.
     */
    private fun getLegitimationStatus(data: Data): Observable<DataResult> {
        return contractModel
            .legitimationStatus
            .map { DataResult.Success(data.copy(legitimationStatus = it)) as DataResult }
            .onErrorReturn { DataResult.Error(it, ViewAction.SHOW_LEGITIMATION_STATUS_ERROR) }
    }

    /**
     * Track a esim action
     */
    private fun trackESimAction(category: String, description: String) {
        // Sent under the fixed name "esim" with the category as its only detail.
        tracking.trackEventWithDetails(
            name = "esim",
            description = description,
            eventType = TrackingEventType.Action,
            details = listOf(category)
        )
    }

    /**
     * Track a esim impression
     */
    private fun trackESimImpression(e: ESim?) {
        // Only the ALLOCATED and READY_FOR_ACTIVATION statuses produce an impression; all other
        // statuses reach the else branch, and the elvis return ends the method without tracking.
        // isReady selects between the two descriptions.
        if (e == null) {
            return
        }
        val (category, description) = when (e.status) {
            ESimStatus.ALLOCATED ->
                if (e.isReady)
                    "esim_allocated_my_contract" to
                            "esim_ansicht_profil_wird_vorbereitet"
                else
                    "esim_allocated_my_contract" to
                            "esim_ansicht_aktivierung_mit_qr_code"
            ESimStatus.READY_FOR_ACTIVATION ->
                if (e.isReady)
                    "esim_ready_for_activation_my_contract" to
                            "esim_ansicht_bereit_zur_aktivierung"
                else
                    "esim_ready_for_activation_my_contract" to
                            "esim_ansicht_aktivierung_mit_qr_code"
            else -> null
        } ?: return
        tracking.trackEventWithDetails(
            name = "meine-vertraege",
            description = description,
            eventType = TrackingEventType.Impression,
            details = listOf(category)
        )
    }

    /**
     * Resets the progress message because onActionButtonClick may have replaced it with the
     * activation text. loading is true while getContractSummaries runs and false afterwards,
     * whether it succeeds or fails. The return value is ignored: contractData changes only through
     * the flow collected in subscribeToChanges.
     */
    private fun showProgressAndWait() {
        progressMessage.value =
            resources.getString(R.string.progress_dialog_message)
        viewModelScope.launch {
            loading.value = true
            try {
                contractModel.getContractSummaries(ContractSummariesRepository.ZERO)
            } catch (e: Exception) {
                Logger.warn(e, "Loading the contracts failed")
            }
            loading.value = false
        }
    }

    /**
     * Clears the same subscriptions and jobs as onFinish, in case the screen never called it.
     */
    override fun onCleared() {
        super.onCleared()
        clearSubscriptions()
    }

    /**
     * Subscribes to the contracts and loads legitimation and eSIM status of the selected one
     */
    fun subscribeToChanges() {
        // Clearing first keeps repeated calls from running two collectors. It also cancels any
        // activation request in flight.
        clearSubscriptions()

        loadSuccessJob = viewModelScope.launch {
            // Each non-null emission starts its own Rx chain, which is added to the composite,
            // while subscription keeps only the latest one. observeOn moves the result to the main
            // thread because handleDataResult sets LiveData values directly.
            contractModel.getContractSummariesFlow().filterNotNull().collect { summaries ->
                subscription = Observable.just(Resource(summaries))
                    .fetchLegitimationStatus()
                    .fetchESimStatus()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        handleDataResult(it)
                    }
                    .addToComposite(compositeSubscription)
            }
        }
    }

    /**
     * Intent to start the esim activation
     */
    fun getEsimIntent(): Intent = eSimModel.esimIntent

    /**
     * Copies the current legitimation code to the users clipboard
     */
    fun copyLegitimationCode(context: Context) {
        // If no clipboard service is available, nothing is copied and no event is emitted. A
        // missing pending legitimation puts a clip with a null text on the clipboard.
        ContextCompat.getSystemService(context, ClipboardManager::class.java)?.run {
            val legitimationCode = pendingLegitimation.value?.pendingLegitimation?.identificationCode
            val appName =
                context.getString(R.string.start_legitimation_workflow_number_title)
            val clipData = ClipData.newPlainText(appName, legitimationCode)
            setPrimaryClip(clipData)
            viewActions.value = ViewAction.SHOW_LEGITIMATION_CODE_COPIED
        }
    }

    /**
     * Stops listening for contract changes and shows the e-sim success screen
     */
    fun onESimActivationSucceeded() {
        // Only the contract-change collection and subscription are stopped. A running activation request stays in
        // the composite.
        loadSuccessJob?.cancel()
        loadSuccessJob = null
        subscription?.unsubscribe()
        subscription = null
        // Only after the collection and the subscription are stopped is the success screen
        // requested, so no later contract emission can change the state behind it.
        viewActions.value = ViewAction.ESIM_ACTIVATION_SHOW_SUCCESS_SCREEN
    }

    fun refreshAuthentication() {
        // Fire-and-forget, like logout; the subscription is not tracked.
        authModel.refreshAuthAsync(null).subscribe()
    }

    /**
     * Called when the user clicks on the action button
     */
    fun onActionButtonClick(view: View) {
        // Only NeedsActivation and ESimReadyForActivation react to the click; every other state
        // ignores it.
        when (viewState.value) {
            is ViewState.NeedsActivation -> {
                // The activation text stays in place until showProgressAndWait resets it after a
                // successful activation.
                progressMessage.value = resources.getString(R.string.contract_activation_progress_text)
                trackContractEvent("simkarte_aktivieren", "Webkartenaktivierung")
                startPrepaidSimCardActivation()
            }
            is ViewState.ESimReadyForActivation -> {
                // The cached eSIM for this contract is cleared before either path, so the next
                // eSIM load fetches it again.
                eSimModel.clearCache(contractId)

                if (eSimModel.esimLink == null) {
                    // Without an activation link the customer center is opened
                    val cscUrl = eSimCSCUrl.value ?: error("Required value was null.")
                    externalUrls.openInBrowser(view.context, cscUrl, null)
                    trackESimAction("esim_start_activation_with_qr_code", "esim_starte_aktivierung_mit_qr_code")
                } else {
                    viewActions.value = ViewAction.START_ESIM_ACTIVATION
                    trackESimAction("esim_start_activation", "esim_starte_aktivierung")
                }
            }
            else -> {}
        }
    }

    /**
     * Navigate to the postbox item in the side-menu
     */
    fun navigateToPostbox() {
        viewActions.value = ViewAction.NAVIGATE_TO_POSTBOX
    }

    /**
     * Does nothing when there is no order-status link or the link has no URL.
     */
    fun onOrderStatusClick(v: View) {
        orderStatusLink.value?.let {
            it.url?.let { url -> externalUrls.openInBrowser(v.context, url, null) }
        }
    }

    /**
     * The event is emitted only while a pending legitimation exists, which is also what
     * copyLegitimationCode reads the code from.
     */
    fun openPostIdentApp() {
        val hasPendingLegitimation = pendingLegitimation.value?.pendingLegitimation != null
        when {
            hasPendingLegitimation -> {
                viewActions.value = ViewAction.OPEN_POSTIDENT_APP
            }
        }
    }

    /**
     * Clears the cached contracts and loads them again.
     */
    fun refreshAfterActivation() {
        // Shows the progress indicator and reloads the contract summaries through
        // showProgressAndWait.
        showProgressAndWait()
    }

    /**
     * Triggers the activation of an prepaid sim.
     *
     * This will call the api to activate the sim at mars.
     */
    fun startPrepaidSimCardActivation() {
        // A missing summary or a non-prepaid product fails with SIM_DOES_NOT_NEED_ACTIVATION,
        // without calling the backend.
        val summary = contractSummary.value
        if (summary?.product?.type != ProductType.PRE_PAID) {
            reportActivationError(
                Throwable("SIM is not ready for activation. Activation cannot be triggered."),
                ActivationError.SIM_DOES_NOT_NEED_ACTIVATION
            )
            return
        }

        // A running request is cancelled before a new one starts, so at most one activation call
        // is active. Every attempt from this instance sends the same requestId.
        activationSubscription?.cancel()

        // CancellationException is rethrown so that a cancelled request is not reported or tracked
        // as a failed activation. Any other exception is tracked as a technical failure with the
        // NONE error.
        activationSubscription = viewModelScope.launch {
            loading.value = true
            try {
                handleActivateContractResult(selectedContractRepository.activateContract(requestId, contractId))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                reportActivationError(e, ActivationError.NONE)
            }
            loading.value = false
        }
    }

    /**
     * Tracks an action on the current contract
     */
    fun trackContractEvent(category: String, description: String) {
        val summary = contractSummary.value
        // Each missing value (no summary, an unknown product type, no name or no id) is sent as
        // the same fixed placeholder text.
        val scenario = if (summary?.product?.type == ProductType.PRE_PAID) {
            "Prepaid"
        } else if (summary?.product?.type == ProductType.POST_PAID) {
            "Postpaid"
        } else {
            "keine Informationen"
        }
        val tarifname = summary?.product?.name ?: "keine Informationen"
        val id = summary?.id ?: "keine Informationen"
        val objectDetails = mapOf(
            "tarifname" to tarifname,
            "id" to id,
            "szenario" to scenario
        )
        tracking.trackEvent(
            name = category,
            eventType = TrackingEventType.Action,
            description = description,
            params = objectDetails
        )
    }

    /**
     * Opens the link to unlock the sim card
     */
    fun openUnlockSimCardLink(context: Context) {
        // Throws IllegalStateException when the contract has no unlock link or the link has no
        // URL.
        externalUrls.openInBrowser(context, unlockSimCardLink.value?.url ?: error("Required value was null."), null)
    }

    /**
     * Defines possible errors that can occur during simcard activation
     */
    enum class ActivationError {
        /**
         * No error
         */
        NONE,

        /**
         * User is not authenticated any more
         */
        NOT_AUTHORIZED,

        /**
         * User did not perform identity legitimation
         */
        LEGITIMATION_MISSING,

        /**
         * The sim is not ready for activation
         */
        SIM_DOES_NOT_NEED_ACTIVATION
    }

    /**
     * Data to be displayed
     */
    data class Data(
        val contractSummary: ContractSummary? = null,
        val legitimationStatus: LegitimationStatus? = null,
        val eSim: ESim? = null
    )

    /**
     * Result of one load pass. Error may carry a view action to emit, and Success carries whatever
     * parts could be loaded.
     */
    sealed class DataResult {
        /**
         * Error loading (part of) data.
         */
        data class Error(
            val error: Throwable?,
            val nextViewAction: ViewAction?
        ) : DataResult()

        /**
         * Combined data-object containing all summary, legitimation status and eSIM.
         */
        data class Success(val data: Data) : DataResult()
    }

    /**
     * Represents the state of the view.
     */
    sealed class ViewState(
        @StringRes
        private val teaserHeaderResId: Int? = null,
        @StringRes
        private val teaserInfoTextResId: Int? = null,
        private val teaserHeaderText: String? = null,
        private val teaserInfoText: String? = null
    ) {
        /**
         * The eSIM states carry texts delivered with the eSIM, while the object states use fixed
         * string resources.
         */
        class ESimReadyForActivation(teaserHeader: String?, infoTextHeader: String?) : ViewState(
            teaserHeaderText = teaserHeader,
            teaserInfoText = infoTextHeader
        )
        object NeedsActivation : ViewState(
            R.string.contract_details_needs_activation_teaser_headline,
            R.string.contract_details_needs_activation_teaser_info_text
        )
        class ESimAllocated(teaserHeader: String?, infoTextHeader: String?) : ViewState(
            teaserHeaderText = teaserHeader,
            teaserInfoText = infoTextHeader
        )
        /**
         * None has neither texts nor resource ids, so both teaser texts resolve to null.
         */
        object None : ViewState()
        object PostpaidOrdered : ViewState(
            R.string.contract_details_postpaid_ordered_teaser_headline,
            R.string.contract_details_postpaid_ordered_teaser_info_text
        )
        object ExpectActivation : ViewState(
            R.string.contract_details_expect_activation_teaser_headline,
            R.string.contract_details_expect_activation_teaser_info_text
        )
        object Shipped : ViewState(
            R.string.contract_details_shipped_teaser_headline,
            R.string.contract_details_shipped_teaser_info_text
        )
        /**
         * Uses the same teaser resources as ExpectActivation.
         */
        object AwaitingLegitimation : ViewState(
            R.string.contract_details_expect_activation_teaser_headline,
            R.string.contract_details_expect_activation_teaser_info_text
        )

        /**
         * Resolve the header to be used for this view state
         */
        fun resolveHeader(resources: Resources): String? {
            /**
             * Text takes precedence over the resource id. For example, ESimAllocated("A", null)
             * resolves its header to "A" and its info text to null, because the eSIM states pass
             * no resource ids.
             */
            return teaserHeaderText ?: teaserHeaderResId?.let { resources.getString(it) }
        }

        /**
         * Resolve the info text to be used for this view state
         */
        fun resolveInfoText(resources: Resources): String? {
            return teaserInfoText ?: teaserInfoTextResId?.let { resources.getString(it) }
        }
    }

    /**
     * Represents all possible actions that can occur.
     */
    enum class ViewAction {
        /**
         * Event when user clicks on open Postident app button
         */
        OPEN_POSTIDENT_APP,
        /**
         * Event when user clicks on copy code button
         */
        SHOW_LEGITIMATION_CODE_COPIED,
        /**
         * Event when the contract summary failed to be updated
         */
        SHOW_CONTRACTS_UPDATE_ERROR,
        /**
         * Event when the contract legitimation-status failed to load
         */
        SHOW_LEGITIMATION_STATUS_ERROR,
        /**
         * Event to trigger running the CSC workflow for esim activation
         */
        START_ESIM_ACTIVATION,
        /**
         * Event to trigger opening the e-Sim success page
         */
        ESIM_ACTIVATION_SHOW_SUCCESS_SCREEN,
        /**
         * Event to navigate to the postbox
         */
        NAVIGATE_TO_POSTBOX
    }
}
