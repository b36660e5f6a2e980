/*
 * Keeps the home-screen data consumption widgets in step with each contract's data consumption,
 * fetching it when needed and pushing the result to every widget instance that shows it. Entry
 * points (triggerUpdate, updateAllContracts, onWidgetIdsUpdated) turn widget contract ids into
 * contracts to load or render, where "-1" means the contract selected in the app.
 * renderConsumption turns one DataConsumption into WidgetData or WidgetError for every provider in
 * widgetTypes. applyWidgetUpdate then finds the matching instances and builds a click intent for
 * each. widgetStates, shared by these paths, remembers the last state per instance so unchanged
 * states are not redrawn, and onWidgetIdsUpdated clears it for the given ids.
 */
package obfuscated

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import de.talvovio.injection.ApplicationScope
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.consumption.data.DataConsumption
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.features.widget.LastHttpErrorTimestamps
import obfuscated.WidgetProvider.WidgetData
import obfuscated.WidgetProvider.WidgetError
import obfuscated.WidgetProvider.WidgetInstanceUpdate
import obfuscated.WidgetProvider.WidgetUpdate

/**
 * One instance owns widgetStates for its whole lifetime, and every provider in widgetTypes
 * receives every rendered consumption, filtering by instance in applyWidgetUpdate.
 */
@AnnotationB
@AnnotationA
@AnnotationD
@AnnotationC
class DataConsumptionWidgetUpdater @ApplicationScope constructor(
    private val context: Context,
    private val clock: Clock2,
    private val authRepository: AuthRepository,
    private val dataConsumptionRepository: DataConsumptionRepository,
    private val contractSummaryListObserver: SelectedContractWidgetLoader,
    private val selectedContractRepository: ContractRepository,
    private val widgetTypes: Set<@JvmWildcard WidgetProvider>,
    private val dataConsumptionTitleMapper: DataConsumptionTitles,
    private val dataConsumptionWidgetDataStore: DataConsumptionWidgetDataStore,
    private val forcedUpdateModel: ForcedUpdateModel,
) {

    /**
     * Last WidgetInstanceUpdate pushed per app widget id; a null or missing entry never equals a
     * new update, so the next matching state for that id is always drawn.
     */
    private val widgetStates = mutableMapOf<Int, WidgetInstanceUpdate?>()

    private val selectedContractIdFlow = selectedContractRepository.selection.selectedContractIdFlow
    /**
     * Builds the click targets handed to providers in applyWidgetUpdate.
     */
    private val intentFactory = IntentFactory(context)
    /**
     * Read in renderConsumption, where more than one contract summary switches the widget title to
     * the msisdn; a null value counts as no contracts.
     */
    private val contractSummaries = contractSummaryListObserver.contractSummaryList

    /**
     * Work that needs the network is launched on AppScope and returns nothing here; only the
     * HTTP-error back-off path renders synchronously.
     */
    fun triggerUpdate(contractIdsToFetch: Set<String>) {
        // "-1" stands for widgets that follow the contract selected in the app
        val actualContractIdsToFetch = if (contractIdsToFetch.contains("-1")) {
            // Example: ids {"-1", "42"} with selected contract "7" become {"42", "7"}; with
            // selected "42" they become {"42"}; if the selection is itself "-1", the minus removes
            // it again and only "42" is left.
            contractIdsToFetch.plus(selectedContractRepository.selection.getSelectedContractId()).minus("-1")
        } else {
            contractIdsToFetch
        }
        for (contractId in actualContractIdsToFetch) {
            ErrorLogger.logger.debug("Triggering data consumption widget update for contractId $contractId")
            // An expired session launches a logout coroutine and skips this id without rendering
            // anything.
            val isSessionExpired = authRepository.isSessionExpired()
            if (isSessionExpired) {
                CoroutineLauncher.launch(AppScope.instance) {
                    authRepository.logout()
                }
                continue
            }

            val isLoggedIn = authRepository.isLoggedIn()
            if (!isLoggedIn) {
                continue
            }

            ErrorLogger.logger.debug("Fetching contracts and data consumption for contractId $contractId")
            // A null store value is treated as an empty error list.
            val currentLastErrors = dataConsumptionWidgetDataStore.lastHttpErrorTimestamps.value
                ?: LastHttpErrorTimestamps(emptyList())
            val lastError = currentLastErrors.getTimestamp(contractId)
            // Example: an error recorded at t and now = t + 120 000 suppresses the fetch; at now =
            // t + 300 000 the strict comparison fails and a fetch is launched again.
            val now = clock.millis()

            // No new fetch within 300 000 ms (five minutes) after an HTTP error
            if (lastError != null && now < lastError + 300_000) {
                ErrorLogger.logger.info("Experienced HTTP error when previously updating data consumption for contractId $contractId; not updating again right now")
                // When nothing is cached, a bare consumption for the id is used so the widget can
                // still show the HTTP_ERROR state.
                val consumption = dataConsumptionRepository.cache.getFlowForContract(contractId)
                    ?: DataConsumption(contractId = contractId)
                // Keep the other properties of the cached consumption
                renderConsumption(consumption.copy(contractId = contractId, updateState = UpdateState.HTTP_ERROR))
            } else {
                CoroutineLauncher.launch(AppScope.instance) {
                    dataConsumptionRepository.getOrFetchDataConsumption(contractId)
                }
            }
        }
    }

    /**
     * Collects the unique contract ids that any existing widget instance wants to display info for.
     */
    fun collectContractIds(): Set<String> {
        val list = mutableListOf<String>()
        for (widgetType in widgetTypes) {
            CollectionUtils.addAll(
                list,
                widgetType.getContractIds()
            )
        }
        // Duplicate ids from different providers collapse here; "-1" from selection-following
        // widgets is kept as it is and resolved later by updateConsumptionForContract.
        return CollectionUtils.toSet(list)
    }

    /**
     * Picks a state and renders it at once. The placeholder states keep contractId as passed, so
     * for "-1" they carry "-1" rather than the resolved id, which decides what applyWidgetUpdate
     * matches.
     */
    fun updateConsumptionForContract(contractId: String) {
        val actualContractId = if (contractId == "-1") {
            selectedContractRepository.selection.getSelectedContractId()
        } else {
            contractId
        }
        // Checked first, so being logged out wins over having no contract selected.
        val consumptionOrNull = if (!authRepository.isLoggedIn()) {
            DataConsumption(
                contractId,
                updateState = UpdateState.LOGGED_OUT
            )
        } else if (actualContractId == "-1") {
            DataConsumption(
                contractId,
                updateState = UpdateState.NO_CONTRACT_SELECTED
            )
        } else {
            // A cache hit is rendered directly; on a miss the fetch is started, its return value
            // is ignored and the widget shows LOADING_INITIALLY meanwhile.
            dataConsumptionRepository.cache.getFlowForContract(actualContractId) ?: run {
                dataConsumptionRepository.getOrFetchDataConsumption(actualContractId)
                DataConsumption(
                    contractId,
                    updateState = UpdateState.LOADING_INITIALLY
                )
            }
        }
        renderConsumption(consumptionOrNull)
    }

    fun updateAllContracts() {
        // Each id, "-1" included, goes through the same resolution and rendering as a single
        // update.
        for (contractId in collectContractIds().toList()) {
            updateConsumptionForContract(contractId)
        }
    }

    fun onWidgetIdsUpdated(widgetInstanceIds: IntArray) {
        // Forget the last state of these widgets so that they are drawn again.
        for (widgetInstanceId in widgetInstanceIds) {
            widgetStates[widgetInstanceId] = null
        }

        // Instances without a "contract id" option default to "-1" and so follow the app's
        // selected contract. Ids are not de-duplicated, so two instances of one contract render it
        // twice.
        val contractIds = widgetInstanceIds.map { instanceId ->
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val options = appWidgetManager.getAppWidgetOptions(instanceId)
            options.getString("contract id", "-1")
        }
        for (contractId in contractIds) {
            updateConsumptionForContract(contractId)
        }
    }

    /**
     * For each instance of this provider, reads its contract option, drops states it must not
     * show, picks a click intent and calls the provider only when the combined state differs from
     * widgetStates.
     */
    fun applyWidgetUpdate(
        widgetProvider: WidgetProvider,
        newWidgetState: WidgetUpdate,
        consumption: DataConsumption,
    ) {
        val widgetIds = widgetProvider.getWidgetIds(context)
        for (widgetId in widgetIds) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val options = appWidgetManager.getAppWidgetOptions(widgetId)
            val contractIdOfInstance = options.getString("contract id", "-1")
            // Read again for every instance, so each one sees the current selection.
            val contractIdOfRepository = selectedContractRepository.selection.getSelectedContractId()

            // Example: with selected "7", a state for "-1" (such as LOGGED_OUT from a
            // selection-following widget) is skipped for every instance; with no selection ("-1")
            // every state passes this gate.
            val canUpdateIfNoContractIsSetAndAllContractsShouldBeShown =
                contractIdOfRepository == "-1" || newWidgetState
                    .getContractId() != "-1"

            if (!canUpdateIfNoContractIsSetAndAllContractsShouldBeShown) {
                continue
            }

            // Example with selected "7": instance "7" and instance "-1" both match a state for
            // "7"; instance "9" does not. With selection "-1", instance "-1" matches a "-1" state
            // through the first clause.
            val isThisWidgetInstanceDisplayingTheNewRelevantState = contractIdOfInstance == newWidgetState.getContractId() ||
                (contractIdOfInstance == "-1" && newWidgetState.getContractId() == contractIdOfRepository)

            if (isThisWidgetInstanceDisplayingTheNewRelevantState) {
                // Order matters: a speed step-down pass wins over an obsolete contract, which wins
                // over a contract mismatch; only the remaining cases open the app itself.
                val updateIntent = when {
                    // datapass deep link
                    consumption.getActivePass()?.isSpeedStepDown() == true -> {
                        val datapassUrl = context.getString(R.string.datapass_url)

                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(datapassUrl)

                        intentFactory.create(intent)
                    }
                    consumption.getUpdateState() == UpdateState.OBSOLETE_CONTRACT_SELECTED -> {
                        // Opens the widget configuration for this instance id with contract
                        // selection forced, so a new contract can be chosen for it.
                        val widgetConfigurationUrl = context.resources.getAppUri("DATA_CONSUMPTION_WIDGET_CONFIG")
                            .buildUpon()
                            .appendQueryParameter("widgetInstanceId", widgetId.toString())
                            .appendQueryParameter("forceShowContractSelection", "true")
                            .build()
                        intentFactory.create(Intent(Intent.ACTION_VIEW, widgetConfigurationUrl))
                    }
                    // Only instances pinned to a contract other than the app's selection reach
                    // this branch; selection-following instances always fall to the default.
                    contractIdOfInstance != "-1" && contractIdOfInstance != contractIdOfRepository -> {
                        // If the contract the widget instance is showing is not the one selected
                        // in the app, open the contract tab
                        val contractTabUrl = context.resources.getAppUri("CONTRACTS")
                        intentFactory.create(Intent(Intent.ACTION_VIEW, contractTabUrl))
                    }
                    else -> {
                        // The two flags start the activity in a new task and clear any existing
                        // one.
                        val openAppIntent = Intent(context, MainActivity::class.java)
                        openAppIntent.flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        intentFactory.create(openAppIntent)
                    }
                }

                // The instance's options, as a map, are stored together with the state and the
                // intent, so all three take part in the comparison below.
                val newWidgetInstanceUpdate = WidgetInstanceUpdate(
                    newWidgetState,
                    updateIntent,
                    options.bundleToMap()
                )
                // widgetStates is updated before the provider is called, and an unchanged update
                // skips the call entirely.
                if (widgetStates[widgetId] != newWidgetInstanceUpdate) {
                    ErrorLogger.logger.info(
                        "Updating data consumption widget with id $widgetId with data $consumption"
                    )
                    widgetStates[widgetId] = newWidgetInstanceUpdate
                    when (newWidgetState) {
                        is WidgetData ->
                            widgetProvider.onWidgetData(
                                context,
                                newWidgetState,
                                widgetId,
                                updateIntent,
                            )
                        is WidgetError ->
                            widgetProvider.onWidgetError(
                                context,
                                newWidgetState,
                                widgetId,
                                updateIntent,
                            )
                    }
                }
            }
        }
    }

    /**
     * Adds the titles first, then draws usage data when volume information is available, otherwise
     * an error state; both go to every provider.
     */
    fun renderConsumption(consumption: DataConsumption) {
        val consumptionWithTitles =
            dataConsumptionTitleMapper.withTitles(consumption, true)

        if (consumptionWithTitles.getVolumeInformationAvailable()) {
            for (widgetType in widgetTypes) {
                // Throws if volume information is reported available but there is no active pass.
                val activePass = checkNotNull(consumptionWithTitles.getActivePass())
                val contractTitleMaxLength =
                    activePass.getTitle(context.resources).uppercase()
                // Example: two contract summaries show the msisdn, or the uppercased pass title
                // when the msisdn is null; one or no summaries always show the pass title.
                val title = if (contractSummaries.value.orEmpty().size > 1) {
                    consumptionWithTitles.getMsisdn() ?: contractTitleMaxLength
                } else {
                    // with only one contract, the pass title is shown
                    contractTitleMaxLength
                }
                // usedUpPercentage is a fraction scaled and truncated: 0.876 becomes 87.
                applyWidgetUpdate(
                    widgetType,
                    WidgetData(
                        contractIdOfWidget = consumptionWithTitles.getContractId(),
                        widgetTitle = title,
                        totalVolume = activePass.getInitialVolumeBytes(),
                        totalVolumeText = DataVolume(activePass.getInitialVolumeBytes(), false).formatBytes(),
                        volumeUsed = activePass.getUsedBytes(),
                        donutValueText = activePass.getDonutValueText(context.resources),
                        limitText = activePass.getStatusLabel(),
                        usedUpPercentage = (activePass.getUsedUpPercentage() * 100).toInt(),
                        isLowVolume = activePass.getLowDataWarning(),
                        updatedTimestamp = consumptionWithTitles.getLastUpdated(),
                    ),
                    consumptionWithTitles
                )
            }
        } else {
            // Only a NOMINAL state shows the msisdn in the error layout; every other state passes
            // null.
            val msisdn = if (consumptionWithTitles.getUpdateState() == UpdateState.NOMINAL) {
                consumptionWithTitles.getMsisdn()
            } else {
                null
            }

            for (widgetType in widgetTypes) {
                applyWidgetUpdate(
                    widgetType,
                    WidgetError(
                        contractIdOfWidget = consumptionWithTitles.getContractId(),
                        title = consumptionWithTitles.getTitle(),
                        subtitle = consumptionWithTitles.getSubtitle(),
                        shortTitle = consumptionWithTitles.getShortText(),
                        msisdn = msisdn,
                    ),
                    consumptionWithTitles
                )
            }

            // Runs after the error widgets were drawn: a NOMINAL state without an active pass
            // additionally launches a refresh of the contract list.
            if (consumptionWithTitles.getUpdateState() == UpdateState.NOMINAL &&
                consumptionWithTitles.getActivePass() == null
            ) {
                ErrorLogger.logger.info(
                    "Current contract doesn't seem to have an active data pass; " +
                        "updating /contracts to see if the contract is still active"
                )
                CoroutineLauncher.launch(AppScope.instance) {
                    forcedUpdateModel.updateContracts()
                }
            }
        }
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
