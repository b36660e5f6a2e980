/*
 * Holds an optional msisdn and ContractType; both default to null when absent.
 */
package de.talvovio.meincongstar.features.consumption.data.mars

import de.talvovio.meincongstar.features.contracts.mars.ContractType

data class Customer(
    val msisdn: String? = null,
    val contractType: ContractType? = null
)
