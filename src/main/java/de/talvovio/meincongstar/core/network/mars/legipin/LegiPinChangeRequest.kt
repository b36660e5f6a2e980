/*
 * Wraps one legiPin string as a request body; equality compares only that value.
 */
package de.talvovio.meincongstar.core.network.mars.legipin

import androidx.annotation.Keep

@Keep
data class LegiPinChangeRequest(val legiPin: String)
