/*
 * Holds an optional message string for a legipin change result; null allowed.
 */
package de.talvovio.meincongstar.features.legipin.mars

data class LegiPinChangeResponse(val message: String?)
