/*
 * Holds a named group of available and booked options together with its group type, and gives it
 * value equality and a Parcel form. writeToParcel writes the type, then the name, then each list
 * as a count followed by its items. ParcelCreator reads the same fields back in that same order,
 * so the writer and reader must change together. CREATOR exposes that reader to the Android
 * Parcelable mechanism.
 */
package obfuscated

import android.os.Parcel
import android.os.Parcelable

@ParcelMarker
public class OptionGroup(
    public val groupType: UspType,
    public val name: String,
    public val availableOptions: ArrayList<AvailableOption>,
    public val bookedOptions: ArrayList<BookedOption>
) : Parcelable {

    /**
     * Folds the four fields in declaration order with multiplier 31, so groups that equals treats
     * as equal get the same hash.
     */
    override fun hashCode(): Int {
        var result = groupType.hashCode()
        result = result * 31 + name.hashCode()
        result = result * 31 + availableOptions.hashCode()
        result = result * 31 + bookedOptions.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OptionGroup) return false
        if (groupType != other.groupType) return false
        if (name != other.name) return false
        // ArrayList equality compares elements pairwise in order, so the same options in a
        // different order make two groups unequal.
        if (!availableOptions.equals(other.availableOptions)) return false
        return bookedOptions.equals(other.bookedOptions)
    }

    override fun toString(): String {
        return "OptionGroup(groupType=" + groupType +
            ", name=" + name +
            ", availableOptions=" + availableOptions +
            ", bookedOptions=" + bookedOptions +
            ")"
    }

    override fun describeContents(): Int {
        // Returns 0 to report that the parcelled content holds no file descriptors.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        groupType.writeToParcel(dest, flags)
        dest.writeString(name)
        // Each list is written as its size followed by its items
        dest.writeInt(availableOptions.size)
        for (availableOption in availableOptions) {
            availableOption.writeToParcel(dest, flags)
        }
        dest.writeInt(bookedOptions.size)
        for (bookedOption in bookedOptions) {
            bookedOption.writeToParcel(dest, flags)
        }
    }

    class ParcelCreator : Parcelable.Creator<OptionGroup> {
        override fun createFromParcel(source: Parcel): OptionGroup {
            val groupType = UspType.CREATOR.createFromParcel(source)
            // The name is non-null, so a null string in the parcel throws a NullPointerException
            // here.
            val name = source.readString()!!
            // This count sizes the list and bounds the loop; a count of 0 yields an empty list.
            val groupSize = source.readInt()
            val availableOptions = ArrayList<AvailableOption>(groupSize)
            for (i in 0 until groupSize) {
                availableOptions.add(AvailableOption.CREATOR.createFromParcel(source))
            }
            val bookedSize = source.readInt()
            val bookedOptions = ArrayList<BookedOption>(bookedSize)
            for (i in 0 until bookedSize) {
                bookedOptions.add(BookedOption.CREATOR.createFromParcel(source))
            }
            return OptionGroup(groupType, name, availableOptions, bookedOptions)
        }

        override fun newArray(size: Int): Array<OptionGroup?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OptionGroup> = ParcelCreator()
    }
}
