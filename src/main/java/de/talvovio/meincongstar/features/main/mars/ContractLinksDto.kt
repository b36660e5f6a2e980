/*
 * Optional contract links, each a URL with a requiresWebtoken flag that defaults to false;
 * OrderStatus and Mgm share one shape.
 */
package de.talvovio.meincongstar.features.main.mars

data class ContractLinksDto(
    val mgm: Mgm? = null,
    val orderStatus: OrderStatus? = null,
) {
    data class OrderStatus(
        val url: String? = null,
        val requiresWebtoken: Boolean = false,
    )

    data class Mgm(
        val url: String? = null,
        val requiresWebtoken: Boolean = false,
    )
}
