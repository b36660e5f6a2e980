/*
 * Loads the eSIM status of the selected contract, turns it into a show-or-hide state for a
 * floating button, records an impression event, and exposes navigation to contract details.
 * Calling loadESimStatus starts the loading. Each fetched status is stored in _esimStatus.
 * combineStates merges that value with the dismissal flag into uiState. Navigation is kept as a
 * state value that starts as None.
 */
package de.talvovio.meincongstar.features.esim

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.main.mars.SimType
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.esim.ESimModel
import de.talvovio.meincongstar.core.network.mars.esim.ESimStatus
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import de.talvovio.meincongstar.core.util.combineStates
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import obfuscated.ESimInfo as ESimStatusInfo

class ESimViewModel @Inject internal constructor(
    private val selectedContractRepository: SelectedContractRepository,
    private val eSimModel: ESimModel,
    private val tracking: Tracking,
) : ViewModel() {

    sealed class UiEvent {
        data object OnAnimationDismiss : UiEvent()
        data object OnFabClick : UiEvent()
    }

    sealed class NavigationEvent {
        data object None : NavigationEvent()
        data class NavigateToContractDetails(val contractId: String) : NavigationEvent()
    }

    val selectedContract = selectedContractRepository.observeContract()

    private val _animationDismissed = MutableStateFlow<Boolean>(false)
    private val _esimStatus = MutableStateFlow<ESimStatusInfo?>(null)
    private val _navigation = MutableStateFlow<NavigationEvent>(NavigationEvent.None)
    val navigation = _navigation

    /**
     * Only ALLOCATED and the two READY_FOR_ACTIVATION statuses give Visible. A null status,
     * whether not loaded yet or cleared after a failure, gives Hidden. The animate flag is true as
     * long as _animationDismissed is false.
     */
    val uiState = combineStates(
        _esimStatus,
        _animationDismissed
    ) { status: ESimStatusInfo?, isDismissed: Boolean ->

        val labelRes = when (status?.status) {
            ESimStatus.ALLOCATED -> R.string.esim_fab_allocated
            ESimStatus.READY_FOR_ACTIVATION, ESimStatus.READY_FOR_ACTIVATION_MNPIN -> R.string.esim_fab_ready_for_activation
            else -> null
        }

        if (labelRes != null) {
            RecommendationUiState.Visible(labelRes, animate = !isDismissed)
        } else {
            RecommendationUiState.Hidden
        }
    }

    /**
     * Each call launches its own collector in viewModelScope, and that collector runs until the
     * ViewModel is cleared. Every contract emission whose simType is ESIM triggers a fetch. Null
     * or non-eSIM contracts are filtered out, so _esimStatus keeps its previous value.
     */
    fun loadESimStatus() {
        viewModelScope.launch {
            selectedContract
                .filterNotNull()
                .filter { it.simType == SimType.ESIM }
                .collect { contract ->
                    try {
                        val status = eSimModel.fetchStatus(contract.id)
                        _esimStatus.value = status

                        trackImpression(status)

                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        // Any other failure clears the status, so uiState falls back to Hidden.
                        _esimStatus.value = null
                    }
                }
        }
    }

    fun handleOnFabClick(contractId: String) {
        viewModelScope.launch {
            // Because _navigation is a StateFlow, a second NavigateToContractDetails with the same
            // id is equal to the current value and does not notify collectors again.
            _navigation.emit(NavigationEvent.NavigateToContractDetails(contractId))
        }
    }

    /**
     * READY_FOR_ACTIVATION_MNPIN still shows a button label in uiState, but here it reaches the
     * else branch and returns without sending an event.
     */
    private fun trackImpression(statusInfo: ESimStatusInfo) {
        val (trackingName, trackingPage) = when (statusInfo.status) {
            ESimStatus.ALLOCATED -> "esim_allocated_dashboard" to "esim_ansicht_profil_wird_vorbereitet"
            ESimStatus.READY_FOR_ACTIVATION -> "esim_ready_for_activation_dashboard" to "esim_ansicht_bereit_zur_aktivierung"
            else -> return
        }
        tracking.trackEvent(trackingName, TrackingEventType.Impression, trackingPage)
    }
}
