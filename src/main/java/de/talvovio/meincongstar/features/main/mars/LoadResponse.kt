/*
 * Pairs an optional Contract and Customer, both null when they are not supplied.
 */
package de.talvovio.meincongstar.features.main.mars

import de.talvovio.meincongstar.shared.database.Contract
import de.talvovio.meincongstar.shared.database.Customer

data class LoadResponse(
    val contract: Contract? = null,
    val customer: Customer? = null
)
