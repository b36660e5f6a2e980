/*
 * Carries a bookable SIM card offer (texts, selling points, legal infos, footnotes, one-time and
 * recurring price) between Android components as a Parcelable. The outer writeToParcel writes its
 * own fields in a fixed order and asks each nested DTO to write its part. The Parcel constructor
 * reads the values back in that same order. Any change to one side must be mirrored in the other,
 * or every later field is read from the wrong position.
 */
package de.talvovio.meincongstar.features.simcard.mars

import android.os.Parcel
import android.os.Parcelable

data class BookableSimCardDto(
    val simType: String?,
    val title: String?,
    val priceListUrl: String?,
    val usps: List<USPDto>?,
    val legalInfos: List<String>?,
    val info: String?,
    val footnotes: List<FootNoteDto>?,
    val oneTimePrice: OneTimePriceDto?,
    val recurringPrice: RecurringPriceDto?
) : Parcelable {
    /**
     * Rebuilds the offer from a Parcel by reading in writeToParcel's order. Each nullable list or
     * object starts with a flag: 0 means null and nothing follows. 1 is followed by a size and the
     * elements for lists, or by the object's own fields. For example, two USPs read as 1, 2, then
     * three strings per USP.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ArrayList<USPDto>().apply { repeat(parcel.readInt()) { add(USPDto(parcel)) } },
        parcel.createStringArrayList(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ArrayList<FootNoteDto>().apply { repeat(parcel.readInt()) { add(FootNoteDto(parcel)) } },
        if (parcel.readInt() == 0) null else OneTimePriceDto(parcel),
        if (parcel.readInt() == 0) null else RecurringPriceDto(parcel)
    ) {
    }

    override fun writeToParcel(out: Parcel, p1: Int) = with(out) {
        writeString(simType)
        writeString(title)
        writeString(priceListUrl)
        // The flag is written before the size so that the reader can tell a null list (just 0)
        // from an empty one (1 then 0).
        usps?.let {
            writeInt(1)
            writeInt(it.size)
            // Elements are written back to back with no per-item flag, so the reader must know
            // each element's exact layout to step through them.
            it.forEach { it.writeToParcel(this, p1) }
        } ?: writeInt(0)
        // writeStringList records null by itself, so no presence flag is written here. The
        // constructor reads this value with createStringArrayList.
        writeStringList(legalInfos)
        writeString(info)
        footnotes?.let {
            writeInt(1)
            writeInt(it.size)
            it.forEach { it.writeToParcel(this, p1) }
        } ?: writeInt(0)
        // Nested price objects use the same 0/1 flag before their own fields, so a null price
        // costs a single int.
        oneTimePrice?.let {
            writeInt(1)
            it.writeToParcel(this, p1)
        } ?: writeInt(0)
        recurringPrice?.let {
            writeInt(1)
            it.writeToParcel(this, p1)
        } ?: writeInt(0)

    }

    /**
     * Returns 0 because none of the fields holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * One selling point as three nullable strings, read back in the order they are written.
     */
    data class USPDto(val type: String?, val description: String?, val additionalDescription: String?) :
        Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        ) {
        }

        override fun writeToParcel(out: Parcel, p1: Int) {
            out.writeString(type)
            out.writeString(description)
            out.writeString(additionalDescription)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Lets Android rebuild USPDto instances and arrays. newArray returns slots filled with
         * null.
         */
        companion object CREATOR : Parcelable.Creator<USPDto> {
            override fun createFromParcel(parcel: Parcel): USPDto {
                return USPDto(parcel)
            }

            override fun newArray(size: Int): Array<USPDto?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * One footnote with a nullable title and description, parcelled as two strings in that order.
     */
    data class FootNoteDto(val title: String?, val description: String?) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
        ) {
        }

        override fun writeToParcel(out: Parcel, p1: Int) {
            out.writeString(title)
            out.writeString(description)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<FootNoteDto> {
            override fun createFromParcel(parcel: Parcel): FootNoteDto {
                return FootNoteDto(parcel)
            }

            override fun newArray(size: Int): Array<FootNoteDto?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Both prices are nullable, but writeDouble cannot carry null, so each price is preceded by a
     * flag. For example, originalPrice null and chargedPrice 9.99 are written as label, 0, 1,
     * 9.99.
     */
    data class OneTimePriceDto(val durationLabel: String?, val originalPrice: Double?, val chargedPrice: Double?) :
        Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble()
        ) {
        }

        override fun writeToParcel(out: Parcel, p1: Int) = with(out) {
            writeString(durationLabel)
            originalPrice?.let {
                writeInt(1);
                writeDouble(it)
            } ?: writeInt(0)
            chargedPrice?.let {
                writeInt(1);
                writeDouble(it)
            } ?: writeInt(0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<OneTimePriceDto> {
            override fun createFromParcel(parcel: Parcel): OneTimePriceDto {
                return OneTimePriceDto(parcel)
            }

            override fun newArray(size: Int): Array<OneTimePriceDto?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Uses the same fields and the same flag-then-double layout as OneTimePriceDto, so edits to
     * one layout should be checked against the other.
     */
    data class RecurringPriceDto(
        val durationLabel: String?,
        val originalPrice: Double?,
        val chargedPrice: Double?
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble()
        ) {
        }

        override fun writeToParcel(out: Parcel, p1: Int) = with(out) {
            writeString(durationLabel)
            originalPrice?.let {
                writeInt(1);
                writeDouble(it)
            } ?: writeInt(0)
            chargedPrice?.let {
                writeInt(1);
                writeDouble(it)
            } ?: writeInt(0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<RecurringPriceDto> {
            override fun createFromParcel(parcel: Parcel): RecurringPriceDto {
                return RecurringPriceDto(parcel)
            }

            override fun newArray(size: Int): Array<RecurringPriceDto?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * The CREATOR that Parcelable requires. It delegates to the Parcel constructor, which holds
     * all of the read-order logic.
     */
    companion object CREATOR : Parcelable.Creator<BookableSimCardDto> {
        override fun createFromParcel(parcel: Parcel): BookableSimCardDto {
            return BookableSimCardDto(parcel)
        }

        override fun newArray(size: Int): Array<BookableSimCardDto?> {
            return arrayOfNulls(size)
        }
    }
}
