package de.talvovio.meincongstar.shared.util

import android.content.res.Resources
import obfuscated.Customer

/**
 * Texts built from the customer's data, as the older screens' headlines show them.
 */
object StringFormatter {

    /** The customer's name: first and last name, those that are known. */
    fun format(resources: Resources, customer: Customer): String =
        listOfNotNull(customer.firstName, customer.lastName).joinToString(" ")
}
