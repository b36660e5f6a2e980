/*
 * Parcelable value holding a checkout session id, a redirect URL and a status, with equality and
 * hashing over all three fields.
 */
package obfuscated

import android.os.Parcel
import android.os.Parcelable

@ClassMarkerAnnotation
class PayPalAuthorizationResponse(
    val checkoutSessionId: String,
    val redirectUrl: String,
    val status: PayPalStatus,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PayPalAuthorizationResponse) return false

        if (checkoutSessionId != other.checkoutSessionId) return false
        if (redirectUrl != other.redirectUrl) return false
        if (status != other.status) return false

        return true
    }

    /**
     * Combines the three hashes as (idHash * 31 + urlHash) * 31 + statusHash.
     */
    override fun hashCode(): Int {
        var result = checkoutSessionId.hashCode()
        result = 31 * result + redirectUrl.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String =
        "PayPalAuthorizationStatusResponse(" +
            "checkoutSessionId=$checkoutSessionId, " +
            "redirectUrl=$redirectUrl, " +
            "status=$status)"

    /**
     * Write order is id, URL, then the status enum's name; ParcelCreator reads in that same order,
     * so the two must change together.
     */
    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(checkoutSessionId)
        dest.writeString(redirectUrl)
        dest.writeString(status.name)
    }

    companion object {
        /**
         * CREATOR is the static field Android's Parcel looks up to rebuild instances; it delegates
         * to ParcelCreator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PayPalAuthorizationResponse> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<PayPalAuthorizationResponse> {
        /**
         * readString()!! throws when a string is null, and PayPalStatus.valueOf throws
         * IllegalArgumentException for a name that no constant has.
         */
        override fun createFromParcel(parcel: Parcel): PayPalAuthorizationResponse =
            PayPalAuthorizationResponse(
                checkoutSessionId = parcel.readString()!!,
                redirectUrl = parcel.readString()!!,
                status = PayPalStatus.valueOf(parcel.readString()!!),
            )

        override fun newArray(size: Int): Array<PayPalAuthorizationResponse?> = arrayOfNulls(size)
    }
}
