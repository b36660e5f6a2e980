/*
 * Holds the text of one legal bullet point in a single required description.
 */
package de.talvovio.meincongstar.core.network.mars.options

import androidx.annotation.Keep
import obfuscated.NetworkModel

@Keep
@NetworkModel
data class LegalBulletDto(
    val description: String,
)
