/*
 * Carries a name, footnotes, checkout text and info text, all nullable and reassignable, so any of
 * them may be missing.
 */
package de.talvovio.meincongstar.core.network.mars.options

import androidx.annotation.Keep
import de.talvovio.meincongstar.core.network.mars.FootnoteDto
import obfuscated.NetworkModel

@Keep
@NetworkModel
data class NoOptionInformationDto(
    var name: String?,
    var footnotes: List<FootnoteDto>?,
    var checkoutText: String?,
    var infoText: String?,
)
