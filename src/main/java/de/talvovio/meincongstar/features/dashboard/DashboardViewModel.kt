/*
 * Holds the dashboard screen's state. It merges the selected contract, that contract's stored card
 * configuration, the edit mode, the loading flag and the winback flags into one uiState flow for
 * the screen to collect. Child component view models are created once, after the screen supplies a
 * ViewModelProvider, and are registered so that refreshes and loading flags reach all of them. UI
 * events change the mode, start refreshes or rewrite the contract's card configuration in
 * DashboardDataStore, whose configState then feeds back into uiState. Extension functions in this
 * package do the refresh, winback and dialog work through the internal members.
 */
package de.talvovio.meincongstar.features.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModelProvider
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.core.models.contracts.ContractSummariesRepository
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.winback.WinBackRepository
import de.talvovio.meincongstar.core.util.mapState
import de.talvovio.meincongstar.core.util.mapToRXStateFlow
import de.talvovio.meincongstar.features.dashboard.persistence.DashboardDataStore
import de.talvovio.meincongstar.features.snow.XmasTimeModel
import de.talvovio.meincongstar.features.snow.isXmasTime
import java.time.LocalDate
import java.util.ArrayList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import javax.inject.Inject
import obfuscated.ComponentViewModel
import obfuscated.ContractInfo
import obfuscated.DashboardComponentConfig
import obfuscated.DashboardConfigs
import obfuscated.DashboardContractConfig
import obfuscated.isComponentChecked
import obfuscated.DashboardComponent
import obfuscated.DashboardDialog
import obfuscated.DialogListener
import rx.subscriptions.CompositeSubscription
import obfuscated.Logger

/**
 * The injected components set has no useful order; the init block sorts it by each description's
 * sortOrderPriority before building items.
 */
class DashboardViewModel @Inject internal constructor(
    internal val selectedContractRepository: SelectedContractRepository,
    internal val contractSummariesRepository: ContractSummariesRepository,
    internal val winBackRepository: WinBackRepository,
    internal val navController: NavController,
    xmasTimeModel: XmasTimeModel,
    private val components: @JvmSuppressWildcards Set<DashboardComponent>,
    private val dashboardDataStore: DashboardDataStore,
) : ViewModel() {

    /**
     * NORMAL shows the dashboard; EDIT lets components be removed and reordered; ADD_COMPONENTS
     * shows the sheet of components that can be added.
     */
    enum class Mode {
        NORMAL,
        EDIT,
        ADD_COMPONENTS,
    }

    sealed class NavigationTarget {
        data object NavigateToContractSelection : NavigationTarget()

        data object NavigateToTopUp : NavigationTarget()

        data object None : NavigationTarget()
    }

    /**
     * Set from outside; winbackIconClicked calls onDialogClosed on it after handling the icon tap.
     */
    var dialogListener: DialogListener? = null

    var currentJob: Job? = null

    /**
     * Its current value is read by saveComponents, and it is combined with configState to find the
     * stored configuration.
     */
    internal val selectedContract = selectedContractRepository.observeContract()

    private val selectedContractId =
        selectedContract.mapState { selectedContractId(it) }

    private val navigationEvents = MutableStateFlow<NavigationTarget>(NavigationTarget.None)

    /**
     * Filled by showDialogIfRequired; null means no dialog is current.
     */
    internal val dialogContent = MutableStateFlow<DashboardDialog?>(null)

    /**
     * Follows the visibility flow of the current dialog. flatMapLatest drops the previous dialog's
     * flow when a new one arrives, and the flow reports false while there is none. Eager sharing
     * starts collecting when the view model is built.
     */
    val winbackIcon = dialogContent
        .flatMapLatest { dialog ->
            dialog?.visibleFlow() ?: flowOf(false)
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            false
        )

    private val disposables = CompositeSubscription()

    /**
     * Runs once per view model. When the model's stored day differs from today, taken with the
     * model's xmasDaysRange, it stores today and pushes a fresh isXmasTime result, so the check
     * runs at most once a day for a given model. Repeated values are dropped, and the flow starts
     * at true.
     */
    val xmasBannerVisible: StateFlow<Boolean> = let {
        val now = LocalDate.now(xmasTimeModel.xmasDaysRange)
        if (now != xmasTimeModel.currentDay) {
            xmasTimeModel.currentDay = now
            xmasTimeModel.visible.onNext(isXmasTime(xmasTimeModel.xmasDaysRange))
        }

        xmasTimeModel.visible
            .distinctUntilChanged()
            .mapToRXStateFlow(true, viewModelScope)
    }

    /**
     * Written only by setOfferNewContract; both flags feed winbackImageResource.
     */
    private val offerNewContractVisible = MutableStateFlow(false)
    private val offerNewContractEligible = MutableStateFlow(false)


    /**
     * True only while a refresh that asked for the pull indicator is running; uiState shows it as
     * isRefreshing.
     */
    private val contractLoading = MutableStateFlow(false)

    private val mode = MutableStateFlow(Mode.NORMAL)

    /**
     * The stored card configuration of the selected contract; null while it has none.
     */
    private val contractConfig = combine(selectedContract, dashboardDataStore.configState) { contract, configs ->
        configs.contractConfigs.firstOrNull { it.contract.contractId == contract?.id }
    }

    /**
     * Builds the child view models through the screen's store; set by the screen on every bind.
     */
    val viewModelProvider = MutableStateFlow<ViewModelProvider?>(null)

    /**
     * The contributed components in their default order, each with its view model registered
     * for refreshes, once the screen has handed over its view model provider.
     */
    private val componentItems = MutableStateFlow<List<DashboardScreen.ComponentItem>>(emptyList())

    /**
     * Set until the first refresh after the components were created.
     */
    var shouldRefresh = true
        private set

    /**
     * Every refresh and loading-flag change loops over this list, so each child appears here once.
     */
    internal val viewModels = ArrayList<ComponentViewModel>()

    /**
     * Example: the items are A (default priority 1), B (2) and C (3), and the stored config gives
     * B 0.0 and A 1.0. If isComponentChecked is true for A and B but not C, displayed is [B, A]
     * and C is addable. C is grouped under its category name, or under "" when it has no category.
     */
    val uiState: StateFlow<DashboardScreen.DashboardUIState> = combine(
        combine(offerNewContractVisible, offerNewContractEligible) { offerNewContract, winBackAgain ->
            winbackImageResource(offerNewContract, winBackAgain)
        },
        contractLoading,
        componentItems,
        contractConfig,
        mode,
    ) { imageResource, loading, items, config, mode ->
        // In the order the contract's configuration stores (a dragged card's new place), else the default order.
        val displayed = items.filter { isComponentChecked(config, it.description.id, it.description.displayedByDefault) }
            .sortedBy { item -> config?.components?.firstOrNull { it.componentId == item.description.id }?.sortOrderPriority ?: item.description.sortOrderPriority }
        val addable = items.filter { it !in displayed }
        // The helper sets imageResource and isRefreshing; copy adds the mode and the lists.
        uiState(imageResource, loading).copy(
            mode = mode,
            displayedComponents = displayed.toImmutableList(),
            hasAddableComponents = addable.isNotEmpty(),
            groupedAddableComponents = addable
                .groupBy { it.description.category?.name ?: "" }
                .toImmutableMap(),
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, DashboardScreen.DashboardUIState())

    /**
     * The contains check keeps a child from being refreshed twice if the same instance is
     * registered again.
     */
    fun registerViewModel(viewModel: ComponentViewModel) {
        if (!viewModels.contains(viewModel)) {
            viewModels.add(viewModel)
        }
    }

    internal fun setChildrenLoading(loading: Boolean) {
        viewModels.forEach { it.setLoading(loading) }
    }

    fun setOfferNewContract(offerNewContract: Boolean, winBackAgain: Boolean) {
        Logger.debug("Called 'setOfferNewContract' with parameters '$offerNewContract', '$winBackAgain'")
        offerNewContractVisible.value = offerNewContract
        offerNewContractEligible.value = winBackAgain
    }

    /**
     * Only the first non-null provider builds the items; later providers are ignored once the list
     * is filled. shouldRefresh is set again so the screen runs a refresh for the new children.
     */
    init {
        viewModelScope.launch {
            viewModelProvider.collect { provider ->
                if (provider == null || componentItems.value.isNotEmpty()) return@collect
                componentItems.value = components
                    .sortedBy { it.description.sortOrderPriority }
                    .map { component ->
                        registerViewModel(component.createViewModel(provider))
                        DashboardScreen.ComponentItem(true, component, component.description)
                    }
                shouldRefresh = true
            }
        }
    }

    fun refresh() = launchRefresh(showPullRefreshIndicator = false, invalidateCache = false)

    /**
     * shouldRefresh is cleared before the launch so a second bind does not start a duplicate
     * refresh. refresh catches every Throwable, so the line that resets contractLoading is always
     * reached.
     */
    private fun launchRefresh(showPullRefreshIndicator: Boolean, invalidateCache: Boolean) {
        shouldRefresh = false
        viewModelScope.launch {
            contractLoading.value = showPullRefreshIndicator
            refresh(showPullRefreshIndicator, invalidateCache)
            contractLoading.value = false
        }
    }

    fun handleDashboardUiEvent(event: DashboardScreen.DashboardUiEvent) {
        when (event) {
            is DashboardScreen.DashboardUiEvent.Refresh -> { launchRefresh(event.showPullRefreshIndicator, event.invalidateCache) }
            is DashboardScreen.DashboardUiEvent.HideDashboardComponent -> setDisplayed(event.componentId, false)
            is DashboardScreen.DashboardUiEvent.ShowDashboardComponent -> setDisplayed(event.componentId, true)
            is DashboardScreen.DashboardUiEvent.ChangeDashboardComponentOrder -> {
                // The reordered items come first, then the rest in their earlier order. Example:
                // [A, B, C] with the event's list [C, A] gives [C, A, B].
                componentItems.value = event.componentsWithNewOrder + componentItems.value.filter { it !in event.componentsWithNewOrder }
                // Each item is saved with its list index as its priority and keeps its current
                // checked state. Continuing the example, C gets 0.0, A 1.0 and B 2.0, and uiState
                // then sorts by these values.
                saveComponents { current -> componentItems.value.mapIndexed { index, item ->
                    DashboardComponentConfig(item.description.id, isComponentChecked(current, item.description.id, item.description.displayedByDefault), index.toDouble())
                } }
            }
            DashboardScreen.DashboardUiEvent.SwitchToEditMode -> { mode.value = Mode.EDIT }
            DashboardScreen.DashboardUiEvent.SwitchToNormalMode -> { mode.value = Mode.NORMAL }
            DashboardScreen.DashboardUiEvent.SwitchToAddMode -> { mode.value = Mode.ADD_COMPONENTS }
            // Nothing happens until winBackState holds a value.
            DashboardScreen.DashboardUiEvent.WinbackIconClicked -> winBackRepository.winBackState.value?.let { winbackIconClicked(it) }
        }
    }

    /**
     * Stores the card's new display state in the selected contract's configuration.
     */
    private fun setDisplayed(componentId: String, displayed: Boolean) = saveComponents { config ->
        val current = config?.components.orEmpty()
        // The card's old entry is replaced by one appended at the end, keeping its stored
        // priority. With no stored entry the priority is null, and uiState falls back to the
        // default order.
        current.filter { it.componentId != componentId } + DashboardComponentConfig(
            componentId, displayed, current.firstOrNull { it.componentId == componentId }?.sortOrderPriority
        )
    }

    /**
     * Stores the selected contract's card configurations that [update] makes of its stored one.
     */
    private fun saveComponents(update: (DashboardContractConfig?) -> List<DashboardComponentConfig>) {
        // Without a selected contract, or without its product type, nothing is saved.
        val contract = selectedContract.value ?: return
        val productType = contract.product.type ?: return
        val configs = dashboardDataStore.configState.value
        val components = update(configs.contractConfigs.firstOrNull { it.contract.contractId == contract.id })
        // The number is the area code joined to the number, or null when the contract has no
        // msisdn.
        val info = ContractInfo(contract.id, contract.msisdn?.let { it.areaCode + it.number }, productType)
        // This replaces only this contract's entry, which moves to the end of the list; other
        // contracts' entries stay as they are.
        dashboardDataStore.save(
            DashboardConfigs(configs.contractConfigs.filter { it.contract.contractId != contract.id } + DashboardContractConfig(info, components))
        )
    }

    /**
     * Clears the Rx subscriptions; coroutines in viewModelScope are cancelled by ViewModel itself.
     */
    override fun onCleared() {
        disposables.clear()
    }
}
