/*
 * View model for an eSIM dashboard that merges the last UI event, the selected contract flow and a
 * loading flag into one derived state. It also exposes a navigation state that starts at None. The
 * companion's handleStatus maps an eSIM status to an impression event name and screen name pair
 * and reports it through the analytics tracker. Only ALLOCATED and READY_FOR_ACTIVATION are
 * reported; every other status sends nothing.
 */
package obfuscated

import de.talvovio.meincongstar.core.network.mars.esim.ESimStatus
import javax.inject.Inject

class ESimDashboardViewModel @Inject constructor(
    private val selectedContractRepository: ContractRepository,
    private val eSimRepository: ESimRepository,
    private val tracking: AnalyticsTracker
) : BaseViewModel() {

    private val contract = selectedContractRepository.selectedContractFlow()
    private val isLoading = MutableStateFactory.create(false)
    private val selectedEvent = MutableStateFactory.create<UiEvent?>(null)

    val uiState = MutableStateFactory.create<NavigationEvent>(NavigationEvent.None)

    lateinit var navigationEvent: TaskJob

    /**
     * The combiner is built with 3, one per source passed before it, so adding or removing a
     * source means changing both.
     */
    val combinedState = DerivedStateFactory.combine(
        selectedEvent,
        contract,
        isLoading,
        MultiCaseFunction(3)
    )

    companion object {

        private fun handleStatus(
            viewModel: ESimDashboardViewModel,
            status: ESimInfo
        ) {
            // For example, READY_FOR_ACTIVATION yields event esim_ready_for_activation_dashboard
            // with screen esim_ansicht_bereit_zur_aktivierung, while any other status returns
            // before tracking.
            val tracking = when (status.status) {
                ESimStatus.ALLOCATED -> {
                    SerializablePair(
                        first = "esim_allocated_dashboard",
                        second = "esim_ansicht_profil_wird_vorbereitet"
                    )
                }

                ESimStatus.READY_FOR_ACTIVATION -> {
                    SerializablePair(
                        first = "esim_ready_for_activation_dashboard",
                        second = "esim_ansicht_bereit_zur_aktivierung"
                    )
                }

                else -> return
            }
            viewModel.tracking.trackEvent(tracking.first, EventType.Impression, tracking.second)
        }
    }

    sealed class UiEvent {
        data object OnFabClick : UiEvent()
        data object OnAnimationDismiss : UiEvent()
    }

    sealed class NavigationEvent {
        data object None : NavigationEvent()
        data class NavigateToSimCardActivation(val contractId: String) : NavigationEvent()
    }

}
