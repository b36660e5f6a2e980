package de.talvovio.meincongstar.core.network.mars.simcard

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import obfuscated.ClassMarkerAnnotation
import obfuscated.DataClassAnnotation

/**
 * Model Klasse für die Response beim Buchen einer SIM-Karte.
 * Die orderNumber gibt an, welche Bestellnummer das konkrete Produkt
 * bekommen hat.
 */
@Keep
@ClassMarkerAnnotation
@DataClassAnnotation
data class BookSimCardResponseDto(val orderNumber: String) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(orderNumber)
    }

    class ParcelableCreator : Parcelable.Creator<BookSimCardResponseDto> {
        /**
         * Reads the single string written by writeToParcel; a null read throws, since orderNumber
         * is non-null.
         */
        override fun createFromParcel(parcel: Parcel) = BookSimCardResponseDto(parcel.readString()!!)
        override fun newArray(size: Int): Array<BookSimCardResponseDto?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Parcelable reflection requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BookSimCardResponseDto> = ParcelableCreator()
    }
}
