/*
 * Holds the error reason string of a contact data change response.
 */
package de.talvovio.meincongstar.core.network.mars.changecontactdata

import androidx.annotation.Keep

@Keep
data class ChangeContactDataResponse(val errorReason: String)
