/*
 * Turns each balance the repository emits into the DetailState of an SMS or telephony detail
 * screen. onCreate starts one collector on the balance flow, and every balance it sees goes to
 * show. onResume only requests a load and discards the result, so the screen changes only through
 * what that flow emits. show replaces the shared details, then calls dataLoaded (which a subclass
 * forwards to showContingent) or onUsageUpdated, and both of these patch the state show just
 * built. uiState merges details, isLoading, usageText and the subclass's button flow into what the
 * screen draws.
 */
package de.talvovio.meincongstar.features.consumption.balance

import android.content.res.Resources
import androidx.compose.ui.text.TextStyle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.domain.ProductType
import de.talvovio.meincongstar.core.models.balance.BalanceRepository
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.util.combineStates
import de.talvovio.meincongstar.features.consumption.component.SmsTelephonyDetailCardEvent
import de.talvovio.meincongstar.shared.network.MobileConnection
import de.talvovio.meincongstar.shared.network.buildHeader
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import obfuscated.BalanceContingent
import obfuscated.BalanceState
import obfuscated.DateFormats
import obfuscated.DetailState
import obfuscated.Logger
import java.time.ZonedDateTime

/**
 * The SMS and telephony detail screens' common part: the selected contract's balance from
 * [BalanceRepository], the SMS or telephony figures of it ([consumptionOf]) handed to the
 * screen's hooks (a limited contingent to onDataLoaded, any other to [onUsageUpdated]), the
 * screen state and its events.
 */
internal abstract class SmsTelephonyDetailBaseViewModel(
    private val selectedContractRepository: SelectedContractRepository,
    private val resources: Resources,
    private val balanceRepository: BalanceRepository,
    private val mobileConnection: MobileConnection,
    private val navController: NavController,
) : ViewModel() {

    /** The SMS or telephony part of a balance. */
    protected class Consumption(
        val contingent: BalanceContingent?,
        val estimated: Int?,
        val used: Int?,
        val lastUpdated: ZonedDateTime?,
    )

    /**
     * Combined with the state's own flag in uiState, so the button shows only when both are true.
     */
    abstract val usageButtonVisible: StateFlow<Boolean>
    /**
     * Copied into every uiState emission, so the subclass decides the text styles, not
     * DetailState.
     */
    abstract val titleStyle: TextStyle
    abstract val labelStyle: TextStyle

    /**
     * Resource ids used by show and the two value methods: offerRes takes the included volume,
     * usedRes the used count, and estimatedRes the estimate.
     */
    protected abstract val titleRes: Int
    protected abstract val offerRes: Int
    protected abstract val usedRes: Int
    protected abstract val usedUpRes: Int
    protected abstract val estimatedRes: Int

    /**
     * Null means the balance has no part of this kind, and show then displays only the generic
     * error hint.
     */
    protected abstract fun consumptionOf(balance: BalanceState): Consumption?

    /** Hands a limited contingent's figures on: the remaining count of the included [offerVolume]. */
    protected abstract fun dataLoaded(remaining: Int?, offerVolume: Int?, canLoadBalance: Boolean, showButton: Boolean)

    /**
     * Starts true, so the screen shows its spinner before the first balance arrives; show's error
     * branch sets it to false.
     */
    val isLoading = MutableStateFlow(true)
    /**
     * Kept as its own flow so the caption under the value can change without rebuilding details.
     */
    val usageText = MutableStateFlow<String?>(null)
    /**
     * Replaced whole by show and then patched by showContingent or onUsageUpdated, so those two
     * must run after show.
     */
    private val details = MutableStateFlow(DetailState())
    /**
     * Set by show before it calls onUsageUpdated, which reads it to choose the flat text.
     */
    private var flatRate = false
    private var used: Int? = null
    private var started = false

    /**
     * Lazy because usageButtonVisible, titleStyle and labelStyle are abstract, and a subclass's
     * overriding properties are not yet initialised while this base constructor runs.
     */
    val uiState: StateFlow<DetailState> by lazy {
        combineStates(details, isLoading, usageText, usageButtonVisible) { state, loading, usage, button ->
            state.copy(
                title = resources.getString(titleRes),
                usageText = usage,
                showUsageButton = state.showUsageButton && button,
                isLoading = loading,
                titleStyle = titleStyle,
                labelStyle = labelStyle,
            )
        }
    }

    /** Shows the balance whenever the repository has a new one. */
    fun onCreate() {
        // Without this guard, a second call would add a second collector, and each balance would
        // be shown twice.
        if (started) return
        started = true
        viewModelScope.launch {
            // A null balance is skipped, so the last state stays on screen.
            balanceRepository.getBalanceFlow().collect { balance -> balance?.let { show(it) } }
        }
    }

    /** Loads the selected contract's balance (the repository's cache may answer). */
    fun onResume() {
        viewModelScope.launch {
            try {
                balanceRepository.getBalance(buildHeader())
            } catch (e: Exception) {
                Logger.warn(e, "loading the balance failed")
            }
        }
    }

    private fun show(balance: BalanceState) {
        val consumption = consumptionOf(balance)
        if (consumption == null) {
            details.value = DetailState(hint = resources.getString(R.string.telephony_sms_consumption_generic_error_subtitle))
            usageText.value = null
            isLoading.value = false
            return
        }
        // The estimate only appears for post-paid contracts; with no contract loaded, the contract
        // does not count as post-paid.
        val postPaid = selectedContractRepository.observeContract().value?.product?.type == ProductType.POST_PAID
        // A balance from the cache after a failed load is shown with the hint that it is not fresh.
        val fresh = balance.status?.isFromCache != true
        details.value = DetailState(
            estimatedText = consumption.estimated?.takeIf { postPaid }?.let { resources.getString(estimatedRes, it) },
            lastUpdate = consumption.lastUpdated?.let {
                resources.getString(R.string.data_consumption_last_update, DateFormats.formatDateTime(it))
            },
            hint = when {
                // Being offline wins over a stale cache: only one hint is shown.
                !mobileConnection.isNetworkConnected -> resources.getString(R.string.offline_error_hint)
                !fresh -> resources.getString(R.string.refresh_failed_hint)
                else -> null
            },
        )
        val contingent = consumption.contingent
        val included = contingent?.included
        // The usage button is only offered when the balance has a used count.
        val showButton = consumption.used != null
        used = consumption.used
        // A contingent with 0 or an unknown included volume takes the else branch and shows just
        // the used count; included is non-null inside this branch.
        if (contingent?.type == CONTINGENT && (included ?: 0) > 0) {
            flatRate = false
            // An exhausted contingent without a used count has nothing left.
            val remaining = consumption.used?.let { (included!! - it).coerceAtLeast(0) } ?: if (contingent.exhausted) 0 else null
            dataLoaded(remaining, included, fresh, showButton)
        } else {
            // Set before the call, because onUsageUpdated reads it.
            flatRate = contingent?.type == FLATRATE
            onUsageUpdated(consumption.used, false, showButton)
        }
    }

    /**
     * For example, remaining 70 of offerVolume 100 with showProgress gives a bar at 0.7; without a
     * count the value shows a hyphen and no bar.
     */
    protected fun showContingent(remaining: Int?, offerVolume: Int?, showProgress: Boolean, showButton: Boolean) {
        details.value = details.value.copy(
            value = remaining?.toString() ?: resources.getString(R.string.consumption_telephony_estimated_hyphen),
            description = offerVolume?.let { resources.getString(offerRes, it) },
            progress = if (showProgress && remaining != null && offerVolume != null) remaining / offerVolume.toFloat() else null,
            showUsageButton = showButton,
        )
        // A remaining count of 0 shows the used-up text whatever the used count is.
        usageText.value = if (remaining == 0) resources.getString(usedUpRes) else used?.let { resources.getString(usedRes, it) }
    }

    /** A flat rate or a count without a limit: the used count (a flat rate shows "Flat"). */
    open fun onUsageUpdated(totalUsage: Int?, showProgress: Boolean, showButton: Boolean) {
        // The description is cleared here; the bar is full (1f) only when showProgress is set.
        details.value = details.value.copy(
            value = if (flatRate) resources.getString(R.string.consumption_detail_flat) else totalUsage?.toString(),
            description = null,
            progress = if (showProgress) 1f else null,
            showUsageButton = showButton,
        )
        usageText.value = totalUsage?.let { resources.getString(usedRes, it) }
    }

    fun handleViewEvent(event: SmsTelephonyDetailCardEvent) {
        when (event) {
            SmsTelephonyDetailCardEvent.ShowUsageAggregation -> navController.navigate("connection_data")
            SmsTelephonyDetailCardEvent.NavigateBack -> navigateBack()
        }
    }

    open fun navigateBack() {
        navController.navigateUp()
    }

    /**
     * Compared against contingent.type; any other type falls through to the plain used count.
     */
    private companion object {
        const val CONTINGENT = "CONTINGENT"
        const val FLATRATE = "FLATRATE"
    }
}
