/*
 * Carries the msisdn and puk strings together as one immutable value.
 */
package de.talvovio.meincongstar.features.activatesim.mars

data class AddContractRequest(
    val msisdn: String,
    val puk: String
)
