/*
 * A pair of flags named for SMS and telephony, each false unless passed.
 */
package de.talvovio.meincongstar.features.main.mars

data class LimitedContingents(val sms: Boolean = false, val telephony: Boolean = false)
