/*
 * Carries SMS usage, its update time and an optional contingent.
 */
package de.talvovio.meincongstar.features.consumption.mars

import org.threeten.bp.ZonedDateTime

data class SmsConsumption(
    var lastUpdated: ZonedDateTime,
    val estimated: Int = 0,
    val used: Int? = null,
    val contingent: Contingent?
) {
    /**
     * False when the contingent or its type is null; it matches the enum name exactly.
     */
    val isPayPerUnit: Boolean
        get() = contingent?.type == ContingentType.PAY_PER_UNIT.name
}
