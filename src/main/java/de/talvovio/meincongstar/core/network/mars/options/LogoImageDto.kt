/*
 * Describes a logo image by its URL and the MIME type of that image.
 */
package de.talvovio.meincongstar.core.network.mars.options

import androidx.annotation.Keep
import obfuscated.NetworkModel

@Keep
@NetworkModel
data class LogoImageDto(
    val url: String,
    val mimeType: String,
)
