/*
 * Carries one booked option instance with its status, dates and cancel permission, as deserialized
 * with Gson.
 */
package de.talvovio.meincongstar.features.main.mars

import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDate

data class BookedOptionDto(
    @SerializedName(value = "instanceId") var id: String = "",
    var option: OptionDto? = null,
    var optionId: String = "",
    var status: Status = Status.ACTIVE,
    var startDate: LocalDate? = null,
    var endDate: LocalDate? = null,
    var endDateRequested: LocalDate? = null,
    var earliestChangeDate: LocalDate? = null,
    var allowCancel: Boolean = false
) {
    /**
     * Java-style getter that returns the allowCancel field unchanged.
     */
    fun isAllowCancel(): Boolean = allowCancel
}
