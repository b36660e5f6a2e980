/*
 * Postal address whose parts are all optional and default to null.
 */
package de.talvovio.meincongstar.shared.domain

data class PostalAddress(
    val street: String? = null,
    val houseNumber: String? = null,
    val city: String? = null,
    val zip: String? = null,
)
