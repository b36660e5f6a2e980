/*
 * Carries one legipin string as an immutable value for a change request.
 */
package de.talvovio.meincongstar.features.legipin.mars

data class LegiPinChangeRequest(val legipin: String)
