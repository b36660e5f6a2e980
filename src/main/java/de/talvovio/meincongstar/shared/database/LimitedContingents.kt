/*
 * Two flags, for SMS and telephony, both false unless set.
 */
package de.talvovio.meincongstar.shared.database

data class LimitedContingents(
    val sms: Boolean = false,
    val telephony: Boolean = false
)
