package de.talvovio.meincongstar.features.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.talvovio.libs.navigation.Navigator
import de.talvovio.meincongstar.core.dialog.DialogComposer
import de.talvovio.meincongstar.core.models.contracts.ContractSummariesRepository
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.winback.WinBackRepository
import de.talvovio.meincongstar.core.util.RXStateFlow
import de.talvovio.meincongstar.core.util.combine
import de.talvovio.meincongstar.core.util.mapDerived
import de.talvovio.meincongstar.core.util.mapToRXStateFlow
import java.time.LocalDate
import java.util.ArrayList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import javax.inject.Inject
import obfuscated.ContractViewModel
import obfuscated.DashboardDialog
import obfuscated.DialogListener
import obfuscated.DisposableBag
import obfuscated.JobHandle
import obfuscated.Logger
import obfuscated.XmasTimeModel
import obfuscated.isXmasTime

class DashboardViewModel @Inject constructor(
    internal val selectedContractRepository: SelectedContractRepository,
    internal val contractSummariesRepository: ContractSummariesRepository,
    internal val winBackRepository: WinBackRepository,
    internal val navController: Navigator,
    private val dialogComposer: DialogComposer,
    xmasTimeModel: XmasTimeModel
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

    var dialogListener: DialogListener? = null

    var currentJob: JobHandle? = null

    internal val selectedContract = selectedContractRepository.selectedContract

    private val selectedContractId =
        selectedContract.mapDerived { selectedContractId(it) }

    private val navigationEvents = MutableStateFlow<NavigationTarget>(NavigationTarget.None)

    internal val dialogContent = MutableStateFlow<DashboardDialog?>(null)

    /**
     * Follows only the latest dialog; with no dialog the icon is hidden, because the null case
     * falls back to false.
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

    private val disposables = DisposableBag()

    /**
     * On construction, the banner state is recomputed at most once per calendar day; it is only
     * pushed when the stored day differs from today.
     */
    val xmasBannerVisible: RXStateFlow<Boolean> = let {
        val now = LocalDate.now(xmasTimeModel.xmasDaysRange)
        if (now != xmasTimeModel.currentDay) {
            xmasTimeModel.currentDay = now
            xmasTimeModel.visible.onNext(isXmasTime(xmasTimeModel.xmasDaysRange))
        }

        // distinctUntilChanged keeps repeated equal values from re-emitting; true is the initial
        // value until the stream delivers.
        xmasTimeModel.visible
            .distinctUntilChanged()
            .mapToRXStateFlow(true, viewModelScope)
    }

    private val offerNewContractVisible = MutableStateFlow(false)
    private val offerNewContractEligible = MutableStateFlow(false)


    private val contractLoading = MutableStateFlow(false)

    internal val viewModels = ArrayList<ContractViewModel>()

    /**
     * The inner combine's lambda names its values offerNewContract and winBackAgain, but they are
     * passed positionally, so visibility reaches the eligible parameter and the token match
     * reaches offerNewContract.
     */
    val uiState = combine(
        combine(offerNewContractVisible, offerNewContractEligible) { offerNewContract, winBackAgain ->
            winbackImageResource(offerNewContract, winBackAgain)
        },
        contractLoading
    ) { imageResource, loading ->
        uiState(imageResource, loading)
    }

    /**
     * Ignores duplicates, so a child registered twice is refreshed and flagged loading only once.
     */
    fun registerViewModel(viewModel: ContractViewModel) {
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
     * Only the disposable bag is cleared here; coroutines stop with viewModelScope.
     */
    override fun onCleared() {
        disposables.clear()
    }
}
