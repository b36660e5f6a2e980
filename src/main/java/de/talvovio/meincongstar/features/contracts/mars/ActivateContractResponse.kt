package de.talvovio.meincongstar.features.contracts.mars

/**
 * Empty body; only a successful response matters to callers, no fields are read from it.
 */
class ActivateContractResponse {
    // Carries no data
}
