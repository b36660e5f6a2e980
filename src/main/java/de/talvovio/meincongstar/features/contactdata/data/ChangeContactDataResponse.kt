/*
 * Holds the error reason text of a contact-data change response.
 */
package de.talvovio.meincongstar.features.contactdata.data

import androidx.annotation.Keep
import obfuscated.DataClassAnnotation

@Keep
@DataClassAnnotation
data class ChangeContactDataResponse(
    val errorReason: String
)
