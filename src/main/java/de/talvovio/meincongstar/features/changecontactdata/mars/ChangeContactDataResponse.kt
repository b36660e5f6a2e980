/*
 * Wraps a single message string as a value type with data-class equality.
 */
package de.talvovio.meincongstar.features.changecontactdata.mars

data class ChangeContactDataResponse(
    val message: String
)
