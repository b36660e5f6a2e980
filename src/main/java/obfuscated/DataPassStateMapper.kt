/*
 * Builds the data-consumption UI state from two visibility flags and an optional consumption. The
 * first non-messaging pass feeds both the card and the info flags, and the formatting uses the
 * view model's resources.
 */
package obfuscated

import android.content.res.Resources
import de.talvovio.meincongstar.core.models.consumption.data.DataConsumption

/**
 * Works as a bound function reference whose receiver must be a DataConsumptionViewModel2.
 */
internal class DataPassStateMapper(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceBase(arity, receiver, owner, name, signature, flags),
        Function3<
            Boolean,
            Boolean,
            DataConsumption?,
            DataConsumptionUIState,
            > {
    override fun invoke(
        showCard: Boolean,
        showCardSkeletonState: Boolean,
        consumption: DataConsumption?,
    ): DataConsumptionUIState {
        // The cast throws if the receiver is any other type.
        val thisRef = this.receiver as DataConsumptionViewModel2
        // This is null when consumption or its passes are null, or when every pass is a messaging
        // option.
        val mainPass = consumption
            ?.passes
            ?.firstOrNull { !it.isMessagingOption }

        // With no main pass the card is null. Inside the let, consumption is already known to be
        // non-null.
        val card =
            mainPass?.let { pass ->
                val resources: Resources = thisRef.resources
                // hintIsError is true only when updateFailed is exactly true, so a null value
                // counts as false.
                DataConsumptionCardState(
                    initialTitle = DataConsumptionFormatter.getTitle(pass, resources),
                    initialRemainingValue =
                        DataConsumptionFormatter.getPassTitle(pass, resources),
                    initialRemainingValueUnit = DataConsumptionFormatter.getLimitText(pass),
                    initialRemainingRatio = DataConsumptionFormatter.getProgressFraction(pass),
                    initialVolumeDescription = DataConsumptionFormatter.getVolumeDescription(pass, resources),
                    initialRemainingTimeValue =
                        RemainingTimeFormatter.formatRemainingTime(
                            thisRef.resources,
                            pass.remainingDays,
                            pass.remainingHours,
                            pass.remainingMinutes,
                        ),
                    initialLastActiveDayDisplayValue = consumption?.subtitle,
                    hintIsError = consumption?.updateFailed == true,
                )
            }

        // This is false for a null consumption, null passes or an empty list.
        val isAvailablePassInTariff = !consumption?.passes.isNullOrEmpty()
        // A non-null mainPass implies a non-empty list and a non-messaging pass, so this comes
        // down to mainPass != null.
        var showInfoBottomSheet = isAvailablePassInTariff && mainPass != null && !mainPass.isMessagingOption

        // For a null consumption, augmentedPasses is null and every boolean derived from it is
        // false. availablePassInTariff is true only when the main pass type is UNLIMITED.
        return DataConsumptionUIState(
            DataConsumptionContent(
                card,
                DataConsumptionInfoState(
                    initialTitle =
                        AppDimens.typography.titleStyle.copy(color = AppColors.palette.contentColor),
                    initialRemainingValue =
                        AppDimens.typography.valueStyle.copy(color = AppColors.palette.contentColor),
                    hasBookableDatapasses = consumption?.hasBookableDatapasses == true,
                    augmentedPasses =
                        consumption
                            ?.let { DataPassesMapper.map(it) },
                    remainingTimeEnabled = true,
                    showRestQualityHint = mainPass?.lowDataWarning == true,
                    showSpeedStepDownNotice = mainPass?.isSpeedStepDown == true,
                    availablePassInTariff = mainPass?.type == PassType.UNLIMITED,
                ),
            ),
            showCard = showCard,
            showCardSkeletonState = showCardSkeletonState,
            showInfoBottomSheet = showInfoBottomSheet,
        )
    }
}
