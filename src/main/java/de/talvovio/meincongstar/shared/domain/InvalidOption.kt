/*
 * Carries an option marked as invalid, with its texts, contingent, group and subgroup types,
 * footnotes and flags, and parcels it by hand. writeToParcel writes each field in a fixed order,
 * and CREATOR.createFromParcel reads them back in that same order, so the two must always change
 * together; one mismatch shifts every later read. Booleans travel as 1 or 0, and the subgroup type
 * travels as its enum name. The footnote list travels as a presence flag, then a count, then the
 * elements.
 */
package de.talvovio.meincongstar.shared.domain

import android.os.Parcel
import android.os.Parcelable
import de.talvovio.meincongstar.features.main.mars.OptionGroupType
import de.talvovio.meincongstar.features.main.mars.OptionSubGroupType
import kotlinx.parcelize.parcelableCreator

data class InvalidOption internal constructor(
    override val id: String = "",
    override val name: String = "",
    val infoText: String? = null,
    val checkoutText: String? = null,
    val disabled: Boolean = false,
    override val contingentAmount: String? = null,
    override val contingentUnit: String? = null,
    override val groupType: OptionGroupType,
    val subGroupType: OptionSubGroupType = OptionSubGroupType.BASIC,
    val footnotes: List<Footnote>? = null,
    val promotionalOffer: Boolean = false
) : Option() {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<InvalidOption> {
            override fun createFromParcel(source: Parcel): InvalidOption {
                // The arguments follow the constructor order, which is also the order in which
                // writeToParcel writes the fields.
                return InvalidOption(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString(),
                    source.readString(),
                    source.readInt() != 0,
                    source.readString(),
                    source.readString(),
                    OptionGroupType.CREATOR.createFromParcel(source),
                    OptionSubGroupType.valueOf(source.readString()!!),
                    when {
                        // A non-zero flag means a list was written, followed by its size. For
                        // example, flag 1 and count 2 read two Footnotes, while flag 0 yields null
                        // rather than an empty list.
                        source.readInt() != 0 -> {
                            val footnotesCount = source.readInt()
                            ArrayList<Footnote>(footnotesCount).apply {
                                for (i in 0 until footnotesCount) {
                                    add(parcelableCreator<Footnote>().createFromParcel(source))
                                }
                            }
                        }
                        else -> null
                    },
                    source.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<InvalidOption?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(infoText)
        dest.writeString(checkoutText)
        dest.writeInt(if (disabled) 1 else 0)
        dest.writeString(contingentAmount)
        dest.writeString(contingentUnit)
        // The group type writes itself inline with no null marker, and OptionGroupType.CREATOR
        // reads it back at the same position.
        groupType.writeToParcel(dest, flags)
        // The subgroup type is stored by name; valueOf on the read side throws if the name is not
        // a constant of OptionSubGroupType.
        dest.writeString(subGroupType.name)
        val footnotes = footnotes
        if (footnotes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(footnotes.size)
            footnotes.forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeInt(if (promotionalOffer) 1 else 0)
    }
}
