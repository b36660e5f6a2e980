/*
 * Has no properties, so the reply carries no data beyond its type.
 */
package de.talvovio.meincongstar.core.network.mars.bookdatapasses

import androidx.annotation.Keep

@Keep
class BookDataPassResponse
