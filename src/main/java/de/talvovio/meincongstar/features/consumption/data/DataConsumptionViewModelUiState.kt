/*
 * Maps a loading flag, a refreshing flag and an optional consumption snapshot into a
 * DataConsumptionUIState, acting as a three-argument function. It picks the first non-messaging
 * pass and formats its texts with the view model's resources. The details block is built from
 * theme typography and the pass flags. A null consumption gives null data and every flag false.
 */
package de.talvovio.meincongstar.features.consumption.data

import de.talvovio.meincongstar.core.domain.DataPassType
import de.talvovio.meincongstar.core.models.consumption.data.DataConsumption
import obfuscated.AppTheme
import obfuscated.ColorScheme
import obfuscated.ConsumptionMapper
import obfuscated.DataConsumptionState
import obfuscated.DataPassDetails
import obfuscated.DataPassUIState
import obfuscated.Function3
import obfuscated.PassTextFormatter
import obfuscated.formatRemaining

/**
 * Holds the view model only to reach its resources.
 */
private class DataConsumptionViewModelUiState(private val model: DataConsumptionViewModel) :
    Function3<Boolean, Boolean, DataConsumption?, DataConsumptionUIState> {

    override fun invoke(
        isLoading: Boolean, isRefreshing: Boolean, consumption: DataConsumption?
    ): DataConsumptionUIState {
        // Null when consumption or its passes are null, or when every pass is a messaging option.
        val mainPass = consumption?.passes?.firstOrNull { !it.isMessagingOption }

        val data: DataPassUIState? = mainPass?.let {
            DataPassUIState(
                title = PassTextFormatter.title(it, model.resources),
                subtitle = PassTextFormatter.subtitle(it, model.resources),
                unit = PassTextFormatter.unit(it),
                progress = PassTextFormatter.progress(it),
                usage = PassTextFormatter.usage(it, model.resources),
                remaining = formatRemaining(
                    model.resources, it.remainingDays, it.remainingHours, it.remainingMinutes
                ),
                footer = consumption?.subtitle,
                updateFailed = consumption?.updateFailed == true
            )
        }

        // hasDataPasses needs a non-empty list and a main pass. For example, a list holding only
        // messaging options gives a null mainPass; null == false is false, so hasDataPasses is
        // false.
        return DataConsumptionUIState(
            dataPass = DataConsumptionState(
                data = data,
                details = DataPassDetails(
                    AppTheme.typography.headline3.copy(color = ColorScheme.colorScheme.onBackground),
                    AppTheme.typography.text1.copy(color = ColorScheme.colorScheme.onBackground),
                    hasBookableDataPass = consumption?.hasBookableDatapasses == true,
                    dataUsage = consumption?.let { ConsumptionMapper.toDataUsage(it) },
                    canDisplayUsage = true,
                    showWarning = mainPass?.lowDataWarning == true,
                    showWarningDecreasedBandwith = mainPass?.isSpeedStepDown == true,
                    isUnlimited = mainPass?.type == DataPassType.UNLIMITED,
                ),
            ),
            isLoading = isLoading,
            isRefreshing = isRefreshing,
            hasDataPasses = consumption?.passes?.isNotEmpty() == true && mainPass?.isMessagingOption == false
        )
    }

}
