/*
 * Carries one non-null legipin string as an immutable data-class value.
 */
package de.talvovio.meincongstar.features.legipin.mars

data class LegiPinResponse(val legipin: String)
