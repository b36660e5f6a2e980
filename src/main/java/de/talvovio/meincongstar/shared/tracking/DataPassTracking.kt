/*
 * Maps data pass interactions to legacy analytics events through Tracking. Each method picks one
 * LegacyTrackedEvents entry and builds a parameter map keyed by the firebaseName strings of
 * FirebaseAnalyticsDataPassParameterName. The pass type value either comes from the caller as a
 * FirebaseAnalyticsDataPassType or is derived from DataPass.isSpeedOn. Order success, tap order
 * and select events also add the price amount, id or a size and duration description.
 */
package de.talvovio.meincongstar.shared.tracking

import de.talvovio.meincongstar.shared.database.DataPass
import de.talvovio.meincongstar.shared.tracking.FirebaseAnalyticsDataPassParameterName.*

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

import javax.inject.Inject

class DataPassTracking @Inject constructor(private val tracking: Tracking) {

    init {
        (NumberFormat.getNumberInstance(Locale.US) as DecimalFormat).applyPattern("#.00")
    }

    private fun getDataPassTypeName(dataPass: DataPass) = getDataPassType(dataPass).firebaseName
    /**
     * A pass with isSpeedOn set is reported as SPEED_ON; every other pass as DATAPASS.
     */
    private fun getDataPassType(dataPass: DataPass) =
            if (dataPass.isSpeedOn) FirebaseAnalyticsDataPassType.SPEED_ON else FirebaseAnalyticsDataPassType.DATAPASS

    /**
     * Divides bytes by 1024 twice and truncates, so 1,572,864 bytes gives 1.5 and then 1; the
     * duration's formattedValue follows after a colon, as in "1 MB:" plus that text.
     */
    fun describeDataPass(dataPass: DataPass) =
            "${(dataPass.volumeBytes / 1024.0 / 1024.0).toInt()} MB:${dataPass.duration.formattedValue}"


    /**
     * Takes the type directly instead of deriving it from a DataPass, as trackOverview also does.
     */
    fun trackBooking(dataPassType: FirebaseAnalyticsDataPassType) =
            tracking.trackEvent(LegacyTrackedEvents.DATA_OPTION_BOOKING,
                    parameters = mapOf(DATAPASS_TYPE.firebaseName to dataPassType.firebaseName))

    fun trackDetailView(dataPass: DataPass) =
            tracking.trackEvent(LegacyTrackedEvents.DATA_OPTION_DETAILVIEW,
                    parameters = mapOf(DATAPASS_TYPE.firebaseName to getDataPassTypeName(dataPass)))

    fun trackOrderFailed(dataPass: DataPass, errorReason: FirebaseAnalyticsDataPassBookingErrorReason) =
            tracking.trackEvent(LegacyTrackedEvents.DATA_OPTION_ORDER_FAILED,
                    parameters = mapOf(
                            DATAPASS_TYPE.firebaseName to getDataPassTypeName(dataPass),
                            ERROR_REASON.firebaseName to errorReason.firebaseName
                    ))

    /**
     * Sends the raw Double price amount, not a formatted string, along with id and description;
     * trackTapOrder sends the same fields minus the description.
     */
    fun trackOrderSuccess(dataPass: DataPass) =
            tracking.trackEvent(LegacyTrackedEvents.DATA_OPTION_ORDER_SUCCESSFUL,
                    parameters = mapOf(
                            DATAPASS_TYPE.firebaseName to getDataPassTypeName(dataPass),
                            DATAPASS_PRICE.firebaseName to dataPass.price.amount,
                            DATAPASS_ID.firebaseName to dataPass.id,
                            DATAPASS_DESCRIPTION.firebaseName to describeDataPass(dataPass)
                    ))

    fun trackOverview(dataPassType: FirebaseAnalyticsDataPassType) =
            tracking.trackEvent(LegacyTrackedEvents.DATA_OPTION_OVERVIEW,
                    parameters = mapOf(DATAPASS_TYPE.firebaseName to dataPassType.firebaseName))

    fun trackCancelOrder(dataPass: DataPass) =
            tracking.trackEvent(LegacyTrackedEvents.TAP_CANCEL_DATA_OPTION_ORDER,
                    parameters = mapOf(DATAPASS_TYPE.firebaseName to getDataPassTypeName(dataPass)))

    fun trackTapOrder(dataPass: DataPass) =
            tracking.trackEvent(LegacyTrackedEvents.TAP_ORDER_DATA_OPTION,
                    parameters = mapOf(
                            DATAPASS_TYPE.firebaseName to getDataPassTypeName(dataPass),
                            DATAPASS_PRICE.firebaseName to dataPass.price.amount,
                            DATAPASS_ID.firebaseName to dataPass.id
                    ))

    /**
     * Carries description and id but no price.
     */
    fun trackSelect(dataPass: DataPass) =
            tracking.trackEvent(LegacyTrackedEvents.TAP_SELECT_DATA_OPTION,
                    parameters = mapOf(
                            DATAPASS_TYPE.firebaseName to getDataPassTypeName(dataPass),
                            DATAPASS_DESCRIPTION.firebaseName to describeDataPass(dataPass),
                            DATAPASS_ID.firebaseName to dataPass.id
                    ))

    fun trackCharge(dataPass: DataPass) =
            tracking.trackEvent(LegacyTrackedEvents.TAP_TO_CHARGE,
                    parameters = mapOf(DATAPASS_TYPE.firebaseName to getDataPassTypeName(dataPass)))

    /**
     * The only event in this class sent without parameters.
     */
    fun trackTapToOverview() = tracking.trackEvent(LegacyTrackedEvents.TAP_TO_DATA_OPTION_OVERVIEW)

}
