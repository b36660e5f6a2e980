/*
 * Holds a customer's data as loaded: number, user name, salutation, title, name, email, postal
 * address, two phones and two lock flags. Every field is optional and null by default, except the
 * lock flags, which default to false.
 */
package de.talvovio.meincongstar.shared.domain

import de.talvovio.meincongstar.features.main.mars.Salutation

/**
 * Only salutation is declared var, so it is the one field that can change after construction.
 */
data class CustomerFromLoad(
    val customerNo: String? = null,
    val userName: String? = null,
    var salutation: Salutation? = null,

    val title: String? = null,

    val firstName: String? = null,
    val lastName: String? = null,

    val email: String? = null,

    val street: String? = null,
    val houseNumber: String? = null,
    val city: String? = null,
    val zip: String? = null,

    val landLinePhone: Phone? = null,
    val mobilePhone: Phone? = null,

    val contactDataLocked: Boolean = false,
    val bankDataLocked: Boolean = false
)
