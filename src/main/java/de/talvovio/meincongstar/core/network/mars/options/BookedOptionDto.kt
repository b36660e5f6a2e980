/*
 * Holds one option record with id, productId, texts and a StatusDto status; every later field
 * defaults to null or false.
 */
package de.talvovio.meincongstar.core.network.mars.options

import androidx.annotation.Keep
import java.time.LocalDate
import obfuscated.DataClassAnnotation

/**
 * Unlike in AvailableOptionDto, recurringPrice here may be null.
 */
@Keep
@DataClassAnnotation
data class BookedOptionDto(
    val id: String,
    val productId: String,
    val name: String,
    val description: String,
    val status: StatusDto,
    val startDate: LocalDate? = null,
    val earliestChangeDate: LocalDate? = null,
    val allowCancel: Boolean = false,
    val endDateRequested: LocalDate? = null,
    val recurringPrice: OptionPriceDto? = null,
    val logoImage: LogoImageDto? = null,
)
