/*
 * ViewModel that exposes one uiState flow, combined from a ComposeLambda8 and two private state
 * flows: the loading flag and the current dialog. loadContracts wraps a suspending loader together
 * with isLoading, attaches a completion handler and launches the task in the ViewModel scope. The
 * dialog methods replace dialogState, which feeds the combined uiState. Web link clicks go to
 * tracking as action events.
 */
package obfuscated

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import de.talvovio.meincongstar.R
import javax.inject.Inject

@AnnotationC
class ContractSettingsViewModel @Inject constructor(
    private val selectedContractRepository: SelectedContractRepository,
    private val authRepository: AuthRepository,
    private val contractSummariesRepository: CacheManager,
    private val debugMenuHandler: ConfigHolder10,
    private val navController: NavController,
    private val optInRepository: DataPrivacyDateProvider,
    private val resources: Resources,
    private val tracking: Tracking,
    private val urlLauncher: UrlLauncher,
    private val notificationHandler: NotificationHandler,
    private val contractHandler: ContractNavigator
) : ViewModel() {
    /**
     * Starts false, and only the withLoading wrapper receives it.
     */
    private val isLoading = StateFlowFactory.create(false)
    /**
     * Null means no dialog is shown, and each show method overwrites the previous dialog.
     */
    private val dialogState = StateFlowFactory.create<ListState.AmountStateBase?>(null)
    val uiState: FlowHolder2<ContractSettingsUiState?> =
        FlowCombiner.combine<ContractSettingsUiState?>(
            ComposeLambda8(), isLoading, dialogState
        )

    fun loadContracts() {
        ErrorLogger.log("Loading contracts")
        val task = PermissionUtils.withLoading(isLoading, LoadContractsSuspend(this, null))
        // The completion handler is assigned before launch so that it is in place when the task
        // finishes.
        task.onCompletion = LoadContractsCompletion(this, null)
        task.launch(ViewModelScope.of(this), false)
    }

    /**
     * This dialog has a single button, labelled with the dialog_negative string but placed in the
     * positive slot, and it only dismisses.
     */
    fun showNegativeDialog() {
        dialogState.value =
            ListState.AmountStateBase(
                positiveButton = DialogButton(
                    R.string.dialog_negative,
                    ContractSettingsAction.DismissDialog
                )
            )
    }

    /**
     * The Retry action carries the original request, so the positive button can re-run it, while
     * the negative button dismisses.
     */
    fun showRetryDialog(request: RetryRequest) {
        dialogState.value =
            ListState.AmountStateBase(
                negativeButton = DialogButton(R.string.dialog_negative, ContractSettingsAction.DismissDialog),
                positiveButton = DialogButton(
                    R.string.dialog_retry,
                    ContractSettingsAction.Retry(request)
                )
            )
    }

    /**
     * The clicked link is sent as event_detail_1 under the fixed event and label names.
     */
    fun trackWebLinkClick(link: String) {
        tracking.trackEvent(
            "weblink_clicked",
            EventType.Action,
            "weblink_einloggen", mapOf("event_detail_1" to link)
        )
    }
}
