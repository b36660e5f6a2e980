/*
 * Wraps the new legipin value as a single-field request payload.
 */
package de.talvovio.meincongstar.features.legipin.mars

data class LegiPinRequest(
        val legipin: String
)
