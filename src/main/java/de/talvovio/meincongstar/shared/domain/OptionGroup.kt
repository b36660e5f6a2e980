package de.talvovio.meincongstar.shared.domain

import android.os.Parcel
import android.os.Parcelable
import de.talvovio.meincongstar.features.main.mars.OptionGroupType
import kotlinx.parcelize.parcelableCreator

/**
 * Parcelable group of options; the parcel layout is group type, name, each list as a count
 * followed by its items, then the content; the reading constructor must keep that order.
 */
data class OptionGroup(
    val groupType: OptionGroupType,
    val name: String = "",
    val availableOptions: List<AvailableOption> = emptyList(),
    val bookedOptions: List<BookedOption> = emptyList(),
    /** The group's texts (label and info of its "no option" choice). */
    val content: OptionGroupContent = OptionGroupContent(groupType)
) : Parcelable {

    /**
     * Available options come first, then booked ones; duplicates across the two lists are kept.
     */
    fun options(): List<Option> = availableOptions + bookedOptions

    /** True when the group offers or holds at least one option. */
    fun hasAvailableOrBookedOptions(): Boolean = availableOptions.isNotEmpty() || bookedOptions.isNotEmpty()

    constructor(parcel: Parcel) : this(
        groupType = OptionGroupType.CREATOR.createFromParcel(parcel),
        name = parcel.readString()!!,
        availableOptions = mutableListOf<AvailableOption>().apply {
            // The count written by writeToParcel tells how many items to read; a mismatch would
            // misread every later field.
            val size = parcel.readInt()
            repeat(size) {
                add(parcelableCreator<AvailableOption>().createFromParcel(parcel))
            }
        },
        bookedOptions = mutableListOf<BookedOption>().apply {
            val size = parcel.readInt()
            repeat(size) {
                add(parcelableCreator<BookedOption>().createFromParcel(parcel))
            }
        },
        content = OptionGroupContent.CREATOR.createFromParcel(parcel)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Fields are written in the same order the parcel constructor reads them, so any change
        // must be made in both places.
        groupType.writeToParcel(out, flags)
        out.writeString(name)
        availableOptions.run {
            out.writeInt(size)
            forEach {
                it.writeToParcel(out, flags)
            }
        }
        bookedOptions.run {
            out.writeInt(size)
            forEach {
                it.writeToParcel(out, flags)
            }
        }
        content.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OptionGroup> = object : Parcelable.Creator<OptionGroup> {
            override fun createFromParcel(parcel: Parcel): OptionGroup {
                return OptionGroup(parcel)
            }

            override fun newArray(size: Int): Array<OptionGroup?> {
                return arrayOfNulls(size)
            }
        }
    }
}
