/*
 * Holds the details of one SIM card and lets them be flattened into an Android Parcel and rebuilt
 * from it. writeToParcel writes the fields in a fixed order, and SimCardCreator reads them back in
 * exactly that order, so adding or reordering a field means changing both together. The nested
 * SimCardState follows the same pattern and is embedded inline after a presence marker. Typed
 * fields such as type, role and status are stored by name and restored with valueOf.
 */
package de.talvovio.meincongstar.features.simcard.domain

import android.os.Parcel
import android.os.Parcelable
import de.talvovio.meincongstar.core.domain.Link
import de.talvovio.meincongstar.features.main.mars.SimType
import de.talvovio.meincongstar.features.main.mars.Status
import de.talvovio.meincongstar.features.simcard.mars.SimRole

data class SimCard constructor(
    val label: String,
    val name: String,
    val type: SimType,
    private val role: SimRole,
    val state: SimCardState?,
    val phoneNumber: String,
    val iccid: String,
    val pin: String,
    val puk: String,
    val terminateSimCardAllowed: Boolean,
    val thirdPartyLockAllowed: Boolean,
    val lockCardLink: Link? = null,
    val replacementCardLink: Link? = null
) : SimCardItem(), Parcelable {

    data class SimCardState(
        val status: Status,
        val name: String,
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The status is stored by its name, and the creator restores it with Status.valueOf,
            // which throws if that name does not match.
            out.writeString(status.name)
            out.writeString(name)
        }

        companion object {

            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<SimCardState> =
                SimCardStateCreator()
        }

        class SimCardStateCreator :
            Parcelable.Creator<SimCardState> {
            override fun createFromParcel(parcel: Parcel): SimCardState {
                return SimCardState(
                    status = Status.valueOf(parcel.readString()!!),
                    name = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<SimCardState?> {
                return arrayOfNulls(size)
            }

        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(label)
        out.writeString(name)
        out.writeString(type.name)
        out.writeString(role.name)
        // A single int marks presence: 0 means no state, and 1 means a SimCardState follows
        // directly. It is written inline, without a class name, because the reader calls
        // SimCardState.CREATOR itself at this same position.
        if (state == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            state.writeToParcel(out, flags)
        }
        out.writeString(phoneNumber)
        out.writeString(iccid)
        out.writeString(pin)
        out.writeString(puk)
        // Booleans are stored as 1 or 0, and the reader treats any nonzero int as true.
        out.writeInt(if (terminateSimCardAllowed) 1 else 0)
        out.writeInt(if (thirdPartyLockAllowed) 1 else 0)
        // writeParcelable records the class name, or a null marker, before the object, so a null
        // link comes back as null.
        out.writeParcelable(lockCardLink, flags)
        out.writeParcelable(replacementCardLink, flags)
    }

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<SimCard> =
            SimCardCreator()
    }

    class SimCardCreator :
        Parcelable.Creator<SimCard> {
        /**
         * Reads must mirror the write order exactly. For example, the state marker is read after
         * role and before phoneNumber, and any shift misaligns every later field.
         */
        override fun createFromParcel(parcel: Parcel): SimCard {
            return SimCard(
                label = parcel.readString()!!,
                name = parcel.readString()!!,
                type = SimType.valueOf(parcel.readString()!!),
                role = SimRole.valueOf(parcel.readString()!!),
                state = if (parcel.readInt() == 0) null else SimCardState.CREATOR.createFromParcel(
                    parcel
                ),
                phoneNumber = parcel.readString()!!,
                iccid = parcel.readString()!!,
                pin = parcel.readString()!!,
                puk = parcel.readString()!!,
                terminateSimCardAllowed = parcel.readInt() != 0,
                thirdPartyLockAllowed = parcel.readInt() != 0,
                lockCardLink = parcel.readParcelable(Link::class.java.classLoader),
                replacementCardLink = parcel.readParcelable(Link::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<SimCard?> {
            return arrayOfNulls(size)
        }

    }

}
