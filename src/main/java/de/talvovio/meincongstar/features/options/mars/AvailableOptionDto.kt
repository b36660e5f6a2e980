/*
 * Holds one option that can be booked: its text, product ids, status, recurring price, legal
 * bullets and footnotes, of which only footnotes may be null.
 */
package de.talvovio.meincongstar.features.options.mars

data class AvailableOptionDto(
    val name: String,
    val description: String,
    val productId: String,
    val predecessorId: String? = null,
    val status: String,
    val legalInfoBullets: List<LegalBulletDto> = emptyList(),
    val footnotes: List<OptionFootnoteDto>? = emptyList(),
    val recurringPrice: OptionPriceDto,
    val disabled: Boolean = false
)
