/*
 * Holds a formatted price and an optional price list URL and carries them through Android Parcels.
 * writeToParcel writes the price first and the URL second. CREATOR reads them back in that same
 * order, so the two sides must change together.
 */
package obfuscated

import android.os.Parcel
import android.os.Parcelable

@ParcelableMarker
@DataClassAnnotation
data class BookableSimCardPriceInformation(
    val formattedPrice: FormattedPrice,
    val priceListUrl: String?,
) : Parcelable {

    companion object {
        @NonNullAnnotation
        @JvmField
        val CREATOR = object : Parcelable.Creator<BookableSimCardPriceInformation> {
            // The price is read with this class's class loader. If the parcel holds null there, !!
            // throws a NullPointerException.
            override fun createFromParcel(parcel: Parcel) = BookableSimCardPriceInformation(
                formattedPrice = parcel.readParcelable(BookableSimCardPriceInformation::class.java.classLoader)!!,
                priceListUrl = parcel.readString(),
            )

            // The new array is filled with nulls until the caller sets its entries.
            override fun newArray(size: Int): Array<BookableSimCardPriceInformation?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(formattedPrice, flags)
        dest.writeString(priceListUrl)
    }
}
