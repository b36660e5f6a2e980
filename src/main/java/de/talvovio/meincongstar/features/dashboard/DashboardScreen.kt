package de.talvovio.meincongstar.features.dashboard

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.compose.foundation.f
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.A
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.core.util.onEach
import kotlinx.collections.immutable.persistentMapOf
import obfuscated.BackStackEntry
import obfuscated.BaseScreen
import androidx.lifecycle.ViewModel
import obfuscated.ComponentDescription
import obfuscated.ComponentList
import obfuscated.DashboardComponent
import obfuscated.DashboardComponentList
import obfuscated.GroupedComponents
import obfuscated.Inject
import obfuscated.JobCoordinator
import obfuscated.SavedStateFactory
import obfuscated.ScreenLifecycle
import obfuscated.ViewModelClass
import obfuscated.ViewModelCreator
import de.talvovio.meincongstar.features.dashboard.ViewModelFactory
import obfuscated.componentListOf
import obfuscated.toJavaClass
import obfuscated.toKotlinClass

class DashboardScreen(arguments: Bundle) : BaseScreen(arguments, requiresAuth = true) {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var jobSupport: JobCoordinator

    @Composable
    override fun TopBarView() {
        DashboardComposables.TopBar(
            uiState = viewModel.uiState.collectAsStateWithLifecycle().value,
            modifier = f.a(Modifier),
            onUiEvent = viewModel::handleDashboardUiEvent,
        )
    }

    val viewModel: DashboardViewModel by viewModel(DashboardViewModel::class, null) { null }

    override fun onBind(activity: ComponentActivity, lifecycleOwner: ScreenLifecycle, backStackEntry: BackStackEntry) {
        super.onBind(activity, lifecycleOwner, backStackEntry)
        viewModel.dialogEvents.onEach(lifecycleOwner) { handleDialogUi(it) }
        val mainActivity = activity as MainActivity
        // Creates view models in the view model store of the back stack entry's owner
        val creator = object : ViewModelCreator {
            override fun create(type: ViewModelClass): ViewModel {
                // Checked both before and after reading the owner, because creation can run after
                // the screen has been unbound.
                requireAttached()
                val owner = backStackEntry.owner
                val savedStateFactory = SavedStateFactory(mainActivity, owner, arguments, backStackEntry.id)
                requireAttached()
                val viewModelStore = owner.viewModelStore
                // Each view model is stored in the back stack entry owner's store, so it lives as
                // long as that entry and not the screen instance.
                return A(viewModelStore, savedStateFactory, 0).b(toKotlinClass(toJavaClass(type)))
            }
        }
        with(viewModel) {
            // The view model builds its child view models through this creator, which is replaced
            // on every bind.
            viewModelCreator.value = creator
            // The view model registers itself as a navigation listener and is added again on every
            // bind.
            navController.listeners.add(this)
        }
    }

    @Composable
    override fun ContentView() {
        DashboardComposables.Content(
            uiState = viewModel.uiState.collectAsStateWithLifecycle().value,
            onUiEvent = viewModel::handleDashboardUiEvent,
        )
    }

    override fun closeApp() {
        activity.finishAffinity()
    }

    override fun cancelPendingJob() {
        viewModel.job?.cancel()
    }

    override fun onResumeScreen() {
        // With the offer flag off, the dashboard hands over to the contracts route and skips the
        // dialog check, resume and refresh.
        if (!viewModel.featureFlags.offerContract) {
            viewModel.navController.navigate("contracts")
            return
        }

        with(viewModel) {
            // The previous dialog job is cancelled first so that repeated resumes never leave two
            // dialog checks running.
            job?.cancel()

            job = showDialogIfRequired(injector)

            viewModel.checkOfferNewContract()

            viewModel.onResume()

            // A refresh runs only when the view model asks for it, so a plain resume keeps the
            // loaded components.
            if (viewModel.shouldRefresh) {
                viewModel.refresh()
            }
        }
    }

    sealed class DashboardUiEvent {
        data object WinbackIconClicked : DashboardUiEvent()
        data class ShowDashboardComponent(val componentId: String) : DashboardUiEvent()
        data class HideDashboardComponent(val componentId: String) : DashboardUiEvent()
        data class Refresh(val invalidateCache: Boolean, val showPullRefreshIndicator: Boolean) : DashboardUiEvent()
        data class ChangeDashboardComponentOrder(val componentsWithNewOrder: ComponentList) : DashboardUiEvent()
        data object SwitchToEditMode : DashboardUiEvent()
        data object SwitchToNormalMode : DashboardUiEvent()
        data object SwitchToAddMode : DashboardUiEvent()
    }

    data class ComponentItem(
        val enabled: Boolean,
        val component: DashboardComponent,
        val description: ComponentDescription,
    ) {
        /**
         * Logs as category, name and sort priority, for example "X: Y, sortOrderPriority=3", with
         * "unknown category" when no category is set.
         */
        override fun toString(): String {
            val description = description
            val category = description.category?.name ?: "unknown category"
            return "$category: ${description.name}, sortOrderPriority=${description.sortOrderPriority}"
        }
    }

    /**
     * The defaults describe the empty normal mode: nothing displayed, nothing to add, and no
     * dialog or refresh indicator.
     */
    data class DashboardUIState(
        val imageResource: Int? = null,
        val isRefreshing: Boolean = false,
        val isDialogShowing: Boolean = false,
        val mode: DashboardViewModel.Mode = DashboardViewModel.Mode.NORMAL,
        val displayedComponents: DashboardComponentList = componentListOf(),
        val hasAddableComponents: Boolean = false,
        val groupedAddableComponents: GroupedComponents = persistentMapOf(),
    )
}
