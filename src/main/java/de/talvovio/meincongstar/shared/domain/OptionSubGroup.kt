/*
 * Gathers options under one subgroup type with optional info text, and splits them by concrete
 * class into available, booked and invalid lists when an instance is built. Parceling writes the
 * type name, a presence flag with the InfoTextContent, and then the option count. Each option then
 * goes through writeParcelable, which records its class so that the mixed Option list can be
 * rebuilt on read.
 */
package de.talvovio.meincongstar.shared.domain

import android.os.Parcel
import android.os.Parcelable
import de.talvovio.meincongstar.features.main.mars.OptionSubGroupType
import kotlinx.parcelize.parcelableCreator

data class OptionSubGroup internal constructor(val type: OptionSubGroupType,
                                               val infoTextContent: InfoTextContent? = null,
                                               val options: List<Option> = emptyList()) : Parcelable {

    /**
     * These lists are computed once from options at construction. An option of any other Option
     * subtype appears only in options and in none of these three lists.
     */
    val availableOptions = options.filterIsInstance(AvailableOption::class.java)
    val bookedOptions = options.filterIsInstance(BookedOption::class.java)
    val invalidOptions = options.filterIsInstance(InvalidOption::class.java)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        val infoTextContent = infoTextContent
        if (infoTextContent == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            infoTextContent.writeToParcel(dest, flags)
        }
        dest.writeInt(options.size)
        // writeParcelable stores each option's class name with its data, so readParcelable in
        // CREATOR can pick the matching subtype's creator.
        options.forEach { dest.writeParcelable(it, flags) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OptionSubGroup> {
            override fun createFromParcel(source: Parcel): OptionSubGroup {
                return OptionSubGroup(
                        OptionSubGroupType.valueOf(source.readString()!!),
                        when {
                            // A presence flag of 0 restores null without reading any
                            // InfoTextContent data.
                            source.readInt() == 0 -> null
                            else -> parcelableCreator<InfoTextContent>().createFromParcel(source)
                        },
                        source.readInt().let { optionsCount ->
                            ArrayList<Option>(optionsCount).apply {
                                for (i in 0 until optionsCount) {
                                    // The class loader passed here must be able to load every
                                    // Option subtype written, or reading fails.
                                    add(source.readParcelable<Option>(OptionSubGroup::class.java.classLoader)!!)
                                }
                            }
                        }
                )
            }

            override fun newArray(size: Int): Array<OptionSubGroup?> {
                return arrayOfNulls(size)
            }
        }
    }
}
