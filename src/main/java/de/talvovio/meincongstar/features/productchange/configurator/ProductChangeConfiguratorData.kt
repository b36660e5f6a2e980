/*
 * Holds the state of a product change: the long-term and flex offers, the current contract, the
 * option ids chosen for each offer, a bank account, the picked additional SIMs and which offer is
 * selected. writeToParcel and CREATOR form a hand-written Parcelable pair, so both must keep the
 * same field order, null markers and counts.
 */
package de.talvovio.meincongstar.features.productchange.configurator

import android.os.Parcel
import android.os.Parcelable
import de.talvovio.meincongstar.features.contracts.mars.ContractType
import de.talvovio.meincongstar.features.productchange.model.ProductChangeDetailData
import de.talvovio.meincongstar.features.productchange.model.ProductChangeSelectionData
import de.talvovio.meincongstar.shared.domain.BankAccount

data class ProductChangeConfiguratorData(
    val longTermProduct: ProductChangeDetailData?,
    val flexProduct: ProductChangeDetailData?,
    val currentContract: ProductChangeSelectionData.CurrentContract,
    val longTermProductOptionIds: Set<String> = linkedSetOf(),
    val flexProductOptionIds: Set<String> = linkedSetOf(),
    val bankAccount: BankAccount? = null,
    val selectedAdditionalSims: List<AdditionalSim> = emptyList(),
    val isFlexSelected: Boolean = false
): Parcelable {
    /**
     * Derived from currentContract on each access, so it is not written to the parcel and needs no
     * reading back.
     */
    val contractType: ContractType
        get() = currentContract.type

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each nullable object is preceded by an int marker: 0 means null with nothing following,
        // and 1 means the object's own data follows.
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

        // Each set is written as a count and then its strings; for example, ids {"a", "b"} are
        // written as 2, "a", "b".
        out.writeInt(longTermProductOptionIds.size)
        longTermProductOptionIds.forEach { out.writeString(it) }

        out.writeInt(flexProductOptionIds.size)
        flexProductOptionIds.forEach { out.writeString(it) }

        if (bankAccount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            bankAccount.writeToParcel(out, flags)
        }

        out.writeInt(selectedAdditionalSims.size)
        selectedAdditionalSims.forEach { it.writeToParcel(out, flags) }

        // The boolean goes out as 1 or 0, and createFromParcel treats any nonzero value as true.
        out.writeInt(if (isFlexSelected) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductChangeConfiguratorData> {
            override fun createFromParcel(parcel: Parcel): ProductChangeConfiguratorData {
                val longTerm = if (parcel.readInt() == 0) null else ProductChangeDetailData.CREATOR.createFromParcel(parcel)
                val flex = if (parcel.readInt() == 0) null else ProductChangeDetailData.CREATOR.createFromParcel(parcel)
                val current = ProductChangeSelectionData.CurrentContract.CREATOR.createFromParcel(parcel)

                // linkedSetOf keeps the ids in the order they were written, and readString()!!
                // throws if a null string was read.
                val longTermOptions = linkedSetOf<String>().apply {
                    repeat(parcel.readInt()) { add(parcel.readString()!!) }
                }
                val flexOptions = linkedSetOf<String>().apply {
                    repeat(parcel.readInt()) { add(parcel.readString()!!) }
                }

                val bank = if (parcel.readInt() == 0) null else BankAccount.CREATOR.createFromParcel(parcel)

                // The count fixes how many AdditionalSim entries are read, and each entry reads
                // its two nested parts in turn.
                val additionals = mutableListOf<AdditionalSim>().apply {
                    repeat(parcel.readInt()) { add(AdditionalSim.CREATOR.createFromParcel(parcel)) }
                }
                val isFlexSelected = parcel.readInt() != 0

                // The arguments are positional, so they must follow the constructor's parameter
                // order.
                return ProductChangeConfiguratorData(
                    longTerm, flex, current,
                    longTermOptions, flexOptions,
                    bank, additionals, isFlexSelected
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<ProductChangeConfiguratorData>(size)
        }
    }
}
