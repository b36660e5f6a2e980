/*
 * Holds a postal address whose four fields are nullable and default to null, so any of them can be
 * omitted.
 */
package de.talvovio.meincongstar.features.main.mars

data class PostalAddressDto(
    val street: String? = null,
    val houseNumber: String? = null,
    val city: String? = null,
    val zip: String? = null
)
