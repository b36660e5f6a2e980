/*
 * Holds the content of an option group, namely its type, label, name, footnotes and info and
 * checkout texts, and parcels it manually. writeToParcel and CREATOR.createFromParcel walk the
 * fields in the same fixed order with the group type first, so any added field must go into both
 * at the same position. The footnote list is written as a presence flag, then a count, then each
 * Footnote, so null and an empty list stay distinct after a round trip.
 */
package de.talvovio.meincongstar.shared.domain

import android.os.Parcel
import android.os.Parcelable
import de.talvovio.meincongstar.features.main.mars.OptionGroupType
import kotlinx.parcelize.parcelableCreator

data class OptionGroupContent(
    val groupType: OptionGroupType,
    val label: String? = null,
    val name: String? = null,
    val noOptionFootnotes: List<Footnote>? = null,
    val nullOptionInfoText: String? = null,
    val nullOptionCheckoutText: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OptionGroupContent> {
            override fun createFromParcel(source: Parcel): OptionGroupContent {
                return OptionGroupContent(
                    OptionGroupType.CREATOR.createFromParcel(source),
                    source.readString(),
                    source.readString(),
                    when {
                        // Flag 0 gives null. Flag 1 is followed by a count, for example 3, and
                        // then exactly three Footnote records read with the parcelize creator.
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
                    source.readString(),
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<OptionGroupContent?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The group type is written first with no null marker, which matches the first read in
        // CREATOR.
        groupType.writeToParcel(dest, flags)
        dest.writeString(label)
        dest.writeString(name)
        val noOptionFootnotes = noOptionFootnotes
        if (noOptionFootnotes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(noOptionFootnotes.size)
            noOptionFootnotes.forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeString(nullOptionInfoText)
        dest.writeString(nullOptionCheckoutText)
    }
}
