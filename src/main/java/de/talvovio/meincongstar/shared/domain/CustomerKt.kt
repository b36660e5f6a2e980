/*
 * Formats a Customer as three lines: name, street line, then zip and city.
 */
package de.talvovio.meincongstar.shared.domain

fun Customer.toAddressValidation(): String {
    return "$firstName $lastName \n" +
            "${postalAddress.street} ${postalAddress.houseNumber}\n" +
            "${postalAddress.zip} ${postalAddress.city}"
}
