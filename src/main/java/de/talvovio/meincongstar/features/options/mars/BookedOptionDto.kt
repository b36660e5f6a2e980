/*
 * Holds one option that is already booked, with its status, a cancel flag and optional start,
 * earliest-change and requested-end dates.
 */
package de.talvovio.meincongstar.features.options.mars

import org.threeten.bp.LocalDate

/**
 * Each date defaults to null and allowCancel defaults to false.
 */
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
)
