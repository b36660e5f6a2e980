/*
 * Wraps a single order number string and makes it Parcelable. Reading uses readString()!!, which
 * throws if a null string was stored.
 */
package de.talvovio.meincongstar.features.simcard.mars

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class BookSimCardResponseDto constructor(
    val orderNumber: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(orderNumber)
    }

    companion object CREATOR : Parcelable.Creator<BookSimCardResponseDto> {
        override fun createFromParcel(parcel: Parcel): BookSimCardResponseDto {
            return BookSimCardResponseDto(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<BookSimCardResponseDto?> {
            return arrayOfNulls(size)
        }
    }
}
