package de.talvovio.meincongstar.features.prepaidbalance.mars

import org.threeten.bp.ZonedDateTime

/**
 * Model for a prepaid balance.
 *
 * @param balance The balance amount.
 * @param lastUpdated The date and time when the balance was last updated.
 */
data class PrepaidBalance(
    val balance: Double = 0.0,
    val lastUpdated: ZonedDateTime?,
)
