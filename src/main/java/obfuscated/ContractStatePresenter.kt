/*
 * Renders the SMS part of a contract's balance into the consumption state inherited from
 * DataConsumptionViewModel. applyState is the entry point. It first leaves early for prepaid
 * pay-per-unit contracts and for balances not dated in the current month. Otherwise it fills
 * valueText and dateInformation, then passes the sent count to showFlatrateConsumption or
 * showContingentConsumption by tariff type. Both render methods write consumption and end by
 * setting errorHintState from the update-failed and connection flags; only the contingent one also
 * writes description.
 */
package obfuscated

import android.content.res.Resources

import de.talvovio.meincongstar.R

import java.time.Clock
import java.time.YearMonth
import java.time.ZonedDateTime

@WR7
@YX7
abstract class ContractStatePresenter @Wg9 constructor(
    selectedContractRepository: ContractRepository,
    private val resources: Resources,
    balanceRepository: BalanceRepository,
    clock: Clock,
    mobileConnection: MobileConnectionMonitor,
    navController: df5,
    skeletonHandler: UiStateHolder,
) : DataConsumptionViewModel(
    selectedContractRepository,
    resources,
    balanceRepository,
    clock,
    mobileConnection,
    navController,
    skeletonHandler
) {
    override val title = resources.getString(R.string.consumption_sms_title)
    override val connectionType = ErrorType.SMS

    override fun applyState(balance: Balance, isConnected: Boolean) {
        // A balance without SMS consumption returns here and leaves every piece of state as it
        // was.
        val dataConsumption = balance.smsConsumption ?: return

        val tariffType = dataConsumption.info?.tariffType
        // A missing amount becomes 0, which rules out both max > 0 branches in
        // showContingentConsumption.
        val amount = dataConsumption.info?.amount ?: 0
        // Month and year are compared, so the same month in a different year is not current.
        val isFromThisMonth = YearMonth.from(dataConsumption.date.withZoneSameInstant(clock.zone)) ==
                YearMonth.from(ZonedDateTime.now(clock))

        // The prepaid pay-per-unit case is tested first, so such a contract never gets the
        // stale-month errorData even when its data is old. Both early exits set errorText to
        // false, while the rendering path below sets it to true.
        when {
            /**
             * Prepaid pay-per-unit tariffs show no SMS balance
             */
            contractType.value == ContractType.PRE_PAID
                    && dataConsumption.info?.tariffType == "PAY_PER_UNIT" -> {
                warning()
                resetState()
                skeletonHandler.errorText.value = false
                return
            }

            /**
             * SMS Balance data is not from this month
             */
            !isFromThisMonth -> {
                warning()
                resetState()
                isVisible.value = false
                // errorData is written only in this branch; the prepaid branch leaves its previous
                // value in place.
                errorData.value =
                    SmsTelephonyConsumptionErrorData(
                        resources.getString(R.string.telephony_sms_consumption_generic_error_title),
                        resources.getString(R.string.telephony_sms_consumption_generic_error_subtitle)
                    )
                skeletonHandler.errorText.value = false
                return
            }

            else -> {}
        }

        skeletonHandler.errorText.value = true
        val isIncluded = dataConsumption.info?.included == true
        val used = dataConsumption.used
        // A null used count makes valueText null, and 0 shows the hyphen string instead of a
        // number; for example, used = 12 gives consumption_sms_value formatted with 12.
        valueText.value = used?.let {
            if (it == 0) {
                resources.getString(R.string.consumption_telephony_estimated_hyphen)
            } else {
                resources.getString(R.string.consumption_sms_value, it)
            }
        }
        dateInformation.value = toDateInformation(balance)
        // A missing error object or a missing flag counts as no failed update.
        val updateFailed = (balance.error?.updateFailed) ?: false

        // Any other tariff type, including null, leaves consumption and errorHintState untouched.
        // Postpaid PAY_PER_UNIT reaches the contingent branch, because only prepaid ones returned
        // above.
        when (tariffType) {
            "FLATRATE" -> showFlatrateConsumption(dataConsumption.sent, updateFailed, isConnected)
            "CONTINGENT", "PAY_PER_UNIT" -> {
                showContingentConsumption(
                    dataConsumption.quota,
                    dataConsumption.sent,
                    amount,
                    isIncluded,
                    updateFailed,
                    isConnected
                )

            }
        }
    }

    /**
     * num is the quota, sent is the sent count and max is the allowance, and the first matching
     * case wins. For example, sent = 30, max = 100, num = null gives progressTitle "70" and
     * progress 0.7; num = 20 gives "20" and 0.2; sent = 150 gives "0" and a progress of -0.5
     * clamped to 0.
     */
    open fun showContingentConsumption(
        num: Int?,
        sent: Int?,
        max: Int,
        isIncluded: Boolean,
        updateFailed: Boolean,
        isConnected: Boolean,
    ) {
        val localizedUnitTitle = resources.getString(R.string.consumption_sms_title)
        val localizedLabel = R.string.consumption_sms_label

        when {
            // When nothing has been sent yet but a positive allowance is included, the bar shows
            // title "0" and progress 0, with the allowance as its label.
            sent == null && max > 0 && isIncluded -> {
                consumption.value = ConsumptionItem(
                    progressTitle = "0",
                    title = localizedUnitTitle,
                    progressLabel = resources.getString(
                        R.string.consumption_sms_value,
                        max
                    ),
                    progress = 0F,
                    labelRes = localizedLabel
                )

                description.value =
                    resources.getString(R.string.consumption_sms_remaining_description_value, max)
            }

            sent != null && max > 0 -> {
                consumption.value = ConsumptionItem(
                    progressTitle = (num?.toString() ?: (max - sent).coerceAtLeast(0).toString()),
                    title = localizedUnitTitle,
                    progress = ((num ?: max - sent) / max.toFloat()).coerceIn(0F, 1F),
                    progressLabel = resources.getString(
                        R.string.consumption_sms_value,
                        sent
                    ),
                    labelRes = localizedLabel
                )

                description.value =
                    resources.getString(R.string.consumption_sms_remaining_description_value, max)
            }

            // Without a positive max, only the sent count is shown, with a null progress.
            sent != null -> {
                consumption.value = ConsumptionItem(progressTitle = sent.toString(), title = localizedUnitTitle, progress = null)

                description.value = resources.getString(R.string.consumption_sms_sent)
            }

            else -> {
                // This branch is reached when sent is null and there is no included positive
                // allowance.
                skeletonHandler.errorText.value = false
                warning()
                resetState()
            }
        }

        // This runs after every branch above, including the error branch.
        errorHintState.value = errorHint(updateFailed, isConnected)
    }

    /**
     * applyState passes the sent count here. The bar is always full and infinite, and the label
     * text and label resource are both null when no count is given.
     */
    open fun showFlatrateConsumption(used: Int?, updateFailed: Boolean, isConnected: Boolean) {

        consumption.value = ConsumptionItem(
            progressTitle = resources.getString(R.string.consumption_telephony_sms_flat),
            progress = 1F,
            isInfinite = true,
            title = null,
            progressLabel = (used?.let {
                resources.getString(
                    R.string.consumption_sms_value,
                    it
                )
            }),
            labelRes = (used?.let { R.string.consumption_sms_label })
        )

        errorHintState.value = errorHint(updateFailed, isConnected)
    }
}
