package de.talvovio.meincongstar.features.dashboard

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.talvovio.injection.InjectedViewModelFactory
import de.talvovio.injection.Injector
import androidx.lifecycle.viewModelScope
import de.talvovio.meincongstar.core.dialog.DialogComposer
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import de.talvovio.meincongstar.core.ui.AbstractScreen
import de.talvovio.meincongstar.core.ui.MainActivity
import kotlinx.collections.immutable.persistentMapOf
import obfuscated.BackStackEntry
import obfuscated.ComponentDescription
import obfuscated.DashboardComponent
import obfuscated.DashboardComponentList
import obfuscated.GroupedComponents
import obfuscated.componentListOf

class DashboardScreen(arguments: Bundle) : AbstractScreen(arguments, bottomBarVisible = true) {

    val viewModel: DashboardViewModel by createViewModel(DashboardViewModel::class)

    override fun onCreate(activity: MainActivity, viewLifecycleOwner: LifecycleOwner, backStackEntry: BackStackEntry) {
        super.onCreate(activity, viewLifecycleOwner, backStackEntry)
        // Creates view models in the view model store of the back stack entry's owner
        val owner = backStackEntry.stateOwner
        // Each view model is stored in the back stack entry owner's store, so it lives as long as
        // that entry and not the screen instance. The view model builds its child view models
        // through this provider, which is replaced on every bind.
        viewModel.viewModelProvider.value = ViewModelProvider(
            owner.viewModelStore,
            InjectedViewModelFactory(activity, owner, arguments, backStackEntry),
        )
    }

    @Composable
    override fun Content() {
        DashboardView(
            state = viewModel.uiState.collectAsStateWithLifecycle().value,
            isEsimFabDialogShowing = false,
            onEvent = viewModel::handleDashboardUiEvent,
        )
    }

    /**
     * Back on the dashboard closes the app.
     */
    override fun popBackStackOrFinish() {
        activity.finishAffinity()
    }

    override fun onShow() {
        with(viewModel) {
            // The in-app dialog queue: the next dialog that is due shows over the dashboard.
            currentJob?.cancel()
            currentJob = Injector.get().get<DialogComposer>().getNextDialog(Injector.get())
                .onEach { dialog ->
                    dialog?.let { showDialogIfRequired(it); dialogContent.value?.show(navController) }
                }
                .launchIn(viewModelScope)
            checkOfferNewContract()
            // A refresh runs only when the view model asks for it, so a plain resume keeps the
            // loaded components.
            if (shouldRefresh) {
                refresh()
            }
        }
    }

    override fun onHide() {
        // The queue's dialogs show only over the dashboard.
        viewModel.currentJob?.cancel()
    }

    sealed class DashboardUiEvent {
        data object WinbackIconClicked : DashboardUiEvent()
        data class ShowDashboardComponent(val componentId: String) : DashboardUiEvent()
        data class HideDashboardComponent(val componentId: String) : DashboardUiEvent()
        data class Refresh(val invalidateCache: Boolean, val showPullRefreshIndicator: Boolean) : DashboardUiEvent()
        data class ChangeDashboardComponentOrder(val componentsWithNewOrder: DashboardComponentList) : DashboardUiEvent()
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
        val isConfigurable: Boolean = true,
    )
}
