/*
 * Holds the form data needed to create a customer during SIM activation and carries it between
 * screens as a Parcelable. It also acts as an Address, with houseNumber mapped to houseNum.
 * writeToParcel and createFromParcel must read and write the fields in exactly the same order,
 * since the parcel stores no field names.
 */
package de.talvovio.meincongstar.features.activatesim

import android.os.Parcel
import android.os.Parcelable

import de.talvovio.meincongstar.features.main.mars.Salutation
import de.talvovio.meincongstar.shared.domain.MSISDN

import org.threeten.bp.LocalDate

import de.talvovio.meincongstar.shared.model.Address as AddressData

/**
 * The defaults apply only when the class is built directly; createFromParcel passes every field
 * explicitly, so values read from the parcel replace them.
 */
@Suppress("MagicNumber")
data class CreateCustomerData(
    val salutation: Salutation,
    val firstName: String,
    val lastName: String,
    val birthday: LocalDate,
    override val street: String,
    val houseNum: String,
    override val zip: String,
    val addressValidated: Boolean = false,
    override val city: String,
    val email: String,
    val msisdn: MSISDN,
    val puk: String,
    val username: String = "",
    val password: String = "",
    val identificationTypeCountry: Int = 1,
    val legitimationType: Int = 100,
    val productId: String
) : AddressData, Parcelable {
    override val houseNumber: String
        get() = houseNum

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Stored by enum name; on reading, valueOf throws IllegalArgumentException for a name
        // Salutation does not have.
        out.writeString(salutation.name)
        out.writeString(firstName)
        out.writeString(lastName)
        // The threetenbp LocalDate is Serializable, so it is written as a serialized object.
        out.writeSerializable(birthday)
        out.writeString(street)
        out.writeString(houseNum)
        out.writeString(zip)
        // The boolean is stored as 1 or 0 and read back as any non-zero value meaning true.
        out.writeInt(if (addressValidated) 1 else 0)
        out.writeString(city)
        out.writeString(email)
        // MSISDN writes itself inline at this position and is read back by its own CREATOR at the
        // same point.
        msisdn.writeToParcel(out, flags)
        out.writeString(puk)
        out.writeString(username)
        out.writeString(password)
        out.writeInt(identificationTypeCountry)
        out.writeInt(legitimationType)
        out.writeString(productId)
    }

    /**
     * Android finds the creator through a static field named CREATOR, which this named companion
     * provides.
     */
    companion object CREATOR : Parcelable.Creator<CreateCustomerData> {
        /**
         * Each readString result is forced with !!, so a parcel whose strings do not line up with
         * this order fails with a NullPointerException or a ClassCastException.
         */
        override fun createFromParcel(parcel: Parcel) =
            CreateCustomerData(
                salutation = Salutation.valueOf(parcel.readString()!!),
                firstName = parcel.readString()!!,
                lastName = parcel.readString()!!,
                birthday = (parcel.readSerializable() as LocalDate),
                street = parcel.readString()!!,
                houseNum = parcel.readString()!!,
                zip = parcel.readString()!!,
                addressValidated = parcel.readInt() != 0,
                city = parcel.readString()!!,
                email = parcel.readString()!!,
                msisdn = MSISDN.CREATOR.createFromParcel(parcel),
                puk = parcel.readString()!!,
                username = parcel.readString()!!,
                password = parcel.readString()!!,
                identificationTypeCountry = parcel.readInt(),
                legitimationType = parcel.readInt(),
                productId = parcel.readString()!!
            )

        /**
         * Returns an array of the given size with every slot null.
         */
        override fun newArray(size: Int) = arrayOfNulls<CreateCustomerData>(size)
    }
}
