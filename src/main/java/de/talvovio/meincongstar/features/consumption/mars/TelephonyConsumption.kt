/*
 * Carries call usage with separate landline and mobile contingents and an update time.
 */
package de.talvovio.meincongstar.features.consumption.mars

import org.threeten.bp.ZonedDateTime

data class TelephonyConsumption(
    var lastUpdated: ZonedDateTime,
    var landlineContingent: Contingent? = null,
    var mobileContingent: Contingent?,
    val estimated: Int? = null,
    val used: Int? = null
) {
    /**
     * True if either contingent's type equals the PAY_PER_UNIT name; a null contingent simply
     * counts as not matching.
     */
    val isPayPerUnit: Boolean
        get() = landlineContingent?.type == ContingentType.PAY_PER_UNIT.name
                || mobileContingent?.type == ContingentType.PAY_PER_UNIT.name
}
