package de.talvovio.meincongstar.shared.util

import android.content.res.Resources
import de.talvovio.meincongstar.shared.database.Customer

/** The customer's name as the older forms show it (first and last name, those that are known); empty without a customer. */
fun formatName(resources: Resources, customer: Customer?): String =
    listOfNotNull(customer?.firstName, customer?.lastName).joinToString(" ")
