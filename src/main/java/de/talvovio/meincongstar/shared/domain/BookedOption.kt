/*
 * Describes a booked option as an immutable value that Parcelize can carry through Android
 * Parcels. It fills the id, name, group type and contingent fields of Option, and adds instance,
 * status, dates and a cancel flag.
 */
package de.talvovio.meincongstar.shared.domain

import android.os.Parcelable

import de.talvovio.meincongstar.features.main.mars.OptionGroupType
import de.talvovio.meincongstar.features.main.mars.Status

import kotlinx.parcelize.Parcelize

import org.threeten.bp.LocalDate

/**
 * groupType is the only property with no default, so every caller must pass it.
 */
@Parcelize
data class BookedOption(
    override val id: String = "",
    override val name: String = "",
    override val groupType: OptionGroupType,
    val instanceId: String = "",
    val status: Status = Status.ACTIVE,
    val startDate: LocalDate? = null,
    val endDate: LocalDate? = null,
    val endDateRequested: LocalDate? = null,
    val earliestChangeDate: LocalDate? = null,
    val allowCancel: Boolean = false,
    override val contingentAmount: String? = null,
    override val contingentUnit: String? = null
) : Parcelable, Option()
