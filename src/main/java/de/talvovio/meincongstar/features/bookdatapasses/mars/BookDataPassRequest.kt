/*
 * Carries the identifier of the data pass to be booked.
 */
package de.talvovio.meincongstar.features.bookdatapasses.mars

data class BookDataPassRequest(val passId: String)
