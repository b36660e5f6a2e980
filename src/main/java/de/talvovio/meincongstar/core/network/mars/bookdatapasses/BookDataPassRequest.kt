/*
 * Carries the identifier of the data pass to book.
 */
package de.talvovio.meincongstar.core.network.mars.bookdatapasses

import androidx.annotation.Keep

@Keep
data class BookDataPassRequest(
    val passId: String,
)
