/*
 * Keeps the app's data consumption home screen widgets in step with login state, the selected
 * contract, the contract list and cached consumption data. After initialize has been called, flows
 * collected in AppScope re-render or refetch. The widget ids they need are resolved through
 * collectContractIds, where the id "-1" stands for the selected contract. Consumption goes through
 * renderConsumption, which builds one content object per widget type, and then through
 * renderWidget, which finds the matching widget instances. renderedWidgets is the shared state
 * here: an instance is only redrawn when its newly built RenderedWidget differs from the one
 * stored there.
 */
package de.talvovio.meincongstar.features.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.consumption.data.DataConsumption
import de.talvovio.meincongstar.core.models.consumption.data.DataConsumptionRepository
import de.talvovio.meincongstar.features.consumption.data.DataConsumptionUpdateState
import de.talvovio.meincongstar.features.consumption.data.FormattedDataVolume
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.oauth.AuthModel
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.core.util.collectIn
import de.talvovio.meincongstar.features.deeplink.DeepLink
import de.talvovio.meincongstar.features.widget.BaseWidget.RenderedWidget
import de.talvovio.meincongstar.features.widget.BaseWidget.WidgetContent
import de.talvovio.meincongstar.features.widget.BaseWidget.WidgetError
import de.talvovio.meincongstar.features.widget.BaseWidget.WidgetUpdate
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import obfuscated.AppScope
import obfuscated.DataConsumptionCache
import de.talvovio.meincongstar.shared.util.Clock
import obfuscated.DataConsumptionTitles
import obfuscated.DataConsumptionWidgetDataStore
import obfuscated.DeepLinks
import obfuscated.ForcedUpdateModel
import javax.inject.Inject
import obfuscated.Logger
import obfuscated.OpenForTesting
import obfuscated.PendingIntentFactory
import javax.inject.Singleton
import retrofit2.HttpException

/**
 * Singleton, so every collector and caller shares the single renderedWidgets map and the same
 * error timestamps store.
 */
@OpenForTesting
@Singleton
internal class DataConsumptionWidgetUpdater @Inject constructor(
    val context: Context,
    private val clock: Clock,
    private val authModel: AuthModel,
    private val dataConsumptionRepository: DataConsumptionRepository,
    private val dataConsumptionCache: DataConsumptionCache,
    private val contractSummaryListObserver: ContractSummaryListObserver,
    private val selectedContractRepository: SelectedContractRepository,
    private val widgetTypes: Set<@JvmSuppressWildcards BaseWidget>,
    private val dataConsumptionTitleMapper: DataConsumptionTitles,
    private val dataConsumptionWidgetDataStore: DataConsumptionWidgetDataStore,
    private val forcedUpdateModel: ForcedUpdateModel,
) {

    // Persistent identifier for a widget -> latest widget content rendered for widget
    val renderedWidgets = mutableMapOf<Int, RenderedWidget?>()

    /**
     * Read only as a trigger for re-rendering; the current value itself is always read from the
     * storage through getSelectedContractId.
     */
    private val selectedContractIdFlow = selectedContractRepository.storage.selectedContractIdState

    /**
     * Builds every PendingIntent attached to the widgets, from the launch intent in initialize to
     * the click targets chosen in renderWidget.
     */
    private val pendingIntentFactory = PendingIntentFactory(context)

    /**
     * Its current value is also read in renderConsumption, to decide whether a title shows the
     * msisdn.
     */
    private val contractsFlow = contractSummaryListObserver.contractSummaries

    /**
     * Registers every collector below in AppScope; each call adds another full set of collectors,
     * so repeated calls would render and fetch more than once per emission.
     */
    fun initialize() {

        // Each widget type gets a PendingIntent that starts MainActivity in a fresh task, clearing
        // any existing one.
        for (widgetType in widgetTypes) {
            widgetType.initializeWidgetInstances(
                context, pendingIntentFactory.create(
                    Intent(
                        context, MainActivity::class.java
                    ).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK }
                )
            )
        }

        // Listen on changes to the authentication state
        authModel.isAuthenticatedFlow.filterNotNull().collectIn(AppScope) {
            // Both login and logout re-render, so widgets switch to or from the LOGGED_OUT state.
            updateAllWidgets()
        }

        // Listen to contract selection changes
        selectedContractIdFlow.filterNotNull().collectIn(AppScope) {
            // Re-rendering is needed because widgets bound to "-1" show whichever contract is
            // selected.
            updateAllWidgets()
        }

        // Also refreshes titles, since renderConsumption shows the msisdn only while more than one
        // contract is loaded.
        contractsFlow.filterNotNull().collectIn(AppScope) {
            // freshly loaded contract summaries re-render all widgets
            updateAllWidgets()
        }


        // A second, unfiltered collector on the same flow; null or empty lists are skipped at the
        // check below, so no widget is rebound while contracts are unknown.
        contractsFlow.collectIn(AppScope) { contracts ->

            val contractIds = collectContractIds()

            // For each widget-bound contract that is missing from the list or can no longer be
            // administered, widgets are moved to an administrable contract that has the same
            // msisdn.
            if (!contracts.isNullOrEmpty()) {
                // check for every widget if the contract it is bound to is still active
                for (contractId in contractIds) {
                    val contract = contracts.firstOrNull { contract -> contract.id == contractId }

                    // Both a vanished id and a contract that can no longer be administered count
                    // as inactive.
                    if (contract == null || !contract.canBeAdministered()) {
                        // look for an active contract with the same msisdn
                        // and bind the widgets of the inactive contract to it
                        Logger.info("Trying to find replacement for inactive contract")

                        // The widget options are read through the observer's context and widget
                        // types, not through this class's own fields.
                        val observerContext = contractSummaryListObserver.context
                        val allWidgetOptions = contractSummaryListObserver.widgetTypes.flatMap { widgetType ->
                            widgetType.getWidgetIds(observerContext).map { widgetInstanceId ->
                                AppWidgetManager
                                    .getInstance(observerContext)
                                    .getAppWidgetOptions(widgetInstanceId)
                            }
                        }

                        // The msisdn comes from the first widget whose stored "contract id" equals
                        // the inactive id; if no widget stores an msisdn, nothing is rebound.
                        val msisdn = allWidgetOptions
                            .firstOrNull { options -> options.getString("contract id") == contractId }
                            ?.getString("msisdn", null)

                        if (msisdn != null) {
                            // Candidates are compared by the same "areaCode - number" string that
                            // is written into the options below, so a replacement must have a
                            // matching msisdn and must also be administrable.
                            val replacement = contracts.firstOrNull { candidate ->
                                "${candidate.msisdn?.areaCode} - ${candidate.msisdn?.number}" == msisdn && candidate.canBeAdministered()
                            }
                            val replacementId = replacement?.id

                            // Binding a widget needs the id, so a match without an id is ignored.
                            if (replacement != null && replacementId != null) {
                                Logger.info("Found replacement for inactive contract with id $replacementId")

                                for (widgetType in contractSummaryListObserver.widgetTypes) {
                                    // Here an unset "contract id" defaults to "-1", so widgets
                                    // without the option only match when the inactive id itself is
                                    // "-1".
                                    val widgetInstanceIds = widgetType.getWidgetIds(observerContext).filter { widgetInstanceId ->
                                        val options = AppWidgetManager
                                            .getInstance(observerContext)
                                            .getAppWidgetOptions(widgetInstanceId)
                                        options.getString("contract id", "-1") == contractId
                                    }

                                    for (widgetInstanceId in widgetInstanceIds) {
                                        Logger.info("Updating widget with id $widgetInstanceId and found replacement for inactive contract")

                                        val options = AppWidgetManager
                                            .getInstance(observerContext)
                                            .getAppWidgetOptions(widgetInstanceId)
                                        // The Bundle returned by getAppWidgetOptions is edited and
                                        // then written back with updateAppWidgetOptions; without
                                        // that call, the new binding would not be stored.
                                        options.putString("contract id", replacementId)
                                        options.putString(
                                            "msisdn",
                                            "${replacement.msisdn?.areaCode} - ${replacement.msisdn?.number}"
                                        )
                                        AppWidgetManager
                                            .getInstance(observerContext)
                                            .updateAppWidgetOptions(widgetInstanceId, options)

                                        // Fetching is only attempted while logged in; the
                                        // rebinding above happens in either case.
                                        if (contractSummaryListObserver.authModel.isAuthenticated) {
                                            // A replacement id of "-1" is turned into the selected
                                            // contract id before fetching, and nothing is fetched
                                            // if that is "-1" as well.
                                            val fetchContractId = if (replacementId == "-1") {
                                                contractSummaryListObserver.selectedContractRepository.storage.getSelectedContractId()
                                            } else replacementId

                                            if (fetchContractId != "-1") {
                                                Logger.debug("Fetching data consumption for contractId $fetchContractId")
                                                contractSummaryListObserver.dataConsumptionRepository.triggerUpdate(fetchContractId)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Trigger fetching for all widget contracts whenever the repository's fetch state emits
        dataConsumptionRepository.isRefreshing.collectIn(AppScope) {
            // Each emission of the refreshing state causes a network update for every contract
            // shown by any widget, through updateForContracts.
            val allContractIds = collectContractIds()
            updateForContracts(allContractIds)
        }

        // Listen to the consumption information that has been loaded into the repository
        // the widget is only re-rendered if its content differs from the last rendered one
        dataConsumptionCache.consumptionUpdates.collectIn(AppScope) {
            // Renders only the contract whose cache entry changed; the equality check in
            // renderWidget suppresses redraws when nothing visible changed.
            updateWidgetForContract(it.contractId)
        }
    }

    /**
     * Renders from the cache only; updateWidgetForContract starts a fetch just for contracts that
     * have no cached consumption.
     */
    private fun updateAllWidgets() {
        for (contractId in collectContractIds()) {
            updateWidgetForContract(contractId)
        }
    }

    /**
     * Resolves "-1" to the selected contract, then for each id either logs out, skips, shows a
     * throttled HTTP error, or launches a contracts refresh followed by a consumption fetch.
     */
    fun updateForContracts(contractIds: Set<String>) {
        // Consider the special "current contract" contract id
        val relevantContractIds = if (contractIds.contains("-1")) {
            // fetch the currently selected contract
            val selectedContractId = selectedContractRepository.storage.getSelectedContractId()

            // Adding the selected id and then removing "-1" turns {"-1","A"} with selection "B"
            // into {"A","B"}, and with selection "A" into {"A"}; if the selection is itself "-1",
            // the result is just {"A"}.
            contractIds + selectedContractId - "-1"
        } else contractIds

        for (contractId in relevantContractIds) {

            Logger.debug("Triggering data consumption widget update for contractId $contractId")

            // log out if the session has expired
            if (authModel.isSessionExpired) {
                // The logout is started once per remaining contract in the loop, and its
                // completion re-renders every widget as logged out; no fetch is made for that id.
                authModel.logout().subscribe { updateAllWidgets() }
                continue
            }

            // nothing to fetch when not authenticated
            if (!authModel.isAuthenticated) continue

            Logger.debug("Fetching contracts and data consumption for contractId $contractId")

            // A missing stored value is treated as an empty timestamp list, so no contract is
            // throttled.
            val lastHttpErrorTimestamps = dataConsumptionWidgetDataStore.lastHttpErrorTimestamps.value
                ?: LastHttpErrorTimestamps(emptyList())

            val lastHttpErrorTimestamp = lastHttpErrorTimestamps.getTimestamp(contractId)
            val currentTime = clock.millis()

            // no new request within five minutes after an HTTP error
            if (lastHttpErrorTimestamp != null && currentTime < lastHttpErrorTimestamp + 5 * 60 * 1000) {
                Logger.info("Experienced HTTP error when previously updating data consumption for contractId $contractId; not updating again right now")

                // Shows the cached consumption, or an empty one, marked HTTP_ERROR, with the
                // contract id always set to the requested one.
                val consumption = dataConsumptionCache.getConsumption(contractId) ?: DataConsumption(contractId = contractId)
                renderConsumption(consumption.copy(
                    contractId = contractId,
                    updateState = DataConsumptionUpdateState.HTTP_ERROR,
                ))
                continue
            }

            // Update contracts first, then fetch the data consumption
            AppScope.launch {
                // Every exception is caught here, so the consumption fetch below still runs when
                // the contracts update fails.
                try {
                    // Passes 86400 and force = true, while the refresh at the end of
                    // renderConsumption passes 3600 without force.
                    contractSummaryListObserver.updateContractSummaries(86400, force = true)
                } catch (httpException: HttpException) {
                    Logger.error(httpException, "Loading /contracts for widget failed with an HTTP exception")

                    // Starts the five-minute throttle for this contract.
                    setErrorTimestamp(contractId)

                    if (forcedUpdateModel.state.value != null) {
                        // we must logout to make sure
                        // that the app won't be able to
                        // do any other requests
                        authModel.logout().subscribe { updateAllWidgets() }
                    }
                } catch (exception: Exception) {
                    Logger.error(exception, "Loading /contracts for widget failed with exception")
                }

                // maxAge = 0 requests fresh data; the result reaches the widgets through the cache
                // flow collected in initialize, not through this call.
                val consumption = dataConsumptionRepository.fetchDataConsumption(
                    contractId,
                    maxAge = 0,
                    isTriggeredFromWidget = true
                )

                // A fetch that reports HTTP_ERROR instead of throwing also starts the throttle.
                if (consumption?.updateState == DataConsumptionUpdateState.HTTP_ERROR) {
                    setErrorTimestamp(contractId)
                }
            }
        }
    }

    /**
     * Replaces the stored timestamps with a copy holding the current time for this contract,
     * starting from an empty list when nothing is stored yet.
     */
    private fun setErrorTimestamp(contractId: String) {
        val currentTime = clock.millis()
        val lastHttpErrorTimestamps = dataConsumptionWidgetDataStore.lastHttpErrorTimestamps.value
            ?: LastHttpErrorTimestamps(emptyList())

        dataConsumptionWidgetDataStore.lastHttpErrorTimestamps.value = lastHttpErrorTimestamps.setTimestamp(
            contractId, currentTime)
    }

    /**
     * Takes the union of the contract ids bound across all widget types and resolves "-1" in the
     * same way as updateForContracts.
     */
    private fun collectContractIds(): Set<String> {
        val allContractIds = buildList {
            for (widgetType in widgetTypes) {
                addAll(widgetType.getContractIds())
            }
        }.toSet()

        // Consider the special "current contract" contract id
        val relevantContractIds = if (allContractIds.contains("-1")) {
            // fetch the currently selected contract
            val selectedContractId = selectedContractRepository.storage.getSelectedContractId()

            allContractIds + selectedContractId - "-1"
        } else allContractIds
        return relevantContractIds
    }

    /**
     * Picks the state to show: LOGGED_OUT when not authenticated, NO_CONTRACT_SELECTED when "-1"
     * resolves to "-1", otherwise the cached consumption, or LOADING_INITIALLY while a fetch is
     * started.
     */
    private fun updateWidgetForContract(contractId: String) {
        // get rid of the "current contract" contract id
        val selectedContractId = if (contractId == "-1") {
            // fetch the currently selected contract
            selectedContractRepository.storage.getSelectedContractId()
        } else contractId
        // The logged-out and no-selection states keep the id as passed, possibly "-1", while the
        // cached and loading states use the resolved id.
        val dataConsumptionForContract = if (!authModel.isAuthenticated) {
            DataConsumption(contractId = contractId, updateState = DataConsumptionUpdateState.LOGGED_OUT)
        } else {
            if (selectedContractId == "-1") {
                DataConsumption(contractId = contractId, updateState = DataConsumptionUpdateState.NO_CONTRACT_SELECTED)
            } else {
                // triggerUpdate only starts the fetch; once the data arrives, consumptionUpdates
                // renders the widget again with it.
                dataConsumptionCache.getConsumption(selectedContractId) ?: run {
                    // trigger fetch
                    dataConsumptionRepository.triggerUpdate(selectedContractId)
                    // start with the initial loading state
                    DataConsumption(contractId = selectedContractId, updateState = DataConsumptionUpdateState.LOADING_INITIALLY)
                }
            }
        }

        renderConsumption(dataConsumptionForContract)
    }

    /**
     * Drops the last rendered content of the given widget instances and renders them again.
     */
    fun onWidgetsUpdated(widgetInstanceIds: IntArray) {
        // Setting the entry to null makes the comparison in renderWidget fail, so these instances
        // are always redrawn, even with unchanged content.
        for (widgetInstanceId in widgetInstanceIds) {
            // re-render widget
            renderedWidgets[widgetInstanceId] = null
        }

        val contractIds = widgetInstanceIds.map {
            val options = AppWidgetManager
                .getInstance(context)
                .getAppWidgetOptions(it)

            // Instances without the option are treated as bound to "-1".
            options.getString("contract id", "-1")
        }

        for (contractId in contractIds) {
            updateWidgetForContract(contractId)
        }
    }

    /**
     * Redraws every instance of one widget type whose binding matches the content, choosing the
     * click target from the consumption state.
     */
    private fun renderWidget(
        widget: BaseWidget,
        widgetContent: WidgetContent,
        dataConsumption: DataConsumption,
    ) {
        // Every instance of the type is visited; the checks below drop those bound to other
        // contracts.
        for (widgetInstanceId in widget.getWidgetIds(context)) {
            val appWidgetOptions = AppWidgetManager
                .getInstance(context)
                .getAppWidgetOptions(widgetInstanceId)
            // The options and the selected id are read afresh for each instance, so rebinding or a
            // change of selection takes effect on the next render.
            val contractId = appWidgetOptions.getString("contract id", "-1")
            val selectedContractId = selectedContractRepository.storage.getSelectedContractId()

            // Content whose id is "-1" only reaches widgets while no contract is selected; content
            // for a real id always passes this gate.
            if (selectedContractId == "-1" || widgetContent.contractId != "-1") {
                // only render widget if its contract matches the content
                // or if it is bound to the special "current contract" contract id and the content is for the selected contract
                if (contractId == widgetContent.contractId || (contractId == "-1" && widgetContent.contractId == selectedContractId)) {
                    // Tap targets in order of priority: the data pass page when the pass is
                    // throttled, the widget configuration when the contract is obsolete,
                    // MainActivity for the selected or "-1" contract, otherwise the contracts
                    // screen.
                    val pendingIntent = run {
                        val activePass = dataConsumption.activePass
                        if (activePass != null && activePass.isSpeedStepDown) {
                            pendingIntentFactory.create(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(context.getString(R.string.datapass_url))
                                )
                            )
                        } else if (dataConsumption.updateState == DataConsumptionUpdateState.OBSOLETE_CONTRACT_SELECTED) {
                            // Carries the instance id and forces contract selection, so the
                            // configuration screen can rebind this particular widget.
                            pendingIntentFactory.create(
                                Intent(
                                    Intent.ACTION_VIEW, DeepLinks.build(context.resources, DeepLink.DATA_CONSUMPTION_WIDGET_CONFIG.name).buildUpon()
                                        .appendQueryParameter("widgetInstanceId", widgetInstanceId.toString())
                                        .appendQueryParameter("forceShowContractSelection", "true")
                                        .build()
                                )
                            )
                        } else if (contractId == "-1" || contractId == selectedContractId) {
                            pendingIntentFactory.create(
                                Intent(
                                    context,
                                    MainActivity::class.java
                                ).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK }
                            )
                        } else {
                            pendingIntentFactory.create(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    DeepLinks.build(context.resources, DeepLink.CONTRACTS.name)
                                )
                            )
                        }
                    }
                    // Copying the options into a Map lets the comparison below compare their
                    // entries, so changed options also cause a redraw.
                    val appWidgetOptionsMap = buildMap {
                        for (key in appWidgetOptions.keySet()) {
                            put(key, appWidgetOptions[key])
                        }
                    }
                    val renderedWidget = RenderedWidget(widgetContent, pendingIntent, appWidgetOptionsMap)
                    // Equal content, intent and options mean no call to the widget at all, which
                    // avoids redundant redraws when flows emit repeatedly.
                    if (renderedWidgets[widgetInstanceId] != renderedWidget) {
                        Logger.info("Updating data consumption widget with id $widgetInstanceId with data $dataConsumption")
                        renderedWidgets[widgetInstanceId] = renderedWidget
                        when (widgetContent) {
                            is WidgetUpdate -> widget.showDataInWidgetInstance(
                                context,
                                widgetContent,
                                widgetInstanceId,
                                pendingIntent
                            )

                            is WidgetError -> widget.showErrorInWidgetInstance(
                                context,
                                widgetContent,
                                widgetInstanceId,
                                pendingIntent
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds titles through the title mapper with isOffline = false, then sends either volume data
     * or an error or status text to every widget type.
     */
    private fun renderConsumption(wantedDataConsumption: DataConsumption) {

        val dataConsumption = dataConsumptionTitleMapper.withTitles(
            wantedDataConsumption,
            isOffline = false
        )

        if (dataConsumption.volumeInformationAvailable) {
            for (widgetType in widgetTypes) {
                // Throws IllegalStateException through error() if volume information is flagged as
                // available while no active pass is set.
                val activePass = dataConsumption.activePass ?: error("Required value was null.")
                // The remaining volume is initial minus used bytes, for example 1000 - 250 = 750.
                val leftVolume = FormattedDataVolume(activePass.initialVolumeBytes - activePass.usedBytes, activePass.initialVolumeBytes, true)
                renderWidget(
                    widgetType,
                    WidgetUpdate(
                        contractId = dataConsumption.contractId,
                        title = run {
                            val title = activePass.name.orEmpty().uppercase()
                            // A missing contract list counts as empty, so only the pass name is
                            // shown.
                            if ((contractsFlow.value ?: emptyList()).size > 1) {
                                // only show msisdn at the title if there is more than one contract
                                dataConsumption.msisdn ?: title
                            } else {
                                title
                            }
                        },
                        totalVolume = activePass.initialVolumeBytes,
                        initialVolume = FormattedDataVolume(activePass.initialVolumeBytes, false).format(),
                        usedVolume = activePass.usedBytes,
                        remainingVolume = leftVolume.format().removeSuffix(" " + leftVolume.unitSuffix),
                        remainingVolumeUnit = leftVolume.unitSuffix,
                        progress = (activePass.usedBytes * 100 / activePass.initialVolumeBytes).toInt(),
                        isError = activePass.lowDataWarning,
                        timestamp = dataConsumption.lastUpdated,
                    ),
                    dataConsumption
                )
            }
        } else {
            // The msisdn is passed only in the NOMINAL state, so error and status texts appear
            // without it.
            val msisdn = if (dataConsumption.updateState == DataConsumptionUpdateState.NOMINAL) dataConsumption.msisdn else null
            val title = dataConsumption.title
            val subTitle = dataConsumption.subtitle
            val shortText = dataConsumption.shortText

            for (widgetType in widgetTypes) {
                renderWidget(
                    widgetType,
                    WidgetError(
                        contractId = dataConsumption.contractId,
                        title = title,
                        subtitle = subTitle,
                        shortText = shortText,
                        msisdn = msisdn,
                    ),
                    dataConsumption
                )
            }

            // A NOMINAL state with no pass causes a contracts refresh; if the contract has become
            // inactive, the contracts collector in initialize can then rebind its widgets.
            if (dataConsumption.updateState == DataConsumptionUpdateState.NOMINAL && dataConsumption.activePass == null) {
                Logger.info("Current contract doesn't seem to have an active data pass; updating /contracts to see if the contract is still active")
                // update of the /contracts endpoint with a one hour TTL
                AppScope.launch {
                    contractSummaryListObserver.updateContractSummaries(ttlSeconds = 60 * 60, force = false)
                }
            }
        }
    }

    companion object
}
