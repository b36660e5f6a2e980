package de.talvovio.meincongstar.features.contracts

/**
 * A contract of the list as the contracts screen tracks it: its tariff's name and its status.
 */
data class ContractItem(val tariffName: String, val status: String)
