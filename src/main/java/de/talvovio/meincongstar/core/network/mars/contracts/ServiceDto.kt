/*
 * Describes one service by its required id and presentation text. The homespot and fair-flat flags
 * default to false, and presentation is the only mutable field.
 */
package de.talvovio.meincongstar.core.network.mars.contracts

import androidx.annotation.Keep
import obfuscated.DataClassAnnotation

@Keep
@DataClassAnnotation
data class ServiceDto(
    val serviceId: String,
    val name: String? = null,
    val isHomespot: Boolean = false,
    val isFairFlat: Boolean = false,
    var presentation: String,
    val productInformationSheetUrl: String? = null
)
