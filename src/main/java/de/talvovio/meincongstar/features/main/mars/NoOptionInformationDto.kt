/*
 * Holds four nullable, mutable fields; each must be passed, since none has a default.
 */
package de.talvovio.meincongstar.features.main.mars

data class NoOptionInformationDto(
    var name: String?,
    var footnotes: List<FootnoteDto>?,
    var checkoutText: String?,
    var infoText: String?
)
