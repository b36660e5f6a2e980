package de.talvovio.meincongstar.features.consumption.data

import android.content.res.Resources
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.domain.DataPassType
import de.talvovio.meincongstar.core.models.consumption.data.DataConsumption
import de.talvovio.meincongstar.core.models.consumption.data.DataConsumptionRepository
import de.talvovio.meincongstar.core.models.consumption.data.DataConsumptionUpdateState
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.util.DerivedStateFlow
import de.talvovio.meincongstar.core.util.FlowUtils
import kotlinx.coroutines.flow.g
import obfuscated.AppTheme
import obfuscated.BaseViewModel
import obfuscated.ByteCountFormat
import obfuscated.Contract
import obfuscated.DataConsumptionConverter
import obfuscated.DataConsumptionTitleMapper
import obfuscated.DataConsumptionUiState
import obfuscated.DataPassItem
import obfuscated.DataPassListItem
import obfuscated.DataPassUiState
import obfuscated.DataVolumeFormatter
import obfuscated.DateFormats
import obfuscated.ExternalUrlOpener
import obfuscated.PassTextFormatter
import obfuscated.StateFlows
import obfuscated.ThemeTextStyles
import obfuscated.ViewModelInject
import obfuscated.ViewModelScopes
import obfuscated.formattedTimeRemaining

class DataConsumptionDetailViewModel @ViewModelInject constructor(
    private val resources: Resources,
    private val selectedContractRepository: SelectedContractRepository,
    private val dataConsumptionRepository: DataConsumptionRepository,
    private val dataConsumptionTitleMapper: DataConsumptionTitleMapper,
    private val externalUrls: ExternalUrlOpener,
    private val navController: NavController,
) : BaseViewModel() {

    val uiState: DerivedStateFlow<DataConsumptionUiState> = run {
        // base flows
        // Orchestrate multiple reactive data sources into a unified UI state.
        // We transform the remote data consumption flow into a derived state.
        val initialConsumption = DataConsumption(
            selectedContractRepository.selectedContractId.current(),
            updateState = DataConsumptionUpdateState.LOADING_INITIALLY
        )
        // The repository flow starts from a loading state for the current contract, so subscribers
        // get a value before the first emission.
        val dataConsumption = FlowUtils.derivedStateFlow(
            { data: DataConsumption ->
                dataConsumptionTitleMapper.map(data, withWideSpaces = false)
            },
            StateFlows.stateIn(
                dataConsumptionRepository.dataConsumptionFlow,
                ViewModelScopes.viewModelScope(this),
                g.a.b,
                initialConsumption
            )
        )

        // Null when nothing is loaded or no update time exists, which hides the last-update text.
        val lastUpdated = FlowUtils.derivedStateFlow({ consumption: DataConsumption? ->
            consumption?.lastUpdated?.let { updatedAt ->
                resources.getString(
                    R.string.data_consumption_last_update,
                    DateFormats.formatDateTime(updatedAt)
                )
            }
        }, dataConsumption)

        val contract = selectedContractRepository.contract()

        // Emits null when no contract or no GB+ is present, which drops the GB+ line from every
        // pass.
        val gbPlusDescription = FlowUtils.derivedStateFlow({ selected: Contract? ->
            selected?.gbPlus?.let { gbPlus ->
                // GB+ amounts are given in megabytes
                val remaining = if (gbPlus.amount == 0L) {
                    "0 GB"
                } else {
                    // The amount is in megabytes, so 1048576 converts it to bytes; 2 MB becomes
                    // 2097152 bytes.
                    DataVolumeFormatter.format(ByteCountFormat(12, gbPlus.amount * 1048576L, 0L, false, 0))
                }
                // The total is converted from megabytes like the remaining amount, but has no zero
                // special case.
                val total = DataVolumeFormatter.format(ByteCountFormat(12, gbPlus.totalAmount * 1048576L, 0L, false, 0))
                val validUntil = gbPlus.validUntil
                // Without an expiry date only the remaining amount is shown, not the total.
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
                // Messaging options are never selected; the first non-messaging pass becomes the
                // selected one, or none if all are messaging options.
                !it.isMessagingOption
            }

            val passes = dataConsumption?.passes?.map {
                // Equality, not identity, decides selection, so equal passes would all count as
                // selected.
                val isSelected = it == selectedPass
                // Only the selected pass can draw its text over the gradient, and only when it is
                // unlimited.
                val selectedUnlimitedPass = isSelected && selectedPass?.type == DataPassType.UNLIMITED

                DataPassListItem(
                    item = DataPassItem(
                        name = PassTextFormatter.name(it, resources),
                        value = PassTextFormatter.volume(it, resources),
                        description = PassTextFormatter.subtitle(it),
                        progress = PassTextFormatter.progress(it),
                        remaining = PassTextFormatter.remaining(it, resources),
                        timeRemaining = resources.formattedTimeRemaining(
                            remainingDays = it.remainingDays,
                            remainingHours = it.remainingHours,
                            remainingMinutes = it.remainingMinutes
                        ),
                        expires = it.formattedExpiryDate,
                        speed = it.estimatedConsumptionDescription,
                        gbPlusInfo = when {
                            // The consumption subtitle wins over the GB+ text, and only for the
                            // selected pass.
                            isSelected && dataConsumption.subtitle != null -> {
                                dataConsumption.subtitle
                            }

                            // Non-selected inclusive passes fall back to the GB+ description when
                            // one exists.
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
                    state = createPassState(
                        consumption = dataConsumption,
                        progressColor = if (isSelected) {
                            // The selected pass takes the primary color and all others the
                            // secondary, so one bar stands out.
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
                // An empty or null pass list still yields one selected bar with no item, so the
                // screen never renders without a bar.
                listOf(
                    DataPassListItem(
                        item = null,
                        state = createPassState(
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

            DataConsumptionUiState(
                passes = fallbackPasses
            )
        }
    }

    private fun createPassState(
        consumption: DataConsumption?,
        progressColor: Long,
        hasBookableDataPassesOption: Boolean,
        isSelectedPass: Boolean,
        withLowDataWarning: Boolean,
        withSpeedStepDownWarning: Boolean,
        showTextOverGradient: Boolean
    ): DataPassUiState {
        // The summary is null when no consumption is available.
        val summary = if (consumption != null) DataConsumptionConverter.toSummary(consumption) else null
        val textStyles = ThemeTextStyles.current
        // Both bar text styles take the progress color on top of the theme's styles
        val consumedBarStyle = textStyles.body.copy(color = progressColor)
        // Same as the consumed style but built on the caption style instead of body.
        val remainingBarStyle = textStyles.caption.copy(color = progressColor)
        return DataPassUiState(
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
}
