/*
 * Holds a footnote's optional title, which defaults to null, and a nullable description with no
 * default.
 */
package de.talvovio.meincongstar.core.network.mars.options

import androidx.annotation.Keep
import obfuscated.NetworkModel

@Keep
@NetworkModel
data class OptionFootnoteDto(
    val title: String? = null,
    val description: String?,
)
