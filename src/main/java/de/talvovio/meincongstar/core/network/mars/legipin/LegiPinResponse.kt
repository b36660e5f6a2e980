/*
 * Holds one legiPin string; data class equality compares only that value.
 */
package de.talvovio.meincongstar.core.network.mars.legipin

import androidx.annotation.Keep

@Keep
data class LegiPinResponse(val legiPin: String)
