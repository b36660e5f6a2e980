package obfuscated

import android.os.Parcel
import android.os.Parcelable
import de.talvovio.meincongstar.features.main.mars.Status
import java.time.LocalDate

/**
 * A booked option.
 *
 * @property id The id of the booked option.
 * @property name The name of the booked option.
 * @property description The description of the booked option.
 * @property instanceId The instance id of the booked option.
 * @property groupType The group type of the booked option.
 * @property status The status of the option.
 * @property startDate The start date of the option.
 * @property endDateRequested The requested end date of the option.
 * @property earliestChangeDate The earliest change date of the option.
 * @property allowCancel If the option can be canceled.
 * @property priceText The price text of the option.
 * @property logoImageUrl The logo image url of the option.
 */
data class BookedOption(
    val id: String,
    val name: String,
    val groupType: UspType,
    val instanceId: String,
    val description: String?,
    val status: Status,
    val startDate: LocalDate?,
    val endDateRequested: LocalDate?,
    val earliestChangeDate: LocalDate?,
    val allowCancel: Boolean,
    val priceText: String?,
    val logoImageUrl: String?,
) : Option() {
    /**
     * Write order is the wire format; createFromParcel reads fields in exactly this sequence, so
     * both must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        groupType.writeToParcel(dest, flags)
        dest.writeString(instanceId)
        dest.writeString(description)
        // Status is stored by enum name, so renaming a constant breaks reading previously written
        // parcels.
        dest.writeString(status.name)
        // LocalDate values are written as Serializable so that null survives the round trip.
        dest.writeSerializable(startDate)
        dest.writeSerializable(endDateRequested)
        dest.writeSerializable(earliestChangeDate)
        // Booleans travel as an int, 1 for true and 0 for false.
        dest.writeInt(if (allowCancel) 1 else 0)
        dest.writeString(priceText)
        dest.writeString(logoImageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookedOption> = object : Parcelable.Creator<BookedOption> {
            override fun createFromParcel(parcel: Parcel): BookedOption {
                // Non-null fields are read with !!, so a parcel holding null for id, name,
                // instanceId or status fails with an exception here.
                return BookedOption(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    UspType.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readString(),
                    Status.valueOf(parcel.readString()!!),
                    parcel.readSerializable() as LocalDate?,
                    parcel.readSerializable() as LocalDate?,
                    parcel.readSerializable() as LocalDate?,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<BookedOption?> {
                return arrayOfNulls(size)
            }
        }
    }
}
