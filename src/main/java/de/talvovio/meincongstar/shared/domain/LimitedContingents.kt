/*
 * Holds SMS and telephony flags, both false unless set.
 */
package de.talvovio.meincongstar.shared.domain

data class LimitedContingents(
    val sms: Boolean = false,
    val telephony: Boolean = false,
)
