/*
 * Holds one booked product instance as a mutable data class, whose id Gson fills from the JSON key
 * instanceId, and offers a fluent builder to create or copy it. toBuilder seeds a builder with all
 * nine current values, builder() starts from the builder's own defaults, and build() makes a new
 * BookedOption from whatever the builder holds. Because it implements OptionHolder, the option
 * property is also reachable through that interface.
 */
package de.talvovio.meincongstar.shared.database

import com.google.gson.annotations.SerializedName
import de.talvovio.meincongstar.features.main.mars.Status
import de.talvovio.meincongstar.features.options.mars.OptionHolder
import org.threeten.bp.LocalDate

/**
 * Represents one booked option
 */
data class BookedOption(
    /**
     * The booked product instance id
     */
    @Suppress("unused")
    @SerializedName("instanceId")
    var id: String="",

    /**
     * The product
     */
    override var option: Option? = null,

    /**
     * The product identifier, by this id a product can be linked to the [option]
     */
    var optionId: String="",

    /**
     * The status of the booked product
     */
    var status: Status = Status.ACTIVE,

    /**
     * The start date of the product
     */
    var startDate: LocalDate?=null,

    /**
     * The end date of the product
     */
    var endDate: LocalDate?=null,

    /**
     * The requested end date of the product
     */
    var endDateRequested: LocalDate?=null,

    /**
     * product can only be changed from this date
     */
    var earliestChangeDate: LocalDate?=null,

    /**
     * product can be cancelled
     */
    var allowCancel: Boolean = false
) : OptionHolder {

    /**
     * Gives the flag an is-prefixed accessor, since on the JVM the Kotlin property's getter is
     * named getAllowCancel.
     */
    fun isAllowCancel(): Boolean = allowCancel

    /**
     * Copies all nine fields, so calling build() on the result without changes gives an object
     * equal to this one; the option reference is passed along as is, not duplicated.
     */
    fun toBuilder(): BookedOptionBuilder =  BookedOptionBuilder()
        .id(id)
        .option(option)
        .optionId(optionId)
        .status(status)
        .startDate(startDate)
        .endDate(endDate)
        .endDateRequested(endDateRequested)
        .earliestChangeDate(earliestChangeDate)
        .allowCancel(allowCancel)

    companion object {
        // Lets Java callers write BookedOption.builder() without going through Companion.
        @JvmStatic
        @Suppress("unused")
        fun builder(): BookedOptionBuilder =  BookedOptionBuilder()
    }

    class BookedOptionBuilder {

        private var id: String = ""
        private var option: Option? = null
        private var optionId: String = ""
        private var status: Status = Status.ACTIVE
        private var startDate: LocalDate?=null
        private var endDate: LocalDate?=null
        private var endDateRequested: LocalDate?=null
        private var earliestChangeDate: LocalDate?=null
        /**
         * Defaults to true, unlike the constructor's false, so an object from builder().build() is
         * cancellable while BookedOption() is not.
         */
        private var allowCancel: Boolean = true

        /**
         * Each setter returns the same builder so calls chain, and a later call for a field
         * overwrites an earlier one.
         */
        fun id(id: String): BookedOptionBuilder {
            this.id = id
            return this
        }

        fun option(option: Option?): BookedOptionBuilder {
            this.option = option
            return this
        }

        fun optionId(optionId: String): BookedOptionBuilder {
            this.optionId = optionId
            return this
        }

        fun status(status: Status): BookedOptionBuilder {
            this.status = status
            return this
        }

        fun startDate(startDate: LocalDate?): BookedOptionBuilder {
            this.startDate = startDate
            return this
        }

        fun endDate(endDate: LocalDate?): BookedOptionBuilder {
            this.endDate = endDate
            return this
        }

        fun endDateRequested(endDateRequested: LocalDate?): BookedOptionBuilder {
            this.endDateRequested = endDateRequested
            return this
        }

        fun earliestChangeDate(earliestChangeDate: LocalDate?): BookedOptionBuilder {
            this.earliestChangeDate = earliestChangeDate
            return this
        }

        fun allowCancel(allowCancel: Boolean): BookedOptionBuilder {
            this.allowCancel = allowCancel
            return this
        }

        /**
         * Arguments go by position in the constructor's parameter order, so adding or reordering a
         * constructor parameter needs the same change here and in toBuilder.
         */
        fun build(): BookedOption =  BookedOption(
            id,
            option,
            optionId,
            status,
            startDate,
            endDate,
            endDateRequested,
            earliestChangeDate,
            allowCancel
        )

        /**
         * Shows the builder's current values, with option rendered by its own toString and unset
         * dates shown as null.
         */
        override fun toString(): String =  "BookedOption.BookedOptionBuilder(id=$id, option=$option, " +
                "optionId=$optionId, " +
                "status=$status, " +
                "startDate=$startDate, " +
                "endDate=$endDate, " +
                "endDateRequested=$endDateRequested, " +
                "earliestChangeDate=$earliestChangeDate, " +
                "allowCancel=$allowCancel)"
    }
}
