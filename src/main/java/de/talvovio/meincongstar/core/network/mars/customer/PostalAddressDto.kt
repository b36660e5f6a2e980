/*
 * Holds a postal address as four nullable strings, none validated, each defaulting to null.
 */
package de.talvovio.meincongstar.core.network.mars.customer

import androidx.annotation.Keep

@Keep
data class PostalAddressDto(
    val street: String? = null,
    val houseNumber: String? = null,
    val city: String? = null,
    val zip: String? = null
)
