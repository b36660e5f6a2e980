package de.talvovio.meincongstar.shared.domain

import android.os.Parcel
import android.os.Parcelable

/**
 * A mobile phone number split into area code and subscriber number. Parcels as the two strings,
 * area code first.
 */
data class MSISDN(val areaCode: String?, val number: String?) : Parcelable {

    /** Area code and number separated by a space, the form shown to the user. */
    fun toFormattedPhoneNumberString(): String = listOfNotNull(areaCode, number).joinToString(" ")

    /** Area code and number without any separator, the form sent to the server. */
    fun toUnformattedPhoneNumberString(): String = (areaCode ?: "") + (number ?: "")

    override fun toString(): String = toUnformattedPhoneNumberString()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(areaCode)
        dest.writeString(number)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSISDN> = object : Parcelable.Creator<MSISDN> {
            override fun createFromParcel(source: Parcel): MSISDN = MSISDN(source.readString(), source.readString())
            override fun newArray(size: Int): Array<MSISDN?> = arrayOfNulls(size)
        }

        /** Removes every separator (spaces, slashes, dashes) from a formatted phone number. */
        @JvmStatic
        fun unformattedPhoneNumber(phoneNumber: String?): String? = phoneNumber?.filter { it.isDigit() || it == '+' }

        @JvmStatic
        fun asUnformattedPhoneNumber(phoneNumber: String?): String? = unformattedPhoneNumber(phoneNumber)
    }
}
