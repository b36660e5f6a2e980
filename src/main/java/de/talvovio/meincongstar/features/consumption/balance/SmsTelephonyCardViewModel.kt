package de.talvovio.meincongstar.features.consumption.balance

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.balance.BalanceRepository
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.ui.components.SkeletonHandler
import de.talvovio.meincongstar.features.consumption.component.CardEvents
import de.talvovio.meincongstar.features.consumption.component.SmsTelephonyCardType
import de.talvovio.meincongstar.shared.network.MobileConnection
import de.talvovio.meincongstar.shared.network.buildHeader
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import obfuscated.AppTheme
import obfuscated.BalanceContingent
import obfuscated.BalanceState
import obfuscated.CardErrorInfo
import obfuscated.CardState
import obfuscated.CardTextStyles
import obfuscated.ComponentViewModel
import obfuscated.DateFormats
import obfuscated.Logger
import obfuscated.ProgressInfo
import java.time.ZonedDateTime

/**
 * The dashboard's SMS and telephony cards' common part: the selected contract's balance from
 * [BalanceRepository], its SMS or telephony figures ([consumptionOf]) as the card's
 * [combinedStateFlow], the loading state the card shows as its skeleton ([showPrivateNumber]),
 * and the tap on the card, which opens the [detailRoute].
 */
internal abstract class SmsTelephonyCardViewModel(
    private val selectedContractRepository: SelectedContractRepository,
    private val resources: Resources,
    private val balanceRepository: BalanceRepository,
    private val mobileConnection: MobileConnection,
    private val navController: NavController,
    private val skeletonHandler: SkeletonHandler,
) : ViewModel(), ComponentViewModel {

    /** The SMS or telephony part of a balance. */
    protected class Consumption(
        val contingent: BalanceContingent?,
        val used: Int?,
        val lastUpdated: ZonedDateTime?,
    )

    protected abstract val type: SmsTelephonyCardType
    protected abstract val detailRoute: String
    protected abstract val titleRes: Int
    protected abstract val unitRes: Int
    protected abstract val remainingRes: Int
    protected abstract val usedRes: Int

    protected abstract fun consumptionOf(balance: BalanceState): Consumption?

    private val cardState = MutableStateFlow<CardState?>(null)
    private var observing = false

    val combinedStateFlow: StateFlow<CardState?> = cardState

    /** True while the card loads and has nothing to show yet. */
    val showPrivateNumber: StateFlow<Boolean> = skeletonHandler.loadingState()

    /** Shows every balance the repository gets (once, however often it is called). */
    fun load() {
        if (observing) return
        observing = true
        // Each newly selected contract's balance is loaded.
        viewModelScope.launch {
            selectedContractRepository.observeContract()
                .map { it?.id }
                .distinctUntilChanged()
                .filterNotNull()
                .collect {
                    try {
                        refresh(false)
                    } catch (e: Exception) {
                        Logger.warn(e, "loading the balance failed")
                    }
                }
        }
        viewModelScope.launch {
            combine(balanceRepository.getBalanceFlow(), mobileConnection.isOnlineState, ::Pair)
                .collect { (balance, online) -> cardState.value = balance?.let { cardOf(it, online) } }
        }
    }

    /** The card's first load: follows the balance and loads it (the repository's cache may answer). */
    fun loadInitial() {
        load()
        refresh()
    }

    fun refresh() {
        viewModelScope.launch {
            try {
                refresh(false)
            } catch (e: Exception) {
                Logger.warn(e, "loading the balance failed")
            }
        }
    }

    /** Back to the state before anything was loaded. */
    fun setDefaultState() {
        cardState.value = null
        skeletonHandler.setHasContent(false)
    }

    override fun isLoaded(): Boolean = cardState.value != null

    override fun setLoading(isLoading: Boolean) {
        skeletonHandler.forceLoading(isLoading)
    }

    override suspend fun refresh(force: Boolean) {
        load()
        // Without a loaded contract there is nothing to ask for (its selection loads the balance).
        if (selectedContractRepository.observeContract().value == null) return
        val balance = balanceRepository.getBalance(if (force) buildHeader(maxAge = 0) else buildHeader())
        skeletonHandler.setHasContent(consumptionOf(balance) != null)
    }

    fun sendEvent(event: CardEvents) {
        when (event) {
            is CardEvents.CardSelected -> navController.navigate(detailRoute)
        }
    }

    private fun cardOf(balance: BalanceState, online: Boolean): CardState? {
        val styles = AppTheme.textStyles.run { CardTextStyles(largestValue, smallestValue) }
        val title = resources.getString(titleRes)
        val consumption = consumptionOf(balance)
        if (consumption == null) {
            // A balance that could not be loaded at all shows the error; one without this part, no card.
            if (balance.status?.error == null) return null
            return CardState(
                type, title, "", null, styles,
                error = CardErrorInfo(
                    resources.getString(R.string.telephony_sms_consumption_generic_error_title),
                    resources.getString(R.string.telephony_sms_consumption_generic_error_subtitle),
                ),
            )
        }
        val contingent = consumption.contingent
        val included = contingent?.included
        val used = consumption.used
        val values = when {
            contingent?.type == CONTINGENT && included != null && included > 0 -> {
                // An exhausted contingent without a used count has nothing left.
                val remaining = used?.let { (included - it).coerceAtLeast(0) } ?: if (contingent.exhausted) 0 else null
                ProgressInfo(
                    remaining?.toString() ?: resources.getString(R.string.consumption_telephony_estimated_hyphen),
                    resources.getString(unitRes),
                    remaining?.let { it / included.toFloat() },
                )
            }
            contingent?.type == FLATRATE ->
                ProgressInfo(resources.getString(R.string.consumption_telephony_sms_flat), null, 1f)
            else -> ProgressInfo(used?.toString(), resources.getString(unitRes), null)
        }
        val subtitle = when {
            contingent?.type == CONTINGENT && included != null && included > 0 -> resources.getString(remainingRes, included)
            used != null -> resources.getString(usedRes, used)
            else -> ""
        }
        return CardState(
            type = type,
            title = title,
            subtitle = subtitle,
            values = values,
            config = styles,
            isButtonEnabled = true,
            hint = when {
                !online -> resources.getString(R.string.offline_error_hint)
                balance.status?.isFromCache == true -> resources.getString(R.string.refresh_failed_hint)
                else -> null
            },
            validityDate = balance.validUntil?.let { DateFormats.formatDate(it) },
        )
    }

    private companion object {
        const val CONTINGENT = "CONTINGENT"
        const val FLATRATE = "FLATRATE"
    }
}
