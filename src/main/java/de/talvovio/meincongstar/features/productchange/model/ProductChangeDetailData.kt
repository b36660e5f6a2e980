/*
 * Carries the full detail of a product that a contract can be changed to across Android Parcel
 * boundaries: pricing, legal bullets, footnotes, optional multi-SIM data, bookable option groups
 * and an optional partner product. Each class writes its fields by hand in writeToParcel, and its
 * companion CREATOR reads them back in exactly the same order, so the Parcel is a flat stream with
 * no field names. Nested types delegate to their own writeToParcel and CREATOR, so the outer
 * record embeds MultiSim, OptionGroup, BookableOption and Bullet records inline. Nullable objects
 * and lists are preceded by an int marker, while non-null lists get only their size.
 */
package de.talvovio.meincongstar.features.productchange.model

import android.os.Parcel
import android.os.Parcelable
import de.talvovio.meincongstar.features.contracts.mars.ContractType
import de.talvovio.meincongstar.features.main.mars.OptionGroupType
import de.talvovio.meincongstar.features.main.mars.ServicePresentation
import de.talvovio.meincongstar.shared.domain.Footnote
import de.talvovio.meincongstar.shared.domain.Price
import kotlinx.parcelize.parcelableCreator

/**
 * deeplink, highlighted and presentation are private, yet they are still written to and restored
 * from the Parcel, so they survive a round trip even though callers cannot read them.
 * partnerProduct has this same type, so one instance can hold a chain of nested products.
 */
class ProductChangeDetailData(
    val id: String,
    private val deeplink: String,
    private val highlighted: Boolean?,
    val name: String,
    val recurringPrice: Price,
    val subtitle: String?,
    val flex: Boolean,
    val homespot: Boolean,
    val type: ContractType,
    private val presentation: ServicePresentation,
    val usps: List<ProductChangeSelectionData.Usp>?,
    val footnotes: List<Footnote>,
    val legalInfoBullets: List<Bullet>,
    val informationSheetUrl: String?,
    val earliestPossibleChangeDate: String?,
    val minContractDurationHint: String,
    val multiSim: MultiSim?,
    val optionGroups: List<OptionGroup>,
    val partnerProduct: ProductChangeDetailData?,
    val partnerProductIdMissingReason: String?,
    val cancelTerminationHint: String?
) : Parcelable {
    /**
     * Its writeToParcel writes no presence marker of its own, so the enclosing record writes the
     * 0/1 marker before calling it and reads that marker before calling CREATOR.
     */
    data class MultiSim(
        val name: String,
        val additionalSimCards: List<AdditionalSimCard>?,
        val recurringPrice: Price,
        val footnotes: List<Footnote>?,
        val preselectionHint: String?,
        val info: String?,
        val legalInfoBullets: List<Bullet>?,
        val warning: String?
    ) : Parcelable {
        /**
         * Written as three strings in the order label, iccid, simType.
         */
        data class AdditionalSimCard(
            val label: String = "",
            val iccid: String = "",
            val simType: String = ""
        ) : Parcelable {
            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(label)
                dest.writeString(iccid)
                dest.writeString(simType)
            }

            companion object CREATOR : Parcelable.Creator<AdditionalSimCard> {
                /**
                 * Every string is read with !!, so a field that was written as null makes this
                 * throw a NullPointerException rather than produce a card with a null field.
                 */
                override fun createFromParcel(parcel: Parcel): AdditionalSimCard {
                    return AdditionalSimCard(
                        label = parcel.readString()!!,
                        iccid = parcel.readString()!!,
                        simType = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<AdditionalSimCard?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)

            // All three nullable lists share one layout: 0 for null, or 1 followed by the size and
            // then each element. For example, two cards give 1, 2, card, card, while an empty list
            // gives 1, 0 and reads back as an empty list, not null.
            if (additionalSimCards == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(additionalSimCards.size)
                additionalSimCards.forEach { it.writeToParcel(dest, flags) }
            }

            // recurringPrice is non-null, so it has no marker, and Price.CREATOR must read it at
            // this same position in createFromParcel.
            recurringPrice.writeToParcel(dest, flags)

            if (footnotes == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(footnotes.size)
                footnotes.forEach { it.writeToParcel(dest, flags) }
            }

            // writeString handles null itself, so preselectionHint, info and warning need no
            // marker.
            dest.writeString(preselectionHint)
            dest.writeString(info)

            if (legalInfoBullets == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(legalInfoBullets.size)
                legalInfoBullets.forEach { it.writeToParcel(dest, flags) }
            }

            dest.writeString(warning)
        }

        companion object CREATOR : Parcelable.Creator<MultiSim> {
            /**
             * Reads follow the exact write order. Reading one field out of place shifts every
             * later read and corrupts the rest of the Parcel, including the parent record's
             * remaining fields.
             */
            override fun createFromParcel(parcel: Parcel): MultiSim {
                val name = parcel.readString()!!
                val additionalSimCards = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    // MutableList(size) calls the creator size times in index order, and each call
                    // consumes one card record, so the count read just before must match the
                    // number of cards written.
                    MutableList(size) { AdditionalSimCard.CREATOR.createFromParcel(parcel) }
                }
                val recurringPrice = Price.CREATOR.createFromParcel(parcel)
                val footnotes = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    // Footnote is looked up through kotlinx.parcelize's parcelableCreator instead
                    // of a named CREATOR, but it must still consume exactly the bytes that
                    // Footnote.writeToParcel produced.
                    MutableList(size) { parcelableCreator<Footnote>().createFromParcel(parcel) }
                }
                val preselectionHint = parcel.readString()
                val info = parcel.readString()
                val legalInfoBullets = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    MutableList(size) { Bullet.CREATOR.createFromParcel(parcel) }
                }
                val warning = parcel.readString()
                return MultiSim(
                    name = name,
                    additionalSimCards = additionalSimCards,
                    recurringPrice = recurringPrice,
                    footnotes = footnotes,
                    preselectionHint = preselectionHint,
                    info = info,
                    legalInfoBullets = legalInfoBullets,
                    warning = warning
                )
            }

            override fun newArray(size: Int): Array<MultiSim?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * minSelectCount and maxSelectCount are carried as plain ints, and nothing here checks them
     * against the number of availableOptions.
     */
    data class OptionGroup(
        val id: String,
        val name: String,
        val type: OptionGroupType,
        val minSelectCount: Int,
        val maxSelectCount: Int,
        val availableOptions: List<BookableOption>
    ) : Parcelable {
        /**
         * Its lists are non-null, so each is written as its size followed by its elements, with no
         * null marker.
         */
        data class BookableOption(
            val id: String,
            val name: String,
            val description: String,
            private val status: String,
            val legalInfoBullets: List<Bullet>,
            val footnotes: List<Footnote>,
            val recurringPrice: Price,
            val preSelected: Boolean,
            val groupId: String
        ) : Parcelable {
            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(id)
                dest.writeString(name)
                dest.writeString(description)
                dest.writeString(status)
                dest.writeInt(legalInfoBullets.size)
                legalInfoBullets.forEach { it.writeToParcel(dest, flags) }
                dest.writeInt(footnotes.size)
                footnotes.forEach { it.writeToParcel(dest, flags) }
                recurringPrice.writeToParcel(dest, flags)
                // A boolean is encoded as 1 for true and 0 for false, and the reader treats any
                // non-zero value as true.
                dest.writeInt(if (preSelected) 1 else 0)
                dest.writeString(groupId)
            }

            companion object CREATOR : Parcelable.Creator<BookableOption> {
                override fun createFromParcel(parcel: Parcel): BookableOption {
                    // Kotlin evaluates arguments left to right as written, so the order of these
                    // named arguments is also the read order and must mirror writeToParcel.
                    // Reordering them breaks decoding even though the names still match.
                    return BookableOption(
                        id = parcel.readString()!!,
                        name = parcel.readString()!!,
                        description = parcel.readString()!!,
                        status = parcel.readString()!!,
                        legalInfoBullets = MutableList(parcel.readInt()) { Bullet.CREATOR.createFromParcel(parcel) },
                        footnotes = MutableList(parcel.readInt()) { parcelableCreator<Footnote>().createFromParcel(parcel) },
                        recurringPrice = Price.CREATOR.createFromParcel(parcel),
                        preSelected = parcel.readInt() != 0,
                        groupId = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<BookableOption?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(name)
            // OptionGroupType writes itself, and OptionGroupType.CREATOR reads it back at the same
            // position in createFromParcel.
            type.writeToParcel(dest, flags)
            dest.writeInt(minSelectCount)
            dest.writeInt(maxSelectCount)
            dest.writeInt(availableOptions.size)
            availableOptions.forEach { it.writeToParcel(dest, flags) }
        }

        companion object CREATOR : Parcelable.Creator<OptionGroup> {
            override fun createFromParcel(parcel: Parcel): OptionGroup {
                return OptionGroup(
                    id = parcel.readString()!!,
                    name = parcel.readString()!!,
                    type = OptionGroupType.CREATOR.createFromParcel(parcel),
                    minSelectCount = parcel.readInt(),
                    maxSelectCount = parcel.readInt(),
                    availableOptions = MutableList(parcel.readInt()) { BookableOption.CREATOR.createFromParcel(parcel) }
                )
            }

            override fun newArray(size: Int): Array<OptionGroup?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * type may be null because it is written with writeString, but description must be present,
     * because the reader unwraps it with !!.
     */
    data class Bullet(
        private val type: String?,
        val description: String
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(type)
            dest.writeString(description)
        }

        companion object CREATOR : Parcelable.Creator<Bullet> {
            override fun createFromParcel(parcel: Parcel): Bullet {
                // The positional arguments read type first and then description, matching the
                // write order.
                return Bullet(parcel.readString(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Bullet?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * 0 means the Parcel contents include no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(deeplink)
        // Nullable values are preceded by a marker: 0 for null, 1 for a present value
        if (highlighted == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A present value takes two ints, the marker and then the value, so null is 0, true is
            // 1 1 and false is 1 0.
            dest.writeInt(if (highlighted) 1 else 0)
        }
        dest.writeString(name)
        recurringPrice.writeToParcel(dest, flags)
        dest.writeString(subtitle)
        dest.writeInt(if (flex) 1 else 0)
        dest.writeInt(if (homespot) 1 else 0)
        // Both enums are stored by name and restored with valueOf, which throws
        // IllegalArgumentException if the read name is not a constant of the enum.
        dest.writeString(type.name)
        dest.writeString(presentation.name)

        if (usps == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(usps.size)
            usps.forEach { it.writeToParcel(dest, flags) }
        }

        // footnotes and legalInfoBullets are non-null, so a leading 0 here means an empty list.
        // For the nullable usps just above, a leading 0 means null instead.
        dest.writeInt(footnotes.size)
        footnotes.forEach { it.writeToParcel(dest, flags) }

        dest.writeInt(legalInfoBullets.size)
        legalInfoBullets.forEach { it.writeToParcel(dest, flags) }

        dest.writeString(informationSheetUrl)
        dest.writeString(earliestPossibleChangeDate)
        dest.writeString(minContractDurationHint)

        // The marker is written here rather than inside MultiSim, because MultiSim.writeToParcel
        // starts directly with name.
        if (multiSim == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            multiSim.writeToParcel(dest, flags)
        }

        dest.writeInt(optionGroups.size)
        optionGroups.forEach { it.writeToParcel(dest, flags) }

        if (partnerProduct == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The whole partner record, including its own partnerProduct, is embedded inline, so
            // the Parcel grows with the length of the partner chain.
            partnerProduct.writeToParcel(dest, flags)
        }

        dest.writeString(partnerProductIdMissingReason)
        dest.writeString(cancelTerminationHint)
    }

    companion object CREATOR : Parcelable.Creator<ProductChangeDetailData> {
        override fun createFromParcel(parcel: Parcel): ProductChangeDetailData {
            // id, deeplink and name are read as nullable values and unwrapped with !! only when
            // the object is built, so a null in any of them fails after the whole record, partner
            // included, has been consumed.
            val id = parcel.readString()
            val deeplink = parcel.readString()

            val highlighted = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            }

            val name = parcel.readString()
            val recurringPrice = Price.CREATOR.createFromParcel(parcel)
            val subtitle = parcel.readString()
            val flex = parcel.readInt() != 0
            val homespot = parcel.readInt() != 0
            val type = ContractType.valueOf(parcel.readString()!!)
            val presentation = ServicePresentation.valueOf(parcel.readString()!!)

            val usps = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                MutableList(size) { ProductChangeSelectionData.Usp.CREATOR.createFromParcel(parcel) }
            }

            // A count of 0 yields an empty list. footnotes, legalInfoBullets and optionGroups have
            // no null case.
            val footnotesCount = parcel.readInt()
            val footnotes = MutableList(footnotesCount) { parcelableCreator<Footnote>().createFromParcel(parcel) }

            val legalInfoBulletsCount = parcel.readInt()
            val legalInfoBullets = MutableList(legalInfoBulletsCount) { Bullet.CREATOR.createFromParcel(parcel) }

            val informationSheetUrl = parcel.readString()
            val earliestPossibleChangeDate = parcel.readString()
            val minContractDurationHint = parcel.readString()!!

            val multiSim = if (parcel.readInt() == 0) {
                null
            } else {
                MultiSim.CREATOR.createFromParcel(parcel)
            }

            val optionGroupsCount = parcel.readInt()
            val optionGroups = MutableList(optionGroupsCount) { OptionGroup.CREATOR.createFromParcel(parcel) }

            val partnerProduct = if (parcel.readInt() == 0) {
                null
            } else {
                // This mirrors the recursive write: each nested partner consumes its full record
                // before partnerProductIdMissingReason is read.
                ProductChangeDetailData.CREATOR.createFromParcel(parcel)
            }

            val partnerProductIdMissingReason = parcel.readString()
            val cancelTerminationHint = parcel.readString()

            return ProductChangeDetailData(
                id = id!!,
                deeplink = deeplink!!,
                highlighted = highlighted,
                name = name!!,
                recurringPrice = recurringPrice,
                subtitle = subtitle,
                flex = flex,
                homespot = homespot,
                type = type,
                presentation = presentation,
                usps = usps,
                footnotes = footnotes,
                legalInfoBullets = legalInfoBullets,
                informationSheetUrl = informationSheetUrl,
                earliestPossibleChangeDate = earliestPossibleChangeDate,
                minContractDurationHint = minContractDurationHint,
                multiSim = multiSim,
                optionGroups = optionGroups,
                partnerProduct = partnerProduct,
                partnerProductIdMissingReason = partnerProductIdMissingReason,
                cancelTerminationHint = cancelTerminationHint
            )
        }

        /**
         * Returns an array of the requested size with every slot null, as the Creator contract
         * expects.
         */
        override fun newArray(size: Int): Array<ProductChangeDetailData?> {
            return arrayOfNulls(size)
        }
    }
}
