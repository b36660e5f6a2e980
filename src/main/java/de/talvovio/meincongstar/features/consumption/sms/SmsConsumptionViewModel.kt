/*
 * Turns the SMS part of a balance response into card texts, a usage bar and a background colour
 * for the SMS consumption card. The base view model calls onConsumptionLoaded with each loaded
 * resource. That method drops stale, disallowed and prepaid pay-per-unit data, then picks one
 * display case from whether a used count exists and from the contingent type. showUsageInfo
 * finally fills the title, the hint and the last-usage text. The icon follows the seasonal flag
 * from the base class.
 */
package de.talvovio.meincongstar.features.consumption.sms

import android.content.res.Resources

import androidx.lifecycle.LiveData

import de.talvovio.injection.ViewModelInject
import de.talvovio.livedata.map
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.consumption.BalanceConsumptionViewModel
import de.talvovio.meincongstar.features.consumption.mars.isAllowed
import de.talvovio.meincongstar.features.contracts.ContractModel
import de.talvovio.meincongstar.features.contracts.mars.ContractType
import de.talvovio.meincongstar.features.snow.XmasTimeModel
import de.talvovio.meincongstar.shared.model.BalanceModel
import de.talvovio.meincongstar.shared.model.Resource
import de.talvovio.meincongstar.shared.util.Clock
import de.talvovio.meincongstar.shared.util.DateFormatter

import balance.BalanceResponse

import org.threeten.bp.ZonedDateTime

class SmsConsumptionViewModel @ViewModelInject constructor(
    resources: Resources,
    balanceModel: BalanceModel,
    contractModel: ContractModel,
    clock: Clock,
    xmasTimeModel: XmasTimeModel
) : BalanceConsumptionViewModel(
    resources,
    balanceModel,
    contractModel,
    clock,
    xmasTimeModel
) {
    /**
     * Switches to the festive icon whenever isXmasTime emits true.
     */
    private val icon: LiveData<Int> = isXmasTime.map {
        if (it) R.drawable.ic_consumption_sms_xmas else R.drawable.ic_consumption_sms
    }
    private val titleRes = R.string.consumption_sms_title

    override fun onConsumptionLoaded(resource: Resource<BalanceResponse>?) {
        // The footer label is set before any early return, so it appears even when the rest of the
        // card stays unset.
        footerText.value = resources.getString(R.string.consumption_sms_label)
        val balance = resource?.data
        val unwrappedConsumption = balance?.sms ?: return
        val mobileContingentType = unwrappedConsumption.contingent?.type

        loading.value = contractType == ContractType.PRE_PAID && mobileContingentType == SMS_CONTINGENT_TYPE_FLATRATE

        // A missing contingent counts as zero included messages, which rules out the contingent
        // and used-up cases below.
        val mobileContingentIncluded = unwrappedConsumption.contingent?.included ?: 0
        // Compares calendar days in the clock's zone: with a UTC+1 zone, an update at 23:30 UTC
        // falls on the next local day, so it counts as current only if now is also on that day.
        val dataIsUpToDate = unwrappedConsumption.lastUpdated.withZoneSameInstant(clock.zone).toLocalDate() ==
                ZonedDateTime.now(clock).toLocalDate()
        val mobileContingentUsed = unwrappedConsumption.used
        val isPayPerUnit = contractType == ContractType.PRE_PAID && unwrappedConsumption.isPayPerUnit
        val isAllowed = unwrappedConsumption.isAllowed()

        // Stale, disallowed or prepaid pay-per-unit data leaves the card with only the footer set.
        if (!isAllowed || !dataIsUpToDate || isPayPerUnit)
            return

        val isExhausted = unwrappedConsumption.contingent?.exhausted ?: false

        backgroundColor.value = R.color.on_background

        // With no used count, flatrates show a plain text and stop. An exhausted contingent of,
        // say, 100 shows the used-up footer and a full bar of 100 of 100. Any other case stops
        // here.
        if (mobileContingentUsed == null) {
            if (mobileContingentType == SMS_CONTINGENT_TYPE_FLATRATE) {
                detailText.value = formatText(R.string.consumption_sms_flat_rate_without_used_value)
                return
            } else {
                if (mobileContingentIncluded > 0 && isExhausted) {
                    footerText.value = resources.getString(R.string.consumption_sms_used_up)
                    detailText.value = ""
                    updateUsage(mobileContingentIncluded, mobileContingentIncluded)
                } else {
                    return
                }
            }
        } else if (mobileContingentType == SMS_CONTINGENT_TYPE_CONTINGENT &&
            mobileContingentIncluded > 0
        ) {
            detailText.value = formatText(
                R.string.consumption_sms_volume,
                mobileContingentUsed,
                mobileContingentIncluded
            )
            updateUsage(mobileContingentUsed, mobileContingentIncluded)

            // For example 120 of 100 used turns the background to the limit colour, while 99 of
            // 100 keeps the default.
            if (mobileContingentUsed >= mobileContingentIncluded) {
                backgroundColor.value = R.color.limit_exceeded
            }
        } else if (mobileContingentType == SMS_CONTINGENT_TYPE_FLATRATE) {
            detailText.value = formatText(R.string.consumption_sms_flat_rate_with_used_value, mobileContingentUsed)
        } else {
            detailText.value = formatText(R.string.consumption_sms_usage, mobileContingentUsed)
        }
        showUsageInfo(
            mobileContingentUsed,
            unwrappedConsumption.lastUpdated,
            unwrappedConsumption.estimated,
            isExhausted
        )
    }

    private fun showUsageInfo(
        sentSms: Int?,
        lastUsage: ZonedDateTime,
        estimatedUsage: Int,
        exhausted: Boolean
    ) {
        // The no-usage hint appears only when nothing was sent, a null count counting as zero, and
        // the contingent is not exhausted; an exhausted contingent with a null count therefore
        // shows the last-usage line.
        val showInitialHint = (sentSms ?: 0) <= 0 && !exhausted
        if (contractType == ContractType.POST_PAID) {
            title.value = formatText(R.string.consumption_sms_estimated_usage_postpaid, estimatedUsage)
        }
        setValueTextFromResource(if (showInitialHint) R.string.consumption_without_usage_info_text else R.string.consumption_with_usage_info_text)
        if (!showInitialHint) {
            remainingText.value = formatText(R.string.consumption_last_usage, DateFormatter.format(lastUsage))
        }
    }

    override val iconResId = icon
    override val layoutResId = titleRes

    companion object {
        private const val SMS_CONTINGENT_TYPE_CONTINGENT = "CONTINGENT"
        private const val SMS_CONTINGENT_TYPE_FLATRATE = "FLATRATE"
    }
}
