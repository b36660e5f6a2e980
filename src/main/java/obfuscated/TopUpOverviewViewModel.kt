/*
 * View model for the top-up overview screen. It merges the cash code flag, the selected contract
 * with its balance, a loading flag and an optional error dialog into one uiState flow. The init
 * block starts three coroutines in viewModelScope: one reads a remote config flag, one collects
 * the selected contract and one refreshes the balance. Errors reach the screen when
 * showErrorDialog sets errorDialog, which is one of uiState's inputs.
 */
package obfuscated

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import de.talvovio.meincongstar.R
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@DataClassAnnotation
public class TopUpOverviewViewModel @Inject constructor(
    public val navController: NavHostController,
    public val selectedContractRepository: ContractRepository,
    public val remoteConfig: RemoteConfig,
    public val topUpRepository: TopUpUseCase,
    public val customerRepository: CustomerRepository,
    public val balanceRepository: BalanceRepository,
    public val resources: Resources,
    public val notificationHandler: NotificationHandler
) : BaseViewModel() {
    /**
     * Holds the latest one-off screen event and starts at None.
     */
    public val uiEvent: MutableStateFlow<UiEvent> = MutableStateFlow(UiEvent.None)

    /**
     * Starts true, so the cash code stays visible until the remote config answer arrives.
     */
    public val isCashCodeVisible: MutableStateFlow<Boolean> = MutableStateFlow(true)

    public val selectedContract: Flow<Contract?> = selectedContractRepository.observeSelectedContract()

    public val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    public val errorDialog: MutableStateFlow<DialogState?> = MutableStateFlow(null)

    /**
     * The contract and balance flows are merged first, and the result then joins the cash code
     * flag, the loading flag and the error dialog. ContractDetailsMapper receives this view model.
     */
    public val uiState: Flow<Any?> = DerivedStateFactory.combineAll(
        isCashCodeVisible,
        DerivedStateFactory.combineFlows(
            CombineLambda(29),
            selectedContract,
            balanceRepository.observeBalance()
        ),
        isLoading,
        errorDialog,
        ContractDetailsMapper(7, this)
    )

    init {
        // Read the cash code flag; when it is off or unavailable, show the in-progress notification
        viewModelScope.launch {
            try {
                // Reads the flag's current value once, with true as the default; later changes to
                // the config are not followed here.
                val showCashCode = remoteConfig.getBooleanFlow("showTopUpCashCode", true).value
                isCashCodeVisible.value = showCashCode
                if (!showCashCode) {
                    notificationHandler.show(
                        resources.getString(R.string.top_up_initial_top_up_in_progress),
                        "topup"
                    )
                }
            } catch (e: Exception) {
                // Any failure hides the cash code and shows the same notification as a false flag,
                // then logs a warning naming the config key.
                isCashCodeVisible.value = false
                notificationHandler.show(
                    resources.getString(R.string.top_up_initial_top_up_in_progress),
                    "topup"
                )
                PrivileageLevel2.logWarn("Failed to get remote config with id '%s'", "showTopUpCashCode")
            }
        }

        viewModelScope.launch {
            // Hands each emitted selected contract to SelectedContractCollector, which is bound to
            // this view model.
            ContractFlow(selectedContract).collect(SelectedContractCollector(this@TopUpOverviewViewModel))
        }

        viewModelScope.launch {
            // Runs in its own coroutine, so the refresh does not wait for the config read above.
            balanceRepository.refresh(null)
        }
    }

    /**
     * Null arguments fall back to the generic header and message. Example: with retryButtonText
     * set, the positive button reads dialog_retry with action Retry, and a Close button with that
     * text becomes the negative button. Without it, only a dialog_positive button that closes is
     * shown.
     */
    public fun showErrorDialog(titleResId: Int? = null, message: String? = null, retryButtonText: Int? = null) {
        val retryButton = retryButtonText?.let { DialogButton(it, DialogAction.Close) }

        errorDialog.value = DialogState(
            titleResId = titleResId ?: R.string.error_dialog_header,
            message = message ?: resources.getString(R.string.error_generic_msg),
            positiveButton = DialogButton(
                textResId = if (retryButton == null) R.string.dialog_positive else R.string.dialog_retry,
                action = if (retryButton == null) DialogAction.Close else DialogAction.Retry
            ),
            negativeButton = retryButton
        )
    }

    /**
     * One-off screen events; None is the idle value that uiEvent starts with.
     */
    @DataClassAnnotation
    public sealed class UiEvent private constructor() {
        @DataClassAnnotation
        public object None : UiEvent() {
            override fun equals(other: Any?): Boolean {
                return this === other || (other is None)
            }

            override fun hashCode(): Int {
                // A fixed hash stays consistent with equals, which matches any None.
                return 977563266
            }

            override fun toString(): String {
                return "None"
            }
        }

        @DataClassAnnotation
        public object HideKeyboard : UiEvent() {
            override fun equals(other: Any?): Boolean {
                return this === other || (other is HideKeyboard)
            }

            override fun hashCode(): Int {
                return 1412638867
            }

            override fun toString(): String {
                return "HideKeyboard"
            }
        }
    }
}
