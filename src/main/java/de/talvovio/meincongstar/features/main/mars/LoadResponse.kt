package de.talvovio.meincongstar.features.main.mars

/**
 * The contract defaults to null, so an empty response still builds an instance.
 */
data class LoadResponse(
    val contract: ContractDto? = null
)
