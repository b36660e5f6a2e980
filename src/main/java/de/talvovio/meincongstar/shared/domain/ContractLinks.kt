package de.talvovio.meincongstar.shared.domain

/**
 * Every link defaults to null, so any subset may be absent; the default flag means no web token is
 * required.
 */
data class ContractLinks(
    val mgm: ContractLink? = null,
    val orderStatus: ContractLink? = null,
    val unlockSimCard: ContractLink? = null
) {

    /**
     * A link inside a talvovio contract.
     */
    data class ContractLink(
        /** The url to be called. */
        val url: String? = null,
        /** Whether a web token is required to call the url. */
        val requiresWebtoken: Boolean = false,
    )
}
