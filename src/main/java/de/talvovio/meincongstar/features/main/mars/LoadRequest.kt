/*
 * Carries one required msisdn string, which has no default value.
 */
package de.talvovio.meincongstar.features.main.mars

data class LoadRequest(
    val msisdn: String
)
