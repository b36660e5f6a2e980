/*
 * Turns the telephony part of a balance response into card texts, a usage bar and a background
 * colour, plus separate mobile and landline minute lines for post-paid contracts. The base view
 * model calls onConsumptionLoaded with each loaded resource. That method drops stale, disallowed
 * and prepaid pay-per-unit data, then chooses a display case from the total used minutes, the
 * mobile contingent type and whether landline calls are a flatrate. showUsageInfo then sets the
 * title, hint and last-usage text, and clearValues resets the two extra lines alongside the base
 * fields.
 */
package de.talvovio.meincongstar.features.consumption.telephony

import android.content.res.Resources

import androidx.lifecycle.LiveData

import de.talvovio.injection.ViewModelInject
import androidx.lifecycle.MutableLiveData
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

class TelephonyConsumptionViewModel @ViewModelInject constructor(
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
     * Post-paid mobile and landline minute texts, set in showUsageInfo and reset to null by
     * clearValues.
     */
    val mobileUsage = MutableLiveData<CharSequence?>(null)
    val landlineUsage = MutableLiveData<CharSequence?>(null)

    private val icon: LiveData<Int> = isXmasTime.map {
        if (it) R.drawable.ic_consumption_telephony_xmas else R.drawable.ic_consumption_telephony
    }
    private val titleRes = R.string.consumption_telephony_title

    override fun onConsumptionLoaded(resource: Resource<BalanceResponse>?) {
        // Set before any early return, so the label shows even when the data is filtered out.
        footerText.value = resources.getString(R.string.consumption_telephony_label)
        val balance = resource?.data
        val unwrappedConsumption = balance?.telephony ?: return
        val mobileContingentType = unwrappedConsumption.mobileContingent?.type

        loading.value = contractType == ContractType.PRE_PAID && mobileContingentType == FLATRATE

        // The data counts as current only if the update's calendar day in the clock's zone equals
        // today's; an update from the previous local day is ignored.
        val dataIsUpToDate = unwrappedConsumption.lastUpdated.withZoneSameInstant(clock.zone).toLocalDate() ==
                ZonedDateTime.now(clock).toLocalDate()
        val isPayPerUnit =
            contractType == ContractType.PRE_PAID && unwrappedConsumption.isPayPerUnit
        val isAllowed = unwrappedConsumption.isAllowed()

        if (!isAllowed || !dataIsUpToDate || isPayPerUnit)
            return

        backgroundColor.value = R.color.on_background
        val landlineContingentType = unwrappedConsumption.landlineContingent?.type
        // Only the mobile contingent decides exhaustion; a missing contingent counts as not
        // exhausted.
        val isExhausted = unwrappedConsumption.mobileContingent?.exhausted ?: false


        var mobileContingentUsed = unwrappedConsumption.mobileContingent?.used
        var landlineContingentUsed = unwrappedConsumption.landlineContingent?.used
        var totalContingentUsed = unwrappedConsumption.used
        // This is zero when there is no mobile contingent, which keeps the contingent and used-up
        // branches from running.
        val mobileContingentIncluded = unwrappedConsumption.mobileContingent?.included ?: 0

        // Without a total, flatrates show a plain text and stop. An exhausted contingent shows a
        // full bar of included against included. Otherwise nothing more is shown.
        if (totalContingentUsed == null) {
            if (mobileContingentType == FLATRATE) {
                detailText.value = formatText(R.string.consumption_telephony_flat_rate_without_usage)
                return
            } else {
                if (mobileContingentIncluded > 0 && isExhausted) {
                    footerText.value = resources.getString(R.string.consumption_telephony_used_up)
                    detailText.value = ""
                    updateUsage(mobileContingentIncluded, mobileContingentIncluded)
                } else {
                    return
                }
            }
        } else if (mobileContingentType == CONTINGENT && mobileContingentIncluded > 0) {
            // With a landline flatrate only the mobile minutes count against the contingent
            val contingentUsed = if (landlineContingentType == FLATRATE) {
                mobileContingentUsed
            } else {
                totalContingentUsed
            } ?: 0
            // Example: 40 mobile and 30 landline minutes, 70 in total, against 60 included gives
            // 40 of 60 with a landline flatrate. Without one it gives 70 of 60 and the limit
            // colour. A missing count shows as 0.
            detailText.value = formatText(
                R.string.consumption_telephony_volume,
                contingentUsed,
                mobileContingentIncluded
            )

            if (contingentUsed >= mobileContingentIncluded) {
                backgroundColor.value = R.color.limit_exceeded
            }

            updateUsage(contingentUsed, mobileContingentIncluded)
        } else if (mobileContingentType == FLATRATE) {
            detailText.value = formatText(
                R.string.consumption_telephony_flat_rate_with_usage,
                totalContingentUsed
            )
        } else {
            // Mobile minutes are shown alone only when landline is a flatrate and a mobile count
            // exists; otherwise the total is shown.
            if (landlineContingentType == FLATRATE && mobileContingentUsed != null) {
                detailText.value = formatText(
                    R.string.consumption_telephony_usage,
                    mobileContingentUsed
                )
            } else {
                detailText.value = formatText(
                    R.string.consumption_telephony_usage,
                    totalContingentUsed
                )
            }
        }
        // Passes the total again as minutesUsed so the hint check sees it alongside the split
        // counts.
        showUsageInfo(
            mobileContingentUsed,
            landlineContingentUsed,
            unwrappedConsumption.lastUpdated,
            unwrappedConsumption.estimated,
            landlineContingentType == FLATRATE,
            unwrappedConsumption.used,
            isExhausted
        )
    }

    private fun showUsageInfo(
        minutesMobileUsed: Int?,
        minutesLandlineUsed: Int?,
        lastUsage: ZonedDateTime,
        estimatedUsage: Int?,
        landlineFlatrate: Boolean,
        minutesUsed: Int?,
        exhausted: Boolean
    ) {
        // Each post-paid line is set only when its count is known, so a missing count keeps the
        // previous text.
        if (contractType == ContractType.POST_PAID) {
            if (minutesMobileUsed != null) {
                mobileUsage.value =
                    formatText(
                        R.string.consumption_telephony_usage_details_postpaid,
                        minutesMobileUsed
                    )
            }
            if (minutesLandlineUsed != null) {
                landlineUsage.value =
                    formatLandlineUsage(minutesLandlineUsed, landlineFlatrate)
            }
            if (estimatedUsage != null) {
                // The estimate reuses the mobile detail string as its format.
                title.value = formatText(R.string.consumption_telephony_usage_details_postpaid, estimatedUsage)
            }
        }
        // The no-usage hint needs the mobile, landline and total counts all null or at most zero,
        // and no exhausted contingent; any positive count switches to the last-usage line.
        val showInitialHint = (minutesMobileUsed ?: 0) <= 0 &&
                (minutesLandlineUsed ?: 0) <= 0 && (minutesUsed ?: 0) <= 0 && !exhausted
        setValueTextFromResource(if (showInitialHint) R.string.consumption_without_usage_info_text else R.string.consumption_with_usage_info_text)
        if (!showInitialHint) {
            remainingText.value = formatText(R.string.consumption_last_usage, DateFormatter.format(lastUsage))
        }
    }

    /**
     * Landline minutes under a flatrate use the flatrate-with-usage wording, otherwise the same
     * post-paid detail wording as mobile minutes.
     */
    private fun formatLandlineUsage(consumption: Int, flatRate: Boolean): CharSequence? {
        if (!flatRate) {
            return formatText(
                R.string.consumption_telephony_usage_details_postpaid,
                consumption
            )
        } else {
            return formatText(
                R.string.consumption_telephony_flat_rate_with_usage,
                consumption
            )
        }
    }

    /**
     * Calls the base reset first, then clears the two telephony-only lines.
     */
    override fun clearValues() {
        super.clearValues()
        mobileUsage.value = null
        landlineUsage.value = null
    }

    override val iconResId = icon
    override val layoutResId = titleRes

    companion object {
        private const val CONTINGENT = "CONTINGENT"
        private const val FLATRATE = "FLATRATE"
    }
}
