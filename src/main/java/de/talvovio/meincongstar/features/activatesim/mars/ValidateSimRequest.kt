/*
 * Immutable pair of msisdn and puk strings, compared and hashed by value.
 */
package de.talvovio.meincongstar.features.activatesim.mars

data class ValidateSimRequest(val msisdn: String, val puk: String)
