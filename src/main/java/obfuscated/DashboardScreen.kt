/*
 * Runs the dashboard screen. Each time it is shown while connected, it cancels any earlier dialog
 * pipeline and filters the dialogs from the dialog source by their stored display and dismiss
 * times. It then launches a new pipeline in the view model's scope and keeps its job in
 * dialogAirship so that onHide can cancel it. Without connectivity it only navigates to the
 * contracts route. Once the view is created, it ties the view model to refresh-state changes, the
 * contracts state holder and navigation destination changes. Both Compose entry points read the
 * same uiState and send user actions to handleDashboardUiEvent.
 */
package obfuscated

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import de.talvovio.meincongstar.core.ui.AbstractScreen
import de.talvovio.meincongstar.core.ui.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

@GeneratedMarker
@DataClassAnnotation
public class DashboardScreen(
    arguments: Bundle,
) : AbstractScreen(
        arguments = arguments,
        showTopAppBar = true,
    ) {
    /**
     * Declared lateinit, so reading it before it has been assigned throws
     * UninitializedPropertyAccessException.
     */
    @AnnotationF
    lateinit var dependencies: Clock2

    @AnnotationF
    lateinit var navigator: PermissionHelper

    private val viewModel: DashboardViewModel by createViewModel()

    /**
     * Back from this screen does not pop a back stack entry: finishAffinity closes this activity
     * and the activities below it in the task that share its affinity.
     */
    override fun popBackStackOrFinish() {
        activity.finishAffinity()
    }

    override fun onHide() {
        // Any dialog pipeline still running from an earlier pass is stopped when the screen is
        // hidden.
        viewModel.dialogAirship?.cancel(null)
    }

    override fun onShow() {
        // When offline, none of the dialog, offer, winback or refresh work runs, and the user is
        // sent to the "contracts" route instead.
        if (viewModel.connectivity.isConnected()) {
            // The old job is cancelled before a new one is stored, so a repeated onShow does not
            // leave two pipelines running side by side.
            viewModel.dialogAirship?.cancel(null)
            val injector = injector
            val dialogManager = viewModel.dialogManager
            val dialogsToShow =
                dialogManager.dialogRepository.dialogSource.getDialogs().filter { dialog ->
                    val dialogName = dialog.name
                    val dialogStore = dialogManager.dialogStore
                    // The dialogs are matched by name, and only the first stored entry with that
                    // name counts; a dialog with no stored entry is never held back.
                    val storedDialog = dialogStore.getStoredDialogs().firstOrNull { it.name == dialogName }
                    // A stored dialog is held back while either of its intervals has not yet passed.
                    val preventConditionCheck =
                        if (storedDialog != null) {
                            val now = dialogStore.clock.millis()
                            val rules = storedDialog.displayRules
                            val displayInterval = rules.displayInterval
                            val withinDisplayInterval =
                                displayInterval != Long.MAX_VALUE && now - rules.lastDisplayedAt < displayInterval
                            val withinDismissInterval = now - rules.lastDismissedAt < rules.dismissInterval
                            withinDisplayInterval || withinDismissInterval
                        } else {
                            false
                        }
                    AppLogger.debug(
                        "Dialog Airship: preventConditionCheck: dialog: $dialogName | preventConditionCheck: $preventConditionCheck",
                    )
                    !preventConditionCheck
                }
            // Builds one flow per dialog that passed the filter, from that dialog's flowFactory
            // applied to the screen's injector, and wraps it together with the dialog object.
            val dialogFlows: List<Flow<*>> =
                dialogsToShow.map { dialog ->
                    val dialogFlow = dialog.flowFactory(injector)
                    CompletionFlow(DialogEventFlow(dialogFlow, dialog), DialogCompletionAction(dialog, null))
                }
            val combinedDialogs = CombinedFlow(dialogFlows.toList().toTypedArray())
            // flowOn moves the upstream dialog flows onto the IO dispatcher, and
            // distinctUntilChanged drops an emission equal to the one just before it.
            val dialogEvents = combinedDialogs.flowOn(Dispatchers.IO).distinctUntilChanged()
            val pendingDialogs =
                DialogQueueFlow(
                    CompletionFlow(DialogSelectionFlow(dialogEvents, dialogManager), CompletionLambdas(3, null)),
                )
            // launchIn returns the Job that onHide and the next onShow cancel through
            // dialogAirship.
            viewModel.dialogAirship =
                OnEachFlow(pendingDialogs, ShowDialogAction(viewModel, null)).launchIn(viewModel.viewModelScope)
            // The offer check and the winback check are launched as separate coroutines, so
            // neither waits for the other or for the dialog pipeline.
            viewModel.viewModelScope.launch { viewModel.dashboardOfferCheck() }
            viewModel.viewModelScope.launch { viewModel.winbackCheck() }

            // The dashboard is reloaded on show only while the view model's shouldRefresh flag is
            // set.
            if (viewModel.shouldRefresh) {
                viewModel.refreshDashboard()
            }
        } else {
            viewModel.navController.navigate("contracts")
        }
    }

    override fun onViewCreated(
        activity: i81,
        lifecycleOwner: Kr4,
        backStackEntry: BackStackEntry,
    ) {
        // The base class setup runs first, before any observers or listeners are attached here.
        super.onViewCreated(
            activity,
            lifecycleOwner,
            backStackEntry,
        )

        // The observation is bound to lifecycleOwner, so updates reach
        // onDashboardRefreshStateChanged only while that owner's lifecycle allows it.
        viewModel.refreshState.observe(
            lifecycleOwner,
            ::onDashboardRefreshStateChanged,
        )

        // The activity must be a MainActivity; any other type makes this cast throw
        // ClassCastException.
        viewModel.contractsStateHolder.value =
            ContractsStateHolder(
                fragmentNavigationListener = backStackEntry,
                screen = this,
                listener = activity as MainActivity,
            )
        // Registers the view model itself as a listener for destination changes on its nav
        // controller.
        viewModel.navController.destinationChangedListeners += viewModel
    }

    @Composable
    override fun renderUiEvents() {
        // collectAsState reads the current uiState and recomposes this call when the state
        // changes; effects are handled by the view model's event handler.
        HandleEffects(
            state = viewModel.uiState.collectAsState().value,
            effectHandler = viewModel::handleDashboardUiEvent,
        )
    }

    @Composable
    override fun Content() {
        // Renders from the same uiState as renderUiEvents, and routes each user action back as a
        // DashboardUiEvent.
        WinbackSection(
            state = viewModel.uiState.collectAsState().value,
            scrollState = androidx.compose.foundation.B.a(Modifier),
            onUiEvent = viewModel::handleDashboardUiEvent,
        )
    }

    /**
     * An addable dashboard component: its descriptor, its category description, and whether it can
     * currently be chosen.
     */
    @DataClassAnnotation
    data class AddableComponentItem(
        val enabled: Boolean,
        val component: DescriptorInterface,
        val description: CategoryDescription,
    ) {
        /**
         * Gives "category: name, sortOrderPriority=n", for example "Tariff: Usage,
         * sortOrderPriority=2". A null category prints as "unknown category".
         */
        override fun toString(): String =
            StringBuilder()
                .apply {
                    val category = description.category

                    append(category?.name ?: "unknown category")
                    append(": ")
                    append(description.name)
                    append(", sortOrderPriority=")
                    append(description.sortOrderPriority)
                }.toString()
    }

    /**
     * Whole dashboard UI state. Its defaults describe NORMAL mode with no refresh, no dialog, no
     * image and no addable components.
     */
    @DataClassAnnotation
    data class DashboardUIState(
        val imageResource: Int? = null,
        val isRefreshing: Boolean = false,
        val isDialogShowing: Boolean = false,
        val mode: DashboardViewModel.Mode = DashboardViewModel.Mode.NORMAL,
        val displayedComponents: UT5 = L59.b(),
        val hasAddableComponents: Boolean = false,
        val groupedAddableComponents: WT5 =
            cU5.h,
    )

    /**
     * Closed set of user actions that Content and renderUiEvents pass to handleDashboardUiEvent.
     */
    @DataClassAnnotation
    sealed class DashboardUiEvent {
        @DataClassAnnotation
        data class Refresh(
            val invalidateCache: Boolean,
            val showPullRefreshIndicator: Boolean,
        ) : DashboardUiEvent() {
            public override fun toString(): String =
                StringBuilder()
                    .apply {
                        append("Refresh(invalidateCache=")
                        append(invalidateCache)
                        append(", showPullRefreshIndicator=")
                        append(showPullRefreshIndicator)
                        append(")")
                    }.toString()
        }

        @DataClassAnnotation
        data object SwitchToAddMode : DashboardUiEvent() {
            public override fun toString(): String =
                StringBuilder()
                    .apply {
                        append("SwitchToAddMode")
                    }.toString()
        }

        @DataClassAnnotation
        data object SwitchToEditMode : DashboardUiEvent() {
            public override fun toString(): String =
                StringBuilder()
                    .apply {
                        append("SwitchToEditMode")
                    }.toString()
        }

        @DataClassAnnotation
        data object SwitchToNormalMode : DashboardUiEvent() {
            public override fun toString(): String =
                StringBuilder()
                    .apply {
                        append("SwitchToNormalMode")
                    }.toString()
        }

        @DataClassAnnotation
        data class HideDashboardComponent(
            val componentId: String,
        ) : DashboardUiEvent() {
            override fun toString(): String =
                StringBuilder()
                    .apply {
                        append("HideDashboardComponent(componentId=")
                        append(componentId)
                        append(")")
                    }.toString()
        }

        @DataClassAnnotation
        data class ShowDashboardComponent(
            val componentId: String,
        ) : DashboardUiEvent() {
            override fun toString(): String =
                StringBuilder()
                    .apply {
                        append("ShowDashboardComponent(componentId=")
                        append(componentId)
                        append(")")
                    }.toString()
        }

        /**
         * Carries the components in their new order as a single CardData value.
         */
        @DataClassAnnotation
        data class ChangeDashboardComponentOrder(
            val componentsWithNewOrder: CardData,
        ) : DashboardUiEvent() {
            override fun toString(): String =
                StringBuilder()
                    .apply {
                        append("ChangeDashboardComponentOrder(componentsWithNewOrder=")
                        append(componentsWithNewOrder)
                        append(")")
                    }.toString()
        }

        @DataClassAnnotation
        data object WinbackIconClicked : DashboardUiEvent() {
            public override fun toString(): String =
                StringBuilder()
                    .apply {
                        append("WinbackIconClicked")
                    }.toString()
        }
    }
}
