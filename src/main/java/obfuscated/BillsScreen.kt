/*
 * Screen that shows bills and drives a BillsViewModel. The view model is obtained lazily through
 * the creator delegate and shared by the lifecycle hook, toolbar and content. onHide records the
 * tracking pages and then either starts a load request, when the device is connected, or sends a
 * no-internet message action. onViewCreated subscribes the screen to the view model's action flow,
 * so actions sent in onHide reach handleAction.
 */
package obfuscated

import android.os.Bundle
import androidx.compose.runtime.Composable
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.AbstractScreen
import javax.inject.Inject

@GeneratedMarker
@DataClassAnnotation
class BillsScreen(
    arguments: Bundle,
) : AbstractScreen(arguments = arguments) {

    /**
     * Created on first access through the creator delegate with BillsViewModelParameters; every
     * member below reads this same instance.
     */
    private val viewModel: BillsViewModel by creator(BillsViewModel::class, null, BillsViewModelParameters)

    /**
     * Returning false means this screen does not require a contract.
     */
    override fun isContractRequired(): Boolean {
        return false
    }

    override fun onHide() {
        val model = viewModel
        val pages = listOf("vertrag", "rechnungen-und-evn", "rechnungen")
        // The tracking pages are replaced with these three entries before any request starts.
        assignAll(model.trackingPages, pages)
        // Reads the current connectivity value once. It does not wait for a change.
        if (model.connectivity.isConnected.value) {
            val request = buildRequest(model.requestState, LoadBillsBlock(model, null))
            // The error block is attached before start, so the request already has it when it
            // runs.
            request.onError = LoadBillsErrorBlock(model, null)
            // The return skips the offline message below, so only one of the two paths runs.
            request.start(model.viewModelScope, false)
            return
        }
        // Offline path: no request is built, and a ShowMessage action goes out on the actions flow
        // instead.
        FlowExtensions.sendIn(
            model.actions,
            model.viewModelScope,
            BillsViewModel.NextAction.ShowMessage(R.string.no_internet_connection),
        )
    }

    @Composable
    override fun Toolbar() {
        // Reading the collected state here recomposes the toolbar whenever uiState emits.
        val state: BillsToolbarState = viewModel.uiState.collectAsState().value
        AppTopBar(
            title = stringResource(R.string.bills_title),
            actions = {
                BillsToolbarContent(
                    state = state,
                    screen = this@BillsScreen,
                )
            },
        )
    }

    @Composable
    override fun Content() {
        billsScreen(viewModel = viewModel)
    }

    override fun onViewCreated(
        activity: AppActivity,
        lifecycle: ScreenLifecycle,
        stateRegistry: BackStackEntry,
    ) {
        // The base setup runs first. Then each NextAction from viewModel.actions is forwarded
        // through a one-argument reference to this screen's handleAction.
        super.onViewCreated(activity, lifecycle, stateRegistry)

        // Init listener
        FlowExtensions.collectIn(
            viewModel.actions,
            lifecycle,
            HandleActionReference(
                1,
                this,
                BillsScreen::class.java,
                "handleAction",
                "handleAction(Lde/talvovio/meincongstar/features/bills/BillsViewModel\$NextAction;)V",
                0,
            ),
        )
    }

    /**
     * Field injection fills this lateinit field, and reading it before injection throws.
     */
    @Inject
    lateinit var notificationHandler: NotificationHandler
}
