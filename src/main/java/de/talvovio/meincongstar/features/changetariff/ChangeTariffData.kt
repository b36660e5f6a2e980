/*
 * Holds the answer to a tariff change query: whether a change is allowed, a result code and
 * message, the current contract, the prepaid and postpaid product lists, partner products keyed by
 * string, and an optional successor contract. Products nest prices, bullets and option groups;
 * option groups nest sub groups, and sub groups nest options, each carrying its own recurring
 * price with optional promotions. Every type implements Parcelable by hand: writeToParcel writes
 * fields in a fixed order and the matching Creator reads them back in the same order. A nullable
 * value is preceded by an int flag of 0 or 1, and a list also by its size. Builders offer chained
 * construction in which null arguments for primitive fields fall back to the constructor defaults.
 */
package de.talvovio.meincongstar.features.changetariff

import android.os.Parcel
import android.os.Parcelable
import de.talvovio.meincongstar.features.contracts.mars.ContractType
import de.talvovio.meincongstar.features.main.mars.OptionGroupType
import de.talvovio.meincongstar.shared.domain.Footnote
import kotlinx.parcelize.parcelableCreator

/**
 * With every default, the object means no tariff change allowed, no result code or message, a
 * postpaid current contract with empty id and number, and no products of any kind; Builder.build()
 * starts from exactly these values.
 */
data class ChangeTariffData(
    val tariffChangeAllowed: Boolean = false,
    val resultCode: Int? = null,
    val resultMessage: String? = null,
    val currentContract: CurrentContract = CurrentContract(
        type = ContractType.POST_PAID
    ),
    val prepaidProducts: List<Product> = listOf(),
    val postpaidProducts: List<Product> = listOf(),
    val partnerProducts: Map<String, Product> = mapOf(),
    val successorContract: SuccessorContract? = null
) : Parcelable {
    /**
     * Only type lacks a default. id and number are non-null and default to empty strings, so
     * writeToParcel always writes a real string for them, which is what lets the Creator use !! on
     * those reads.
     */
    data class CurrentContract(
        val type: ContractType,
        val id: String = "",
        val productName: String? = null,
        val productId: String? = null,
        val number: String = "",
        val contingentTelephony: String? = null,
        val contingentSMS: String? = null,
        val contingentData: String? = null,
        val homespot: Boolean = false,
        val bankAccountKnown: Boolean = false
    ) : Parcelable {
        /** The older screens' name of [homespot]. */
        val isHomespot: Boolean get() = homespot
        /** The older screens' names of [productName], [productId], [id] and [number]. */
        val contractName: String? get() = productName
        val contractKey: String? get() = productId
        val contractId: String get() = id
        val contractNumber: String get() = number

        /**
         * Returning 0 tells Android the parcel holds no file descriptors; the same holds for every
         * describeContents in this file.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The Creator below reads the same ten values in this exact order: type name, id,
         * productName, productId, number, the three contingents, then two booleans. Adding a field
         * means inserting its write and its read at the same position in both places.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            // The enum travels as its constant name and is restored with valueOf, so a name that
            // no longer exists in ContractType makes reading throw IllegalArgumentException.
            out.writeString(type.name)
            out.writeString(id)
            out.writeString(productName)
            out.writeString(productId)
            out.writeString(number)
            out.writeString(contingentTelephony)
            out.writeString(contingentSMS)
            out.writeString(contingentData)
            // Booleans travel as 1 or 0 and are restored by testing for non-zero, the pattern
            // every boolean in this file follows.
            out.writeInt(if (homespot) 1 else 0)
            out.writeInt(if (bankAccountKnown) 1 else 0)
        }

        /**
         * Reads values in writeToParcel's order. A change on either side shifts every later read
         * and yields wrong values or an exception.
         */
        class CurrentContractCreator : Parcelable.Creator<CurrentContract> {
            override fun createFromParcel(parcel: Parcel): CurrentContract {
                // The !! calls on type, id and number hold for parcels written by this class,
                // because those three values are never written as null.
                return CurrentContract(
                    type = ContractType.valueOf(parcel.readString()!!),
                    id = parcel.readString()!!,
                    productName = parcel.readString(),
                    productId = parcel.readString(),
                    number = parcel.readString()!!,
                    contingentTelephony = parcel.readString(),
                    contingentSMS = parcel.readString(),
                    contingentData = parcel.readString(),
                    homespot = parcel.readInt() != 0,
                    bankAccountKnown = parcel.readInt() != 0
                )
            }

            /**
             * Required by Parcelable.Creator so Android can build typed arrays; the slots start as
             * null.
             */
            override fun newArray(size: Int): Array<CurrentContract?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CurrentContract> = CurrentContractCreator()
        }
    }

    /**
     * Every field is optional. status defaults to 0 and isHomespot to false, so an instance built
     * with no arguments still parcels cleanly.
     */
    data class SuccessorContract(
        val no: String? = null,
        val name: String? = null,
        val startDateService: String? = null,
        val orderDate: String? = null,
        val status: Int = 0,
        val type: ContractType? = null,
        val isHomespot: Boolean = false
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Write order: four strings, status, a flagged type, then isHomespot. The Creator mirrors
         * this order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(no)
            out.writeString(name)
            out.writeString(startDateService)
            out.writeString(orderDate)
            out.writeInt(status)
            // A nullable enum costs a flag int; the type name follows only when the flag is 1, so
            // the reader must check the flag before reading a string.
            if (type == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeString(type.name)
            }
            out.writeInt(if (isHomespot) 1 else 0)
        }

        /**
         * The type expression reads the flag first and calls readString only when the flag is
         * non-zero, which keeps the reader in step with writeToParcel.
         */
        class SuccessorContractCreator : Parcelable.Creator<SuccessorContract> {
            override fun createFromParcel(parcel: Parcel): SuccessorContract {
                return SuccessorContract(
                    no = parcel.readString(),
                    name = parcel.readString(),
                    startDateService = parcel.readString(),
                    orderDate = parcel.readString(),
                    status = parcel.readInt(),
                    type = if (parcel.readInt() == 0) null else ContractType.valueOf(parcel.readString()!!),
                    isHomespot = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<SuccessorContract?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * A chained builder whose unset fields keep the same defaults as the constructor. Each
         * setter overwrites the previous value and returns this.
         */
        class Builder {
            private var no: String? = null
            private var name: String? = null
            private var startDateService: String? = null
            private var orderDate: String? = null
            private var status: Int = 0
            private var type: ContractType? = null
            private var isHomespot: Boolean = false

            fun setNo(no: String?): Builder {
                this.no = no
                return this
            }

            fun setName(name: String?): Builder {
                this.name = name
                return this
            }

            fun setStartDateService(startDateService: String?): Builder {
                this.startDateService = startDateService
                return this
            }

            fun setOrderDate(orderDate: String?): Builder {
                this.orderDate = orderDate
                return this
            }

            fun setStatus(status: Int): Builder {
                this.status = status
                return this
            }

            fun setType(type: ContractType?): Builder {
                this.type = type
                return this
            }

            /**
             * A null argument becomes false, matching the constructor default.
             */
            fun setHomespot(isHomespot: Boolean?): Builder {
                this.isHomespot = isHomespot ?: false
                return this
            }

            /**
             * Arguments are positional, so their order must follow SuccessorContract's constructor
             * parameters: no, name, startDateService, orderDate, status, type, isHomespot.
             */
            fun build(): SuccessorContract {
                return SuccessorContract(no, name, startDateService, orderDate, status, type, isHomespot)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SuccessorContract> = SuccessorContractCreator()

            @JvmStatic
            fun builder(): Builder = Builder()
        }
    }

    /**
     * A product offered for the tariff change. Most fields are nullable, type defaults to
     * postpaid, and navigationToWebForConfiguringOptionsRequired is the only var, so it can be
     * changed after construction.
     */
    data class Product(
        val id: String = "",
        val deeplink: String? = null,
        val earliestPossibleChangeDate: String? = null,
        val name: String? = null,
        val subtitle: String? = null,
        val productInformationSheetUrl: String? = null,
        val partnerProductIdMissingReason: String? = null,
        val price: Price? = null,
        val minPrice: Price? = null,
        val bullets: List<Bullet>? = null,
        val footnotes: List<Footnote>? = null,
        val optionGroups: List<OptionGroup>? = null,
        val legalUsps: List<String>? = null,
        val type: ContractType = ContractType.POST_PAID,
        val flex: Boolean = false,
        val promotionalOffer: Boolean = false,
        val homespot: Boolean = false,
        val mixer: Boolean = false,
        var navigationToWebForConfiguringOptionsRequired: Boolean = false,
        val addMobileUrl: String? = null,
        val partnerProductId: String? = null,
        val minContractDurationHint: String? = null
    ) : Parcelable {
        /** The older screens' names of [homespot] and [flex]. */
        val isHomespot: Boolean get() = homespot
        val isFlex: Boolean get() = flex

        /** The configurator's name of [type]. */
        val contractType: ContractType get() = type

        /** The product list's names of [promotionalOffer] and [navigationToWebForConfiguringOptionsRequired]. */
        val isPromotionalOffer: Boolean get() = promotionalOffer
        val isNavigationToWebForConfiguringOptionsRequired: Boolean get() = navigationToWebForConfiguringOptionsRequired

        // All options of all sub groups of all option groups
        val options: List<Option>
            get() = optionGroups
                ?.map { it.subGroups ?: listOf() }
                ?.flatten()
                ?.map { it.options ?: listOf() }
                ?.flatten() ?: listOf()

        /**
         * Rebuilds the flattened options list on every call and keeps those whose id is in
         * selectedOptions, in group, sub group, option order. Options with a null id never match.
         * An id that appears in two sub groups is returned twice. Example: groups holding options
         * a and b, and a second a, filtered by {"a"}, give both a options.
         */
        fun filterOptions(selectedOptions: Set<String>): List<Option> {
            return options.filter { option -> option.id in selectedOptions }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes strings first, then flagged price and minPrice, then flagged, size-prefixed
         * lists, legalUsps, type, five booleans and three trailing strings. ProductCreator reads
         * in exactly this order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeString(deeplink)
            out.writeString(earliestPossibleChangeDate)
            out.writeString(name)
            out.writeString(subtitle)
            out.writeString(productInformationSheetUrl)
            out.writeString(partnerProductIdMissingReason)
            // Nested parcelables are written inline through their own writeToParcel, not via
            // writeParcelable, so no class name is stored and the reader must call the matching
            // CREATOR directly.
            if (price == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                price.writeToParcel(out, flags)
            }
            if (minPrice == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                minPrice.writeToParcel(out, flags)
            }
            // Lists are written as flag, size, then each element. An empty list writes 1 and 0 and
            // reads back empty, which keeps it distinct from null. For example, two bullets are
            // written as 1, 2, then the two bullets' fields.
            if (bullets == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(bullets.size)
                bullets.forEach { it.writeToParcel(out, flags) }
            }
            if (footnotes == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(footnotes.size)
                footnotes.forEach { it.writeToParcel(out, flags) }
            }
            if (optionGroups == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(optionGroups.size)
                optionGroups.forEach { it.writeToParcel(out, flags) }
            }
            // writeStringList handles null itself by writing -1 as the length, and
            // createStringArrayList turns that back into null, so legalUsps needs no separate
            // flag.
            out.writeStringList(legalUsps)
            // type is non-null, so its name is written without a flag.
            out.writeString(type.name)
            out.writeInt(if (flex) 1 else 0)
            out.writeInt(if (promotionalOffer) 1 else 0)
            out.writeInt(if (homespot) 1 else 0)
            out.writeInt(if (mixer) 1 else 0)
            out.writeInt(if (navigationToWebForConfiguringOptionsRequired) 1 else 0)
            out.writeString(addMobileUrl)
            out.writeString(partnerProductId)
            out.writeString(minContractDurationHint)
        }

        /**
         * Reads every value into a local first, in writeToParcel's order, and builds the Product
         * afterwards. The statement order is the parcel format, so these lines must not be
         * reordered.
         */
        class ProductCreator : Parcelable.Creator<Product> {
            override fun createFromParcel(parcel: Parcel): Product {
                val id = parcel.readString()
                val deeplink = parcel.readString()
                val earliestPossibleChangeDate = parcel.readString()
                val name = parcel.readString()
                val subtitle = parcel.readString()
                val productInformationSheetUrl = parcel.readString()
                val partnerProductIdMissingReason = parcel.readString()
                // Reads the flag; when it is 1, the price's fields follow inline and Price.CREATOR
                // consumes them.
                val price = if (parcel.readInt() == 0) null else ChangeTariffData.Price.CREATOR.createFromParcel(parcel)
                val minPrice = if (parcel.readInt() == 0) null else ChangeTariffData.Price.CREATOR.createFromParcel(parcel)
                // The flag is read first. When it is 1, the size is read while forming the range,
                // before map runs, and then one Bullet per index is read. A size of 0 gives an
                // empty list.
                val bullets = if (parcel.readInt() == 0) null else (0 until parcel.readInt()).map { ChangeTariffData.Bullet.CREATOR.createFromParcel(parcel) }
                // parcelableCreator from kotlinx.parcelize fetches Footnote's creator, which reads
                // each footnote that Footnote.writeToParcel wrote inline.
                val footnotes = if (parcel.readInt() == 0) null else (0 until parcel.readInt()).map { parcelableCreator<Footnote>().createFromParcel(parcel) }
                val optionGroups = if (parcel.readInt() == 0) null else (0 until parcel.readInt()).map { ChangeTariffData.OptionGroup.CREATOR.createFromParcel(parcel) }
                // Returns null when the writer stored a null list, so legalUsps round-trips null
                // as well as empty.
                val legalUsps = parcel.createStringArrayList()
                val type = ContractType.valueOf(parcel.readString()!!)
                val flex = parcel.readInt() != 0
                val promotionalOffer = parcel.readInt() != 0
                val homespot = parcel.readInt() != 0
                val mixer = parcel.readInt() != 0
                val navigationToWebForConfiguringOptionsRequired = parcel.readInt() != 0
                val addMobileUrl = parcel.readString()
                val partnerProductId = parcel.readString()
                val minContractDurationHint = parcel.readString()

                return Product(
                    id = id!!,
                    deeplink = deeplink,
                    earliestPossibleChangeDate = earliestPossibleChangeDate,
                    name = name,
                    subtitle = subtitle,
                    productInformationSheetUrl = productInformationSheetUrl,
                    partnerProductIdMissingReason = partnerProductIdMissingReason,
                    price = price,
                    minPrice = minPrice,
                    bullets = bullets,
                    footnotes = footnotes,
                    optionGroups = optionGroups,
                    legalUsps = legalUsps,
                    type = type,
                    flex = flex,
                    promotionalOffer = promotionalOffer,
                    homespot = homespot,
                    mixer = mixer,
                    navigationToWebForConfiguringOptionsRequired = navigationToWebForConfiguringOptionsRequired,
                    addMobileUrl = addMobileUrl,
                    partnerProductId = partnerProductId,
                    minContractDurationHint = minContractDurationHint
                )
            }

            override fun newArray(size: Int): Array<Product?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Product> = ProductCreator()
        }
    }

    /**
     * A price with display strings and numeric amounts. It is mutable through var fields, so an
     * instance shared by several owners sees their changes.
     */
    data class Price(
        var durationLabel: String? = null,
        var chargedPriceInteger: String? = null,
        var chargedPriceFraction: String? = null,
        var chargedPrice: Double = 0.0,
        var originalPrice: Double = 0.0,
        var originalPriceString: String? = null,
        var promotions: List<Promotion>? = null
    ) : Parcelable, Comparable<Price> {
        /**
         * Ordering uses chargedPrice alone, so two prices with the same chargedPrice compare as 0
         * even when equals, which compares all fields, says they differ. For example, 9.99 against
         * 14.99 gives a negative result. Double.compareTo puts NaN above every number.
         */
        override fun compareTo(other: Price): Int {
            return chargedPrice.compareTo(other.chargedPrice)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(durationLabel)
            out.writeString(chargedPriceInteger)
            out.writeString(chargedPriceFraction)
            out.writeDouble(chargedPrice)
            out.writeDouble(originalPrice)
            out.writeString(originalPriceString)
            // promotions is a var property, so the compiler cannot smart-cast it after the null
            // check; the !! calls below rely on that check having just passed.
            if (promotions == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(promotions!!.size)
                promotions!!.forEach { it.writeToParcel(out, flags) }
            }
        }

        /**
         * Reads the three strings, two doubles and one string, then the flagged, size-prefixed
         * promotions, in writeToParcel's order.
         */
        class PriceCreator : Parcelable.Creator<Price> {
            override fun createFromParcel(parcel: Parcel): Price {
                return Price(
                    durationLabel = parcel.readString(),
                    chargedPriceInteger = parcel.readString(),
                    chargedPriceFraction = parcel.readString(),
                    chargedPrice = parcel.readDouble(),
                    originalPrice = parcel.readDouble(),
                    originalPriceString = parcel.readString(),
                    promotions = if (parcel.readInt() == 0) null else (0 until parcel.readInt()).map { ChangeTariffData.Promotion.CREATOR.createFromParcel(parcel) }
                )
            }

            override fun newArray(size: Int): Array<Price?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Chained builder whose fields start at the constructor defaults; build() passes them
         * positionally in constructor order.
         */
        class Builder {
            private var durationLabel: String? = null
            private var chargedPriceInteger: String? = null
            private var chargedPriceFraction: String? = null
            private var chargedPrice: Double = 0.0
            private var originalPrice: Double = 0.0
            private var originalPriceString: String? = null
            private var promotions: List<Promotion>? = null

            fun setDurationLabel(durationLabel: String?): Builder {
                this.durationLabel = durationLabel
                return this
            }

            fun setChargedPriceInteger(chargedPriceInteger: String?): Builder {
                this.chargedPriceInteger = chargedPriceInteger
                return this
            }

            fun setChargedPriceFraction(chargedPriceFraction: String?): Builder {
                this.chargedPriceFraction = chargedPriceFraction
                return this
            }

            /**
             * A null argument becomes 0.0, the same default the constructor uses; the same applies
             * to setOriginalPrice.
             */
            fun setChargedPrice(chargedPrice: Double?): Builder {
                this.chargedPrice = chargedPrice ?: 0.0
                return this
            }

            fun setOriginalPrice(originalPrice: Double?): Builder {
                this.originalPrice = originalPrice ?: 0.0
                return this
            }

            fun setOriginalPriceString(originalPriceString: String?): Builder {
                this.originalPriceString = originalPriceString
                return this
            }

            fun build(): Price {
                return Price(
                    durationLabel, chargedPriceInteger, chargedPriceFraction, chargedPrice, originalPrice, originalPriceString, promotions
                )
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Price> = PriceCreator()

            fun builder(): Builder = Builder()
        }
    }

    /**
     * A feature line shown for a product, optionally tagged with an OptionGroupType.
     */
    data class Bullet(
        val type: OptionGroupType? = null,
        val isPromotionalOffer: Boolean = false,
        val description: String? = null,
        val additionalDescription: String? = null,
        val promotionalDescription: String? = null
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The OptionGroupType follows its flag only when it is present and is written by its
            // own writeToParcel. BulletCreator reads it back through OptionGroupType.CREATOR.
            if (type == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                type.writeToParcel(out, flags)
            }
            out.writeInt(if (isPromotionalOffer) 1 else 0)
            out.writeString(description)
            out.writeString(additionalDescription)
            out.writeString(promotionalDescription)
        }

        /**
         * Reads the flag and the optional type, then the boolean and the three strings, in
         * writeToParcel's order.
         */
        class BulletCreator : Parcelable.Creator<Bullet> {
            override fun createFromParcel(parcel: Parcel): Bullet {
                return Bullet(
                    type = if (parcel.readInt() == 0) null else OptionGroupType.CREATOR.createFromParcel(parcel),
                    isPromotionalOffer = parcel.readInt() != 0,
                    description = parcel.readString(),
                    additionalDescription = parcel.readString(),
                    promotionalDescription = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Bullet?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Bullet> = BulletCreator()
        }
    }

    /**
     * A group of options with selection limits. The limits are nullable but default to 0, so
     * absent and zero are different values, and the parcel keeps them apart.
     */
    data class OptionGroup(
        val id: String? = null,
        val name: String? = null,
        val footnotes: List<Footnote>? = null,
        val minSelectionCount: Int? = 0,
        val maxSelectionCount: Int? = 0,
        val type: OptionGroupType? = null,
        val subGroups: List<SubGroup>? = null
    ) : Parcelable {
        /**
         * Flattens the options of every sub group in order. A null subGroups list, or a sub group
         * with null options, contributes nothing, so the result is never null.
         */
        val options: List<Option>
            get() = subGroups
                ?.map { it.options ?: listOf() }
                ?.flatten() ?: listOf()

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeString(name)
            if (footnotes == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(footnotes.size)
                footnotes.forEach { it.writeToParcel(out, flags) }
            }
            // An Int? is written as a flag followed by the value only when it is present. A null
            // limit therefore comes back as null rather than 0.
            if (minSelectionCount == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(minSelectionCount)
            }
            if (maxSelectionCount == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(maxSelectionCount)
            }
            if (type == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                type.writeToParcel(out, flags)
            }
            if (subGroups == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(subGroups.size)
                subGroups.forEach { it.writeToParcel(out, flags) }
            }
        }

        /**
         * Each field is read with the same flag handling the writer used. Kotlin evaluates named
         * arguments in the order they are written, so this order is the parcel order.
         */
        class OptionGroupCreator : Parcelable.Creator<OptionGroup> {
            override fun createFromParcel(parcel: Parcel): OptionGroup {
                return OptionGroup(
                    id = parcel.readString(),
                    name = parcel.readString(),
                    footnotes = if (parcel.readInt() == 0) null else (0 until parcel.readInt()).map { parcelableCreator<Footnote>().createFromParcel(parcel) },
                    minSelectionCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                    maxSelectionCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                    type = if (parcel.readInt() == 0) null else OptionGroupType.CREATOR.createFromParcel(parcel),
                    subGroups = if (parcel.readInt() == 0) null else (0 until parcel.readInt()).map { ChangeTariffData.SubGroup.CREATOR.createFromParcel(parcel) }
                )
            }

            override fun newArray(size: Int): Array<OptionGroup?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OptionGroup> = OptionGroupCreator()
        }
    }

    /**
     * The middle level between OptionGroup and Option. Its type is a plain string, not an enum.
     */
    data class SubGroup(
        val type: String? = null,
        val infoText: String? = null,
        val options: List<Option>? = null
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Two strings, then the options list as flag, size and inline elements.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(type)
            out.writeString(infoText)
            if (options == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(options.size)
                options.forEach { it.writeToParcel(out, flags) }
            }
        }

        /**
         * Reads the two strings, then rebuilds options from the flag and size with Option.CREATOR.
         */
        class SubGroupCreator : Parcelable.Creator<SubGroup> {
            override fun createFromParcel(parcel: Parcel): SubGroup {
                return SubGroup(
                    type = parcel.readString(),
                    infoText = parcel.readString(),
                    options = if (parcel.readInt() == 0) null else (0 until parcel.readInt()).map { ChangeTariffData.Option.CREATOR.createFromParcel(parcel) }
                )
            }

            override fun newArray(size: Int): Array<SubGroup?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SubGroup> = SubGroupCreator()
        }
    }

    /**
     * A selectable option. It always has a recurringPrice, which defaults to an empty Price with
     * chargedPrice 0.0.
     */
    data class Option(
        val id: String? = null,
        val groupId: String? = null,
        val name: String? = null,
        val sortOrder: Int = 0,
        val checkout: List<String>? = null,
        val details: String? = null,
        val isPromotionalOffer: Boolean = false,
        val footnotes: List<Footnote>? = null,
        val recurringPrice: Price = Price(),
        val isPreselected: Boolean = false
    ) : Parcelable, Comparable<Option> {
        /**
         * Delegates to Price.compareTo, so sorting options orders them by recurring chargedPrice,
         * not by sortOrder. For example, an option at 5.0 sorts before one at 7.5 whatever their
         * sortOrder values.
         */
        override fun compareTo(other: Option): Int {
            return recurringPrice.compareTo(other.recurringPrice)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Write order: three strings, sortOrder, checkout, details, the promotional flag, flagged
         * footnotes, recurringPrice, then isPreselected.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeString(groupId)
            out.writeString(name)
            out.writeInt(sortOrder)
            out.writeStringList(checkout)
            out.writeString(details)
            out.writeInt(if (isPromotionalOffer) 1 else 0)
            if (footnotes == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(footnotes.size)
                footnotes.forEach { it.writeToParcel(out, flags) }
            }
            // recurringPrice is non-null, so it is written inline with no flag, and OptionCreator
            // reads it unconditionally.
            recurringPrice.writeToParcel(out, flags)
            out.writeInt(if (isPreselected) 1 else 0)
        }

        /**
         * Follows writeToParcel's order. checkout relies on createStringArrayList to restore null
         * or empty, and recurringPrice is read without a flag check.
         */
        class OptionCreator : Parcelable.Creator<Option> {
            override fun createFromParcel(parcel: Parcel): Option {
                return Option(
                    id = parcel.readString(),
                    groupId = parcel.readString(),
                    name = parcel.readString(),
                    sortOrder = parcel.readInt(),
                    checkout = parcel.createStringArrayList(),
                    details = parcel.readString(),
                    isPromotionalOffer = parcel.readInt() != 0,
                    footnotes = if (parcel.readInt() == 0) null else (0 until parcel.readInt()).map { parcelableCreator<Footnote>().createFromParcel(parcel) },
                    recurringPrice = ChangeTariffData.Price.CREATOR.createFromParcel(parcel),
                    isPreselected = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Option?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Option> = OptionCreator()
        }
    }

    /**
     * A discount attached to a price. Its id is a nullable Long and the other fields are optional
     * strings.
     */
    data class Promotion(
        val id: Long? = null,
        val discountAmount: String? = null,
        val campaignName: String? = null,
        val description: String? = null
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The Long? id costs a flag int, followed by the long only when the id is present.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            if (id == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeLong(id)
            }
            out.writeString(discountAmount)
            out.writeString(campaignName)
            out.writeString(description)
        }

        /**
         * Reads the flag and calls readLong only when the flag is 1, then the three strings.
         */
        class PromotionCreator : Parcelable.Creator<Promotion> {
            override fun createFromParcel(parcel: Parcel): Promotion {
                return Promotion(
                    id = if (parcel.readInt() == 0) null else parcel.readLong(),
                    discountAmount = parcel.readString(),
                    campaignName = parcel.readString(),
                    description = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Promotion?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Promotion> = PromotionCreator()
        }
    }

    /**
     * A chained builder for the top-level object. Its field defaults match the constructor's,
     * including a postpaid CurrentContract, so build() with no setters gives the same value as
     * ChangeTariffData().
     */
    class Builder {
        private var tariffChangeAllowed: Boolean = false
        private var resultCode: Int? = null
        private var resultMessage: String? = null
        private var currentContract: CurrentContract = CurrentContract(type = ContractType.POST_PAID)
        private var prepaidProducts: List<Product> = listOf()
        private var postpaidProducts: List<Product> = listOf()
        private var partnerProducts: Map<String, Product> = mutableMapOf()
        private var successorContract: SuccessorContract? = null

        /**
         * A null argument becomes false. Each setter uses apply, so it returns this Builder for
         * chaining.
         */
        fun setTariffChangeAllowed(tariffChangeAllowed: Boolean?) = apply { this.tariffChangeAllowed = tariffChangeAllowed ?: false }
        fun setResultCode(resultCode: Int?) = apply { this.resultCode = resultCode }
        fun setResultMessage(resultMessage: String?) = apply { this.resultMessage = resultMessage }
        fun setSuccessorContract(successorContract: SuccessorContract?) = apply { this.successorContract = successorContract }
        fun setCurrentContract(currentContract: CurrentContract) = apply { this.currentContract = currentContract }
        /**
         * The list setters replace the whole list; they do not append to it.
         */
        fun setPrepaidProducts(prepaidProducts: List<Product>) = apply { this.prepaidProducts = prepaidProducts }
        fun setPostpaidProducts(postpaidProducts: List<Product>) = apply { this.postpaidProducts = postpaidProducts }
        fun setPartnerProducts(partnerProducts: Map<String, Product>) = apply { this.partnerProducts = partnerProducts }

        /**
         * Named arguments make the mapping independent of constructor parameter order.
         */
        fun build(): ChangeTariffData = ChangeTariffData(
            tariffChangeAllowed = tariffChangeAllowed,
            resultCode = resultCode,
            resultMessage = resultMessage,
            currentContract = currentContract,
            prepaidProducts = prepaidProducts,
            postpaidProducts = postpaidProducts,
            partnerProducts = partnerProducts,
            successorContract = successorContract
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Top-level write order: boolean, flagged resultCode, resultMessage, currentContract, prepaid
     * list, postpaid list, partner map, flagged successorContract. Creator reads in exactly this
     * order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (tariffChangeAllowed) 1 else 0)
        if (resultCode == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(resultCode)
        }
        out.writeString(resultMessage)
        // currentContract is non-null, so it is written inline without a flag.
        currentContract.writeToParcel(out, flags)
        // The product lists are non-null, so only their sizes precede the elements, with no flag.
        // An empty list writes just 0.
        out.writeInt(prepaidProducts.size)
        prepaidProducts.forEach { it.writeToParcel(out, flags) }
        out.writeInt(postpaidProducts.size)
        postpaidProducts.forEach { it.writeToParcel(out, flags) }
        out.writeInt(partnerProducts.size)
        // The map is written as its entry count followed by a key string and an inline Product for
        // each entry, in the map's iteration order.
        partnerProducts.forEach { out.writeString(it.key); it.value.writeToParcel(out, flags) }
        if (successorContract == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            successorContract.writeToParcel(out, flags)
        }
    }

    /**
     * Rebuilds the object by reading values in writeToParcel's order and passes them to the
     * constructor at the end.
     */
    class Creator : Parcelable.Creator<ChangeTariffData> {
        override fun createFromParcel(parcel: Parcel): ChangeTariffData {
            val tariffChangeAllowed = parcel.readInt() != 0
            // Reads the flag, then the code only when the flag is non-zero, so null and 0 stay
            // distinct.
            val resultCode = if (parcel.readInt() == 0) null else parcel.readInt()
            val resultMessage = parcel.readString()
            val currentContract = ChangeTariffData.CurrentContract.CREATOR.createFromParcel(parcel)
            // Only a size precedes each product list, matching the writer. A size of 0 gives an
            // empty list.
            val prepaidProducts = (0 until parcel.readInt()).map { ChangeTariffData.Product.CREATOR.createFromParcel(parcel) }
            val postpaidProducts = (0 until parcel.readInt()).map { ChangeTariffData.Product.CREATOR.createFromParcel(parcel) }
            val partnerProductsCount = parcel.readInt()
            // A LinkedHashMap keeps entries in parcel order, which is the written map's iteration
            // order. The capacity is sized from the count.
            val partnerProducts = LinkedHashMap<String?, ChangeTariffData.Product>(partnerProductsCount)
            repeat(partnerProductsCount) {
                // For an indexed assignment Kotlin evaluates the key before the value, so the key
                // string is read before its Product, matching the writer's key-then-product order.
                partnerProducts[parcel.readString()] = ChangeTariffData.Product.CREATOR.createFromParcel(parcel)
            }
            // The successor contract follows only when its flag is non-zero.
            val successorContract = if (parcel.readInt() != 0) ChangeTariffData.SuccessorContract.CREATOR.createFromParcel(parcel) else null

            // The cast is unchecked and does not convert anything. Every key was written from a
            // Map<String, Product>, whose keys are non-null.
            @Suppress("UNCHECKED_CAST")
            val partnerProductsByKey = partnerProducts as Map<String, ChangeTariffData.Product>

            return ChangeTariffData(
                tariffChangeAllowed = tariffChangeAllowed,
                resultCode = resultCode,
                resultMessage = resultMessage,
                currentContract = currentContract,
                prepaidProducts = prepaidProducts,
                postpaidProducts = postpaidProducts,
                partnerProducts = partnerProductsByKey,
                successorContract = successorContract
            )
        }

        override fun newArray(size: Int): Array<ChangeTariffData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * CREATOR is the static field Android looks up to read a ChangeTariffData from a parcel.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChangeTariffData> = Creator()

        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
