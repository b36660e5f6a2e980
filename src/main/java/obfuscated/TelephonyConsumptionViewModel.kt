/*
 * Turns the telephony part of a balance into screen state: consumed text, date information, a
 * volume gauge, a description and a hint. refreshConsumption first drops prepaid pay-per-unit
 * products and balances outside the current month; both of these clear the state and set
 * skeletonHandler.errorText to false. It then fills the shared text and picks the flatrate or
 * volume display from the product type string. The two display methods write volumeState, and each
 * of them then sets hintVisibility from errorHint.
 */
package obfuscated

import android.content.res.Resources
import de.talvovio.meincongstar.R
import java.time.YearMonth
import java.time.ZonedDateTime
import javax.inject.Inject

/**
 * refreshConsumption is final, but subclasses may override the two display methods it calls.
 */
@GeneratedMarker
@DataClassAnnotation
abstract class TelephonyConsumptionViewModel @Inject constructor(
    selectedContractRepository: ContractRepository,
    val resources2: Resources,
    balanceRepository: BalanceRepository,
    clock: SystemClockWrapper,
    mobileConnection: MobileConnectionMonitor,
    navController: NavigationController,
    skeletonHandler: UiStateHolder
) : DataConsumptionViewModel(selectedContractRepository, resources2, balanceRepository, clock, mobileConnection, navController, skeletonHandler) {

    final override val connectionType: ConnectionType = ConnectionType.TELEPHONY

    /**
     * Resolved once at construction, so a later change of configuration does not update the title.
     */
    final override val title: String = resources2.getString(R.string.consumption_telephony_title)

    final override fun refreshConsumption(balance: Balance, consumptionOnly: Boolean) {
        // Nothing is touched when the balance has no telephony part. validUntil is moved into the
        // clock's zone before its month is taken, so the month boundary follows that zone and not
        // the value's own offset.
        val telephonyConsumption = balance.telephonyConsumption ?: return
        // Month and year are compared, so the same month in another year is not current.
        val isCurrentMonth = YearMonth.from(telephonyConsumption.validUntil.withZoneSameInstant(clock.zone)) == YearMonth.from(ZonedDateTime.now(clock))
        // Uses the current value of productTypeFlow, so a product type that arrives later does not
        // re-run this check.
        val isPrePaidPayPerUnit = productTypeFlow.value == ProductType.PRE_PAID && telephonyConsumption.product?.productType == "PAY_PER_UNIT"

        // Unlike the stale-month branch below, this one sets no error state and leaves
        // consumptionAvailable as it is.
        if (isPrePaidPayPerUnit) {
            clearConsumption()
            resetState()
            skeletonHandler.errorText.value = false
            return
        }

        if (!isCurrentMonth) {
            clearConsumption()
            resetState()
            consumptionAvailable.value = false
            errorState.value = ErrorState(
                title = resources2.getString(R.string.telephony_sms_consumption_generic_error_title),
                subtitle = resources2.getString(R.string.telephony_sms_consumption_generic_error_subtitle)
            )
            skeletonHandler.errorText.value = false
            return
        }

        // From here on, errorText is true; both early returns above set it to false.
        skeletonHandler.errorText.value = true
        // A consumed value that converts to 0 shows the estimated hyphen text, and a null one
        // leaves consumedText null.
        consumedText.value = telephonyConsumption.consumed?.toInt()?.let {
            if (it == 0) {
                resources2.getString(R.string.consumption_telephony_estimated_hyphen)
            } else {
                resources2.getString(R.string.consumption_telephony_value, it)
            }
        }
        dateInformation.value = toDateInformation(balance)
        val product = telephonyConsumption.product
        val isProvisional = product?.isProvisional == true
        val notificationCount = product?.notificationCount ?: 0
        // A contract counts as locked only when the balance has an error whose isActive is true.
        val isContractLocked = balance.error?.isActive == true

        // Any other type, or a null product, updates no gauge, while the consumed text and the
        // date set above stay in place.
        when (product?.productType) {
            "FLATRATE" -> showFlatrateConsumption(telephonyConsumption.limit, isContractLocked, consumptionOnly)
            "CONTINGENT", "PAY_PER_UNIT" -> showVolumeConsumption(telephonyConsumption.total, telephonyConsumption.limit, notificationCount, isProvisional, isContractLocked, consumptionOnly)
        }
    }

    /**
     * Callers must pass a non-null notificationCount on both the provisional path and the limited
     * path; refreshConsumption defaults it to 0.
     */
    open fun showVolumeConsumption(total: Int?, limit: Int?, notificationCount: Int?, isProvisional: Boolean, isContractLocked: Boolean, consumptionOnly: Boolean) {
        val resources = resources2
        if (isProvisional) {
            // Shows the limit when there is one and falls back to notificationCount otherwise.
            val deductibleResult = if (limit != null) resources.getString(R.string.consumption_telephony_value, limit) else resources.getString(R.string.consumption_telephony_value, notificationCount)

            volumeState.value = VolumeState(
                lastValue = "0",
                unit = resources.getString(R.string.consumption_telephony_volume_unit),
                percent = 0.0f,
                isCalculated = false,
                deductibleResult = deductibleResult,
                label = R.string.consumption_telephony_label
            )

            description.value = if (notificationCount!! > 0) {
                resources.getString(R.string.consumption_telephony_remaining_description_value, notificationCount)
            } else {
                resources.getString(R.string.consumption_telephony_sms_remaining_description)
            }
        } else {
            // A non-provisional product without a limit is cleared the same way as prepaid
            // pay-per-unit, yet the hint below is still set.
            if (limit == null) {
                clearConsumption()
                resetState()
                skeletonHandler.errorText.value = false
            } else {
                if (notificationCount!! > 0) {
                    // Without a total, the shown value is notificationCount minus limit, floored
                    // at 0; with notificationCount 100 and limit 30 it is "70".
                    val lastValue = total?.toString() ?: (notificationCount - limit).coerceAtLeast(0).toString()
                    val unit = resources.getString(R.string.consumption_telephony_volume_unit)
                    // The same value over notificationCount: 70 over 100 gives 0.7, while a total
                    // of 120 gives 1.2, which the next line clamps to 1.0.
                    val percent = (total ?: (notificationCount - limit)).toFloat() / notificationCount
                    val percentClamped = percent.coerceIn(0.0f, 1.0f)

                    volumeState.value = VolumeState(
                        lastValue = lastValue,
                        unit = unit,
                        percent = percentClamped,
                        isCalculated = false,
                        deductibleResult = resources.getString(R.string.consumption_telephony_value, limit),
                        label = R.string.consumption_telephony_label
                    )

                    description.value = resources.getString(R.string.consumption_telephony_remaining_description_value, notificationCount)
                } else {
                    val unit = resources.getString(R.string.consumption_telephony_volume_unit)

                    // With no notificationCount above 0, the limit itself is shown and percent is
                    // null, so no share is given.
                    volumeState.value = VolumeState(lastValue = limit.toString(), unit = unit, percent = null)
                    description.value = resources.getString(R.string.consumption_telephony_used_description)
                }
            }
        }

        // Runs on every branch, including the cleared one without a limit.
        hintVisibility.value = errorHint(isContractLocked, consumptionOnly)
    }

    open fun showFlatrateConsumption(limit: Int?, isProvisional: Boolean, isContractLocked: Boolean) {
        val resources = resources2

        // A flatrate always shows a full gauge with the flat text; deductibleResult and the label
        // are set only when a limit exists.
        volumeState.value = VolumeState(
            lastValue = resources.getString(R.string.consumption_telephony_sms_flat),
            unit = null,
            percent = 1f,
            isCalculated = true,
            deductibleResult = limit?.let {
                resources.getString(R.string.consumption_telephony_value, limit)
            },
            label = limit?.let {
                R.string.consumption_telephony_label
            }
        )

        // refreshConsumption passes isContractLocked as the second argument and consumptionOnly as
        // the third, so those values reach errorHint.
        hintVisibility.value = errorHint(isProvisional, isContractLocked)
    }
}
