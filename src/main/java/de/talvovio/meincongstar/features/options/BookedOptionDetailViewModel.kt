package de.talvovio.meincongstar.features.options

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.contracts.ContractSummariesRepository
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.network.MarsError
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import de.talvovio.meincongstar.core.ui.components.fairtheme.notification.NotificationHandler
import de.talvovio.meincongstar.core.ui.injection.qualifiers.Date
import de.talvovio.meincongstar.core.util.combineStates
import de.talvovio.meincongstar.core.util.loadOnTrigger
import de.talvovio.meincongstar.core.util.mapState
import de.talvovio.meincongstar.features.options.checkout.OptionOrderModel
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.lifecycle.ViewModel
import obfuscated.BookedOption
import obfuscated.CheckoutItemList
import obfuscated.CheckoutSessionIdGenerator
import obfuscated.DialogAction

/**
 * Detail screen for one booked option, identified by the "optionId" navigation argument. It loads
 * the option, can terminate it, and exposes a single combined screen state.
 */
class BookedOptionDetailViewModel @Inject constructor(
    private val resources: Resources,
    savedStateHandle: SavedStateHandle,
    contractSummariesRepository: ContractSummariesRepository,
    selectedContractRepository: SelectedContractRepository,
    private val navController: NavController,
    private val notificationHandler: NotificationHandler,
    private val optionGroupsRepository: OptionGroupsRepository,
    private val optionOrderModel: OptionOrderModel,
    @Date private val dateFormatter: DateTimeFormatter,
    private val viewAndEventTracking: Tracking,
) : ViewModel() {

    /**
     * Reused for every cancel attempt until one succeeds, so retries after a failure keep the same
     * checkout session.
     */
    private var checkoutSessionId = CheckoutSessionIdGenerator.newId()

    /**
     * Throws if the screen was opened without an "optionId" argument, so the caller must always
     * supply it.
     */
    private val optionId: String = savedStateHandle.get<String>("optionId")!!

    private val selectedOption = MutableStateFlow<BookedOption?>(null)

    private val reloadTrigger = MutableStateFlow(0)
    private val isBusy = MutableStateFlow(false)

    private val errorState = MutableStateFlow<CheckoutItemList.State?>(null)

    private val isTerminating = MutableStateFlow(false)

    /**
     * The lambda reads the inputs by position, so the order of the flows here must match the
     * indexes below. For example, isBusy is the seventh flow and is read as items[6]. Reordering
     * or inserting a flow without updating the indexes breaks the casts.
     */
    val screenState = combineStates(
        selectedOption,
        selectedOption.mapState {
            it?.toCard(resources, dateFormatter)
        },
        selectedOption.mapState {
            it?.toTerminationDrawer(resources)
        },
        selectedOption.mapState {
            it?.toCheckout(resources)
        },
        reloadTrigger,
        isTerminating,
        isBusy,
        selectedOption.mapState {
            it?.toDescription(resources)
        },
        errorState,
    ) { items ->
        OptionDetailsScreenState(
            isBusy = items[6] as Boolean,
            isTerminating = items[5] as Boolean,
            option = items[0] as BookedOption?,
            card = items[1] as PlexinoContractOption?,
            description = items[7] as PlexinoDescription?,
            terminationDrawer = items[2] as PlexinoTerminationOptionDrawer?,
            dataStartDateChange = items[3] as PlexinoCheckout?,
        )
    }

    fun loadData(trackViewEvent: Boolean) {
        // Clears any previous error dialog before the reload starts, so a retry does not show the
        // old error.
        errorState.value = null
        reloadTrigger
            .loadOnTrigger {
                // The option is matched by productId against optionId. If no group holds it, the
                // value becomes null.
                selectedOption.value = optionGroupsRepository.getOptionGroups()
                    .flatMap { it.bookedOptions }
                    .firstOrNull { it.productId == optionId }

                // Leave the screen when the option is missing or has no status
                if (selectedOption.value?.status == null) {
                    // A null option and an option without a status both leave the screen, so the
                    // page-view event is never tracked for them.
                    navController.navigateUp()
                } else {
                    if (trackViewEvent) {
                        // Only tracked when the caller asks for it, so reloads can skip a
                        // duplicate page view.
                        viewAndEventTracking.trackPageView(
                            listOf(
                                "vertrag",
                                "optionen",
                                "Gebuchte Option",
                                selectedOption.value?.name.orEmpty(),
                            )
                        )
                    }
                }
            }
            .onError {
                // Any load failure shows a dialog offering to reload or close.
                errorState.value = CheckoutItemList.State(
                    primaryButton = DialogAction(
                        titleId = DialogAirship.Reload
                    ),
                    secondaryButton = DialogAction(
                        titleId = DialogAirship.Close
                    )
                )
            }
            .launchIn(viewModelScope, false)
    }

    private suspend fun terminateOption(option: BookedOption) {
        try {
            optionOrderModel.cancelOption(
                checkoutSessionId = checkoutSessionId,
                option = option
            )
            // A new id is generated only after a successful cancel, so a later order starts a
            // fresh session.
            checkoutSessionId = CheckoutSessionIdGenerator.newId()

            trackTerminationResult(true, null, null)
            notificationHandler.showNotification(
                stringResource = R.string.booked_option_details_cancel_successful,
                groupKey = "options",
            )
            navController.navigateUp()
        } catch (exception: Exception) {
            // Only MarsError carries an error code; other exceptions are tracked with the message
            // alone.
            if (exception is MarsError) {
                trackTerminationResult(false, exception.errorCode, exception.message)
            } else {
                trackTerminationResult(false, null, exception.message)
            }

            // Failure keeps the user on the screen with the option to retry the termination or
            // reload.
            errorState.value = CheckoutItemList.State(
                primaryButton = DialogAction(
                    titleId = DialogAirship.RetryTermination
                ),
                secondaryButton = DialogAction(
                    titleId = DialogAirship.Reload
                ),
            )
        }
    }

    private fun trackTerminationResult(
        isSuccess: Boolean,
        errorCode: String?,
        errorDescription: String?,
    ) {
        // Only the success case sends an event; a failed termination produces no tracking call
        // here.
        if (isSuccess) {
            viewAndEventTracking.trackEvent(
                name = "option_termination_success",
                type = TrackingEventType.Transaction,
                eventText = "Optionskündigung erfolgreich ${selectedOption.value?.name}",
                contextData = buildMap {
                    errorCode?.let {
                        put("error_code", errorCode)
                    }
                    errorDescription?.let {
                        put("error_description", errorDescription)
                    }
                },
                additionalTrackingConfigs = mapOf(
                    "page_contentgroup_4" to "option-kuendigen",
                    "page_contentgroup_9" to "bestaetigung"
                )
            )
        }
    }
}
