/*
 * Maps the selected contract's details to its id, or to null when there is no contract.
 */
package de.talvovio.meincongstar.features.dashboard

import obfuscated.ContractDetails

internal fun selectedContractId(state: ContractDetails?) = state?.id
