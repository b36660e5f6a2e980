/*
 * Builds the state of the data consumption detail screen as one StateFlow. The repository's
 * consumption flow starts eagerly with a loading placeholder for the selected contract. It gets
 * titles and also drives a last-updated line, while the selected contract's GB+ growth drives a
 * separate text. The three are combined into one item per pass, each with card texts and a bar
 * style from createPassState, or a single bare bar when there are no passes. onResume asks the
 * repository to fetch the selected contract's consumption again.
 */
package de.talvovio.meincongstar.features.consumption.data

import android.content.res.Resources
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.domain.DataPassType
import de.talvovio.meincongstar.core.models.consumption.data.DataConsumption
import de.talvovio.meincongstar.core.models.consumption.data.DataConsumptionRepository
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.util.FlowUtils
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import androidx.compose.ui.graphics.Color
import obfuscated.AppTheme
import androidx.lifecycle.ViewModel
import obfuscated.ContractDetails
import obfuscated.DataConsumptionConverter
import obfuscated.DataConsumptionDetailItem
import obfuscated.DataConsumptionDetailUiState
import obfuscated.DataConsumptionFormatter
import obfuscated.DataConsumptionTitles
import obfuscated.MultiCardData
import obfuscated.SingleCardData
import obfuscated.DateFormats
import obfuscated.ExternalUrlOpener
import obfuscated.ByteSizeFormatter
import obfuscated.formatByteSize
import obfuscated.getLimitText
import obfuscated.getPassTitle
import obfuscated.getProgressFraction
import obfuscated.getTitle
import obfuscated.getVolumeDescription
import de.talvovio.injection.ViewModelInject

internal class DataConsumptionDetailViewModel @ViewModelInject constructor(
    private val resources: Resources,
    private val selectedContractRepository: SelectedContractRepository,
    private val dataConsumptionRepository: DataConsumptionRepository,
    private val dataConsumptionTitleMapper: DataConsumptionTitles,
    val externalLinkOpener: ExternalUrlOpener,
    val navController: NavController,
) : ViewModel() {

    /**
     * Built once, at construction; every later update reaches the UI through these flows rather
     * than through direct assignment.
     */
    val uiState: StateFlow<DataConsumptionDetailUiState> = run {
        // base flows
        // Orchestrate multiple reactive data sources into a unified UI state.
        // We transform the remote data consumption flow into a derived state.
        val initialConsumption = DataConsumption(
            selectedContractRepository.storage.getSelectedContractId(),
            updateState = DataConsumptionUpdateState.LOADING_INITIALLY
        )
        // stateIn with SharingStarted.Eagerly starts collecting the repository at once and keeps
        // doing so for the life of viewModelScope. Until the repository emits, the placeholder
        // above is the value, so the screen starts in the initial loading state. Titles are added
        // with isOffline set to false.
        val dataConsumption = FlowUtils.derivedStateFlow(
            { data: DataConsumption ->
                dataConsumptionTitleMapper.withTitles(data, isOffline = false)
            },
            dataConsumptionRepository.getDataConsumptionFlow().stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                initialConsumption
            )
        )

        // Yields null while the consumption has no lastUpdated time, so no update line is shown
        // for the placeholder.
        val lastUpdated = FlowUtils.derivedStateFlow({ consumption: DataConsumption? ->
            consumption?.lastUpdated?.let { updatedAt ->
                resources.getString(
                    R.string.data_consumption_last_update,
                    DateFormats.formatDateTime(updatedAt)
                )
            }
        }, dataConsumption)

        val contract = selectedContractRepository.observeContract()

        // Null when no contract is selected or it has no GB+ growth. The text is the complete
        // variant only when nextUpgradeDate is set; otherwise only the remaining amount is shown.
        val gbPlusDescription = FlowUtils.derivedStateFlow({ selected: ContractDetails? ->
            selected?.gbPlusGrowth?.let { gbPlus ->
                // GB+ amounts are given in megabytes
                val remaining = if (gbPlus.yearlyContingentUpgrade == 0L) {
                    "0 GB"
                } else {
                    // A zero upgrade is written out as the literal "0 GB" above instead of going
                    // through the formatter. For example, a value of 5 becomes 5 × 1048576 =
                    // 5242880 bytes here.
                    formatByteSize(ByteSizeFormatter(gbPlus.yearlyContingentUpgrade * 1048576L, false))
                }
                // Unlike the remaining amount, a zero total is not special-cased and goes through
                // the formatter.
                val total = formatByteSize(ByteSizeFormatter(gbPlus.totalContingent * 1048576L, false))
                val validUntil = gbPlus.nextUpgradeDate
                if (validUntil != null) {
                    val expiryDate = DateFormats.formatDate(validUntil)
                    resources.getString(
                        R.string.data_consumption_gbplus_info_complete,
                        remaining,
                        total,
                        expiryDate
                    )
                } else {
                    resources.getString(
                        R.string.data_consumption_gbplus_info_amount,
                        remaining
                    )
                }
            }
        }, contract)

        // final combine
        FlowUtils.combine(
            dataConsumption,
            lastUpdated,
            gbPlusDescription
        ) { dataConsumption, updatedAt, gbPlusDescription ->
            val selectedPass = dataConsumption?.passes?.firstOrNull {
                // The selected pass is the first pass that is not a messaging option. It is null
                // when every pass is a messaging option or there are no passes.
                !it.isMessagingOption
            }

            val passes = dataConsumption?.passes?.map {
                // This is an equals comparison, so any pass equal to the selected one is also
                // treated as selected.
                val isSelected = it == selectedPass
                // This flag is true only for the selected pass, and only when that pass is
                // UNLIMITED; it drives showTextOverGradient.
                val selectedUnlimitedPass = isSelected && selectedPass?.type == DataPassType.UNLIMITED

                DataConsumptionDetailItem(
                    multiCardData = MultiCardData(
                        name = getTitle(it, resources),
                        value = getVolumeDescription(it, resources),
                        description = getLimitText(it),
                        progress = getProgressFraction(it),
                        remaining = getPassTitle(it, resources),
                        timeRemaining = DataConsumptionFormatter.formatRemainingTime(
                            resources,
                            remainingDays = it.remainingDays,
                            remainingHours = it.remainingHours,
                            remainingMinutes = it.remainingMinutes
                        ),
                        expires = it.formattedLastActiveDayDate,
                        speed = it.estimatedConsumptionDescription,
                        gbPlusInfo = when {
                            // The branch order matters. For the selected pass, the consumption
                            // subtitle takes precedence, even over the GB+ text on an INCLUSIVE
                            // pass.
                            isSelected && dataConsumption.subtitle != null -> {
                                dataConsumption.subtitle
                            }

                            // The GB+ text is attached to every INCLUSIVE pass that does not
                            // already show the subtitle.
                            it.type == DataPassType.INCLUSIVE && gbPlusDescription != null -> {
                                gbPlusDescription
                            }

                            else -> {
                                null
                            }
                        },
                        updatedAt = updatedAt,
                        updateFailed = dataConsumption.updateFailed
                    ),
                    singleCardData = createPassState(
                        consumption = dataConsumption,
                        progressColor = if (isSelected) {
                            // The selected pass gets the primary color for its bar text; every
                            // other pass gets the secondary color.
                            AppTheme.colors.primary
                        } else {
                            AppTheme.colors.secondary
                        },
                        hasBookableDataPassesOption = dataConsumption.hasBookableDatapasses,
                        isSelectedPass = isSelected,
                        withLowDataWarning = it.lowDataWarning,
                        withSpeedStepDownWarning = it.isSpeedStepDown,
                        showTextOverGradient = selectedUnlimitedPass
                    )
                )
            } ?: emptyList()

            // Without any pass, a single bar without pass details is shown
            val fallbackPasses = passes.ifEmpty {
                // This placeholder is reached when the consumption is null or has no passes.
                // Because multiCardData is null, no pass card is shown, and the bar takes its
                // summary from the whole consumption.
                listOf(
                    DataConsumptionDetailItem(
                        multiCardData = null,
                        singleCardData = createPassState(
                            consumption = dataConsumption,
                            progressColor = AppTheme.colors.primary,
                            hasBookableDataPassesOption = false,
                            isSelectedPass = true,
                            withLowDataWarning = false,
                            withSpeedStepDownWarning = false,
                            showTextOverGradient = selectedPass?.type == DataPassType.UNLIMITED
                        )
                    )
                )
            }

            // The items list is never empty, because either the pass items or the single fallback
            // item is used.
            DataConsumptionDetailUiState(
                items = fallbackPasses
            )
        }
    }

    /**
     * Builds the bar state for one item. The pass-specific inputs arrive as flags, and the
     * consumption summary is computed here.
     */
    private fun createPassState(
        consumption: DataConsumption?,
        progressColor: Color,
        hasBookableDataPassesOption: Boolean,
        isSelectedPass: Boolean,
        withLowDataWarning: Boolean,
        withSpeedStepDownWarning: Boolean,
        showTextOverGradient: Boolean
    ): SingleCardData {
        // With a null consumption, the summary is null as well. The other fields are still filled
        // in from the given arguments.
        val summary = if (consumption != null) DataConsumptionConverter.toSummary(consumption) else null
        val textStyles = AppTheme.typography
        // Both bar text styles take the progress color on top of the theme's styles
        val consumedBarStyle = textStyles.body.copy(color = progressColor)
        val remainingBarStyle = textStyles.caption.copy(color = progressColor)
        return SingleCardData(
            consumedBarStyle,
            remainingBarStyle,
            hasBookableDataPassesOption,
            summary,
            isSelectedPass,
            withLowDataWarning,
            withSpeedStepDownWarning,
            showTextOverGradient
        )
    }

    /**
     * Expected to be called each time the screen resumes. The contract id is read at call time, so
     * a contract switch between resumes is honoured.
     */
    fun onResume() {
        // The fetch runs in viewModelScope, so it is cancelled once the view model is cleared.
        // This call does not use its result directly.
        viewModelScope.launch {
            dataConsumptionRepository.fetchDataConsumption(selectedContractRepository.storage.getSelectedContractId())
        }
    }
}
