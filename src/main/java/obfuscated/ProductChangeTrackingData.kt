/*
 * Moves the data of a product change through an Android Parcel: writeToParcel flattens the fields
 * in a fixed order, and ProductChangeTrackingDataCreator reads them back in that same order to
 * build a new instance. Nullable fields are preceded by an int presence marker and lists by their
 * size, so writer and reader must be changed together. CREATOR is the static field that the
 * Parcelable framework looks up.
 */
package obfuscated

import android.os.Parcel
import android.os.Parcelable

@ClassMarkerAnnotation
@DataClassAnnotation
data class ProductChangeTrackingData(
    val conversationId: String,
    val sourceProductType: ContractType,
    val product: ProductDetailData?,
    val totalPrice: Double?,
    val additionalPrice: Double?,
    val currentName: String,
    val currentId: String,
    val selectedOptions: List<ProductDetailData.OptionGroup.BookableOption>,
    val additionalSims: List<ProductDetailData.AdditionalSim>,
    val isPartnerCard: Boolean,
    val duration: Int,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(conversationId)
        // The enum is written by its name, so reading depends on ContractType.valueOf finding that
        // name again.
        dest.writeString(sourceProductType.name)
        // A 0 marks null, and a 1 marks a present product whose own fields follow; the reader
        // treats any non-zero marker as present.
        if (product == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            product.writeToParcel(dest, flags)
        }

        // Example: a totalPrice of 19.99 writes 1 and then 19.99, while null writes only 0.
        if (totalPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(totalPrice)
        }

        if (additionalPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(additionalPrice)
        }
        dest.writeString(currentName)
        dest.writeString(currentId)
        // Each list is written as its size followed by that many elements, so an empty list writes
        // only 0.
        dest.writeInt(selectedOptions.size)
        selectedOptions.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(additionalSims.size)
        additionalSims.forEach {
            it.writeToParcel(dest, flags)
        }
        // The boolean is stored as 1 or 0, and the reader maps any non-zero value to true.
        dest.writeInt(if (isPartnerCard) 1 else 0)
        dest.writeInt(duration)
    }

    companion object {
        @JvmField
        @NonNullAnnotation
        val CREATOR: Parcelable.Creator<ProductChangeTrackingData> = ProductChangeTrackingDataCreator()
    }

    class ProductChangeTrackingDataCreator : Parcelable.Creator<ProductChangeTrackingData> {
        override fun newArray(size: Int): Array<ProductChangeTrackingData?> = arrayOfNulls(size)

        /**
         * Reads strictly in write order; one skipped or extra read shifts and misreads every later
         * field.
         */
        override fun createFromParcel(source: Parcel): ProductChangeTrackingData {
            return ProductChangeTrackingData(
                conversationId = source.readString()!!,
                sourceProductType = ContractType.valueOf(source.readString()!!),
                product =
                    when (source.readInt()) {
                        0 -> null
                        else -> ProductDetailData.CREATOR.createFromParcel(source)
                    },
                totalPrice =
                    when (source.readInt()) {
                        0 -> null
                        else -> source.readDouble()
                    },
                additionalPrice =
                    when (source.readInt()) {
                        0 -> null
                        else -> source.readDouble()
                    },
                currentName = source.readString()!!,
                currentId = source.readString()!!,
                selectedOptions =
                    (0 until source.readInt()).map {
                        ProductDetailData.OptionGroup.BookableOption.CREATOR.createFromParcel(source)
                    },
                additionalSims =
                    (0 until source.readInt()).map {
                        ProductDetailData.AdditionalSim.CREATOR.createFromParcel(source)
                    },
                isPartnerCard = source.readInt() != 0,
                duration = source.readInt(),
            )
        }
    }
}
