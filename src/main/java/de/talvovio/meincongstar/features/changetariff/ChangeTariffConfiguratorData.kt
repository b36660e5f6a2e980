/*
 * Carries a tariff change configurator's state as a Parcelable: optional long-term and flex
 * products, the current contract, the chosen product, two sets of option ids and an optional IBAN.
 * writeToParcel and CREATOR.createFromParcel must write and read the fields in the same order, so
 * a new field has to go at the same position in both. The derived properties are not stored and
 * read from currentContract on each access.
 */
package de.talvovio.meincongstar.features.changetariff

import android.os.Parcel
import android.os.Parcelable
import de.talvovio.meincongstar.features.changetariff.ChangeTariffData.CurrentContract
import de.talvovio.meincongstar.features.changetariff.ChangeTariffData.Product
import de.talvovio.meincongstar.features.contracts.mars.ContractType

/**
 * Holds the tariff change data together with the selections the user made in the configurator.
 */
data class ChangeTariffConfiguratorData(
    val longTermProduct: Product?,
    val flexProduct: Product?,
    val currentContract: CurrentContract,
    val selectedProduct: Product,
    val longTermProductOptionIds: MutableSet<String> = mutableSetOf(),
    val flexProductOptionIds: MutableSet<String> = mutableSetOf(),
    val iban: String? = null
) : Parcelable {

    /**
     * ChangeTariffActivity's form: the options a product link asks for are selected on the chosen
     * product, [selectedOptions] on a long-term one ([baseProduct]) and [selectedPrecheckOptions] on a
     * flex one.
     */
    constructor(
        baseProduct: Product?,
        flexProduct: Product?,
        currentContract: CurrentContract,
        selectedProduct: Product,
        selectedOptions: Set<String>,
        selectedPrecheckOptions: Set<String>
    ) : this(
        baseProduct, flexProduct, currentContract, selectedProduct,
        selectedOptions.toMutableSet(), selectedPrecheckOptions.toMutableSet()
    )

    /**
     * Not written to the parcel; it is rebuilt from currentContract after unparcelling.
     */
    val contractType: ContractType
        get() = currentContract.type

    /** The number of the contract whose tariff changes (the order's target). */
    val contractNumber: String
        get() = currentContract.number

    /**
     * True exactly when the current contract's bankAccountKnown is true; no other contract field
     * is checked.
     */
    val isEligibleForChange
        get() = with(currentContract) {
            bankAccountKnown
        }

    /**
     * Zero, because the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Layout: a flag and a body for each nullable product, then the current contract, the selected
     * product, each option set as a count followed by its ids, and last the IBAN. For example,
     * with no long-term product and a flex product, the parcel starts 0, 1, then the flex
     * product's fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (longTermProduct == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            longTermProduct.writeToParcel(out, flags)
        }
        if (flexProduct == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            flexProduct.writeToParcel(out, flags)
        }
        currentContract.writeToParcel(out, flags)
        selectedProduct.writeToParcel(out, flags)
        // Ids are written in the set's iteration order, and the count tells the reader how many
        // strings follow.
        out.writeInt(longTermProductOptionIds.size)
        longTermProductOptionIds.forEach(out::writeString)
        out.writeInt(flexProductOptionIds.size)
        flexProductOptionIds.forEach(out::writeString)
        // writeString accepts null, so a missing IBAN needs no separate flag.
        out.writeString(iban)
    }

    /**
     * Named CREATOR so that Android's Parcelable machinery finds it as the class's static CREATOR
     * field.
     */
    companion object CREATOR : Parcelable.Creator<ChangeTariffConfiguratorData> {

        override fun createFromParcel(parcel: Parcel): ChangeTariffConfiguratorData {
            // A 0 flag means null, and any other value reads a full Product, mirroring the 0/1
            // written above.
            val longTermProduct = if (parcel.readInt() == 0) null else {
                Product.CREATOR.createFromParcel(parcel)
            }
            val flexProduct = if (parcel.readInt() == 0) null else {
                Product.CREATOR.createFromParcel(parcel)
            }
            val currentContract = CurrentContract.CREATOR.createFromParcel(parcel)
            val selectedProduct = Product.CREATOR.createFromParcel(parcel)

            val longTermOptionCount = parcel.readInt()
            // LinkedHashSet keeps the ids in the order they were written.
            val longTermOptionIds = LinkedHashSet<String>(longTermOptionCount).apply {
                for (i in 0 until longTermOptionCount)
                    // The !! throws NullPointerException if the parcel holds a null string at this
                    // position.
                    add(parcel.readString()!!)
            }
            val flexOptionCount = parcel.readInt()
            val flexOptionIds = LinkedHashSet<String>(flexOptionCount).apply {
                for (i in 0 until flexOptionCount)
                    add(parcel.readString()!!)
            }
            val iban = parcel.readString()

            return ChangeTariffConfiguratorData(
                longTermProduct, flexProduct, currentContract, selectedProduct,
                longTermOptionIds, flexOptionIds, iban
            )
        }

        override fun newArray(size: Int): Array<ChangeTariffConfiguratorData?> =
            arrayOfNulls(size)
    }
}
