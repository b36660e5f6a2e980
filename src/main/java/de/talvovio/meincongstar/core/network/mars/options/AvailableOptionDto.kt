/*
 * Holds one offered option. Name, description, productId, status and recurringPrice are required,
 * while predecessorId, subtitle, logo, bullets, footnotes and disabled have defaults.
 */
package de.talvovio.meincongstar.core.network.mars.options

import androidx.annotation.Keep
import obfuscated.DataClassAnnotation

/**
 * Unlike legalInfoBullets, footnotes may be null.
 */
@Keep
@DataClassAnnotation
data class AvailableOptionDto(
    val name: String,
    val description: String,
    val productId: String,
    val predecessorId: String? = null,
    val status: String,
    val legalInfoBullets: List<LegalBulletDto> = emptyList(),
    val footnotes: List<OptionFootnoteDto>? = emptyList(),
    val recurringPrice: OptionPriceDto,
    val disabled: Boolean = false,
    val logoImage: LogoImageDto? = null,
    val subtitle: String? = null,
)
