/*
 * Carries the data of one option change through checkout and makes it Parcelable by hand.
 * writeToParcel and the CREATOR's createFromParcel mirror each other field by field, so the order
 * of writes and reads is the whole format. Adding, removing or reordering a field on one side must
 * be matched on the other, or every later field is read from the wrong position. Nullable objects
 * and the nullable Int are preceded by a 0/1 presence marker, while strings and the date rely on
 * the Parcel methods' own null handling.
 */
package de.talvovio.meincongstar.features.options.checkout

import android.os.Parcel
import android.os.Parcelable
import de.talvovio.meincongstar.features.main.mars.OptionGroupType
import de.talvovio.meincongstar.shared.domain.AvailableOption
import de.talvovio.meincongstar.shared.domain.Footnote
import kotlinx.parcelize.parcelableCreator
import org.threeten.bp.LocalDate

data class CheckoutEntry(
    val availableOption: AvailableOption? = null,
    val groupType: OptionGroupType? = null,
    val mainContent: String? = null,
    val earliestChangeDate: LocalDate? = null,
    val footnotes: List<Footnote>? = null,
    val contingentAmount: String? = "0",
    val contingentUnit: String? = null,
    val newOptionName: String? = null,
    val newOptionId: Int? = null,
    val oldOptionInstanceId: String? = null,
    val oldOptionId: String? = null,
    val oldOptionName: String? = null
) : Parcelable {

    /**
     * No file descriptors or other special objects are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence marker: 0 means null and nothing follows, while 1 means the object's own parcel
        // data follows, to be read back by its creator.
        if (availableOption == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            availableOption.writeToParcel(dest, flags)
        }

        if (groupType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            groupType.writeToParcel(dest, flags)
        }

        dest.writeString(mainContent)
        // The LocalDate is written as a Serializable and cast back on read, so a null date is
        // restored as null.
        dest.writeSerializable(earliestChangeDate)

        // Three states survive the round trip: null writes 0, an empty list writes 1 then 0 and
        // comes back empty rather than null, and two footnotes write 1, 2 and then two footnote
        // records.
        if (footnotes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(footnotes.size)
            footnotes.forEach { it.writeToParcel(dest, flags) }
        }
        // The value is written as it is, so an explicit null is restored as null rather than the
        // constructor default "0".
        dest.writeString(contingentAmount)
        dest.writeString(contingentUnit)
        dest.writeString(newOptionName)

        if (newOptionId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(newOptionId)
        }

        dest.writeString(oldOptionInstanceId)
        dest.writeString(oldOptionId)
        dest.writeString(oldOptionName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckoutEntry> = object : Parcelable.Creator<CheckoutEntry> {
            override fun createFromParcel(source: Parcel): CheckoutEntry {
                val availableOption = source.readInt()
                // Reads follow the exact write order, and parcelableCreator supplies
                // AvailableOption's CREATOR.
                val availableOptionInstance = if (availableOption == 0) null else parcelableCreator<AvailableOption>().createFromParcel(source)
                val groupType: OptionGroupType? = if (source.readInt() == 0) null else OptionGroupType.CREATOR.createFromParcel(source)
                val mainContent = source.readString()
                val earliestChangeDate = source.readSerializable() as LocalDate?

                val footnotes: MutableList<Footnote>?
                if (source.readInt() == 0) {
                    footnotes = null
                } else {
                    val size = source.readInt()
                    // Exactly size records are consumed in sequence, so size 0 yields an empty
                    // list.
                    footnotes = MutableList(size) { parcelableCreator<Footnote>().createFromParcel(source) }
                }

                val contingentAmount = source.readString()
                val contingentUnit = source.readString()
                val newOptionName = source.readString()
                // The marker is read first, and the Int itself only when the marker is nonzero.
                val newOptionId = if (source.readInt() == 0) null else source.readInt()
                val oldOptionInstanceId = source.readString()
                val oldOptionId = source.readString()
                val oldOptionName = source.readString()

                return CheckoutEntry(
                    availableOptionInstance,
                    groupType,
                    mainContent,
                    earliestChangeDate,
                    footnotes,
                    contingentAmount,
                    contingentUnit,
                    newOptionName,
                    newOptionId,
                    oldOptionInstanceId,
                    oldOptionId,
                    oldOptionName
                )
            }

            override fun newArray(size: Int): Array<CheckoutEntry?> {
                return arrayOfNulls(size)
            }
        }
    }
}
