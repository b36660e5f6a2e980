/*
 * Describes one selectable option with pricing, labels, footnotes and nested promotions, and moves
 * it across Android Parcels. writeToParcel and CREATOR.createFromParcel must handle the same
 * fields in the same order, because the parcel carries no field names. Adding, removing or
 * reordering a field on one side only would misread every field after it. Nullable footnotes,
 * prices, bookable state and promotions are each preceded by an int flag: 0 means absent and 1
 * means present. equals and hashCode both cover all sixteen constructor properties, so options
 * with equal contents compare equal and hash alike.
 */
package obfuscated

import android.os.Parcel
import android.os.Parcelable

class AvailableOption(
    val id: String,
    val name: String,
    val groupType: OptionGroupType,
    val checkoutBullets: ArrayList<String>?,
    val disabled: Boolean,
    val footnotes: ArrayList<FootnoteData>?,
    val promotionalOffer: Boolean,
    val replaces: String?,
    val durationLabel: String?,
    val originalPrice: Double?,
    val chargedPrice: Double?,
    val bookable: BookableState?,
    val promotions: ArrayList<ProductOption>?,
    val logoImageUrl: String?,
    val subtitle: String?,
    val promotionLabel: String?
) : BaseOption(0) {
    /**
     * Lists are compared by content through ArrayList equality, and a null list equals only
     * another null list.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AvailableOption) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (groupType != other.groupType) return false
        if (checkoutBullets != other.checkoutBullets) return false
        if (disabled != other.disabled) return false
        if (footnotes != other.footnotes) return false
        if (promotionalOffer != other.promotionalOffer) return false
        if (replaces != other.replaces) return false
        if (durationLabel != other.durationLabel) return false
        if (originalPrice != other.originalPrice) return false
        if (chargedPrice != other.chargedPrice) return false
        if (bookable != other.bookable) return false
        if (promotions != other.promotions) return false
        if (logoImageUrl != other.logoImageUrl) return false
        if (subtitle != other.subtitle) return false
        if (promotionLabel != other.promotionLabel) return false

        return true
    }

    /**
     * Folds each property in declaration order with the 31 multiplier, counting a null property as
     * 0, so any two options equal under equals get the same hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + groupType.hashCode()
        result = 31 * result + (checkoutBullets?.hashCode() ?: 0)
        result = 31 * result + disabled.hashCode()
        result = 31 * result + (footnotes?.hashCode() ?: 0)
        result = 31 * result + promotionalOffer.hashCode()
        result = 31 * result + (replaces?.hashCode() ?: 0)
        result = 31 * result + (durationLabel?.hashCode() ?: 0)
        result = 31 * result + (originalPrice?.hashCode() ?: 0)
        result = 31 * result + (chargedPrice?.hashCode() ?: 0)
        result = 31 * result + (bookable?.hashCode() ?: 0)
        result = 31 * result + (promotions?.hashCode() ?: 0)
        result = 31 * result + (logoImageUrl?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (promotionLabel?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AvailableOption(id=$id, name=$name, groupType=$groupType, checkoutBullets=$checkoutBullets, disabled=$disabled, footnotes=$footnotes, promotionalOffer=$promotionalOffer, replaces=$replaces, durationLabel=$durationLabel, originalPrice=$originalPrice, chargedPrice=$chargedPrice, bookable=$bookable, promotions=$promotions, logoImageUrl=$logoImageUrl, subtitle=$subtitle, promotionLabel=$promotionLabel)"
    }

    /**
     * Nullable strings are passed straight to writeString, which accepts null. groupType writes
     * itself inline with no presence flag, which relies on its non-null type.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        groupType.writeToParcel(parcel, flags)
        // writeStringList records a null list by itself, so no separate flag is written here;
        // createStringArrayList reads that back as null.
        parcel.writeStringList(checkoutBullets)
        parcel.writeInt(if (disabled) 1 else 0)
        // An absent list writes only flag 0. A present list writes flag 1, then its size, then
        // each footnote in order. An empty list writes 1 and 0 and reads back as an empty list,
        // not null.
        if (footnotes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(footnotes.size)
            footnotes.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeInt(if (promotionalOffer) 1 else 0)
        parcel.writeString(replaces)
        parcel.writeString(durationLabel)
        if (originalPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(originalPrice)
        }
        if (chargedPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(chargedPrice)
        }
        // The enum is stored by constant name, so renaming a BookableState constant breaks reading
        // parcels written under the old name.
        if (bookable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(bookable.name)
        }
        if (promotions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(promotions.size)
            promotions.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(logoImageUrl)
        parcel.writeString(subtitle)
        parcel.writeString(promotionLabel)
    }

    /**
     * Returning 0 declares no special objects, such as file descriptors, in the flattened
     * contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AvailableOption> {
        override fun createFromParcel(parcel: Parcel): AvailableOption {
            // id and name are read with !!, so a null string in either slot throws
            // NullPointerException instead of building an option.
            val id: String = parcel.readString()!!
            val name: String = parcel.readString()!!
            val groupType: OptionGroupType = OptionGroupType.CREATOR.createFromParcel(parcel)
            val checkoutBullets: ArrayList<String>? = parcel.createStringArrayList()
            // Any nonzero int reads as true, which matches the 1 or 0 that writeToParcel writes.
            val disabled: Boolean = parcel.readInt() != 0
            var footnotes: ArrayList<FootnoteData>? = null

            // Mirrors the footnote flag, size and elements written earlier, presizing the list to
            // the length it reads.
            if (parcel.readInt() != 0) {
                val length = parcel.readInt()
                footnotes = ArrayList(length)

                for (i in 0 until length) {
                    footnotes.add(FootnoteData.CREATOR.createFromParcel(parcel))
                }
            }

            val promotionalOffer: Boolean = parcel.readInt() != 0
            val replaces: String? = parcel.readString()
            val durationLabel: String? = parcel.readString()

            // Each price reads its flag before the double, so flag 1 with value 0.0 gives a price
            // of 0.0, which stays distinct from an absent price.
            val originalPrice: Double? = if (parcel.readInt() == 0) null else parcel.readDouble()
            val chargedPrice: Double? = if (parcel.readInt() == 0) null else parcel.readDouble()
            // valueOf throws IllegalArgumentException when the stored name matches no
            // BookableState constant.
            val bookable: BookableState? =
                if (parcel.readInt() == 0) null else BookableState.valueOf(parcel.readString()!!)

            var promotions: ArrayList<ProductOption>? = null

            if (parcel.readInt() != 0) {
                val length = parcel.readInt()
                promotions = ArrayList(length)

                for (i in 0 until length) {
                    promotions.add(ProductOption.CREATOR.createFromParcel(parcel))
                }
            }

            val logoImageUrl: String? = parcel.readString()
            val subtitle: String? = parcel.readString()
            val promotionLabel: String? = parcel.readString()

            return AvailableOption(
                id = id,
                name = name,
                groupType = groupType,
                checkoutBullets = checkoutBullets,
                disabled = disabled,
                footnotes = footnotes,
                promotionalOffer = promotionalOffer,
                replaces = replaces,
                durationLabel = durationLabel,
                originalPrice = originalPrice,
                chargedPrice = chargedPrice,
                bookable = bookable,
                promotions = promotions,
                logoImageUrl = logoImageUrl,
                subtitle = subtitle,
                promotionLabel = promotionLabel
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, as Parcelable.Creator requires
         * for typed arrays.
         */
        override fun newArray(size: Int): Array<AvailableOption?> {
            return arrayOfNulls(size)
        }
    }
}
