/*
 * Enumerates the option groups, each pairing a string resource label, a sortOrder and the string
 * form that fromStringRepresentation matches against. The companion maps a type to its drawable
 * icon and parses strings into types, falling back to UNKNOWN. Parcelling writes and reads the
 * constant's name, which is a separate encoding from stringRepresentation.
 */
package de.talvovio.meincongstar.features.main.mars

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import de.talvovio.meincongstar.R
import java.util.Locale

enum class OptionGroupType(
    @StringRes val label: Int,
    val sortOrder: Int,
    val stringRepresentation: String
) : Parcelable {

    TELEPHONY(R.string.option_group_label_telephony, 0, "TELEPHONY"),
    SMS(R.string.option_group_label_sms, 1, "SMS"),
    DATA(R.string.option_group_label_data, 2, "DATA"),
    TELEPHONY_AND_SMS(R.string.option_group_label_telephony_and_sms, 3, "TELEPHONY-AND-SMS"),
    TALVOVIO_TO_TALVOVIO(R.string.option_group_label_talvovio, 4, "C2C"),
    MUSIC(R.string.option_group_label_music, 5, "MUSIC"),
    POSTPAID_LIMIT_OPTIONS(R.string.option_group_label_postpaid_limit_options, 6, "POSTPAID_LIMIT_OPTIONS"),
    FAIR_CONDITIONS(R.string.option_group_label_fair_conditions, 7, "FAIRCONDITIONS"),
    VIDEO(R.string.option_group_label_video, 8, "VIDEO"),
    ROAMING(R.string.option_group_label_roaming, 9, "ROAMING"),
    PLUS(R.string.option_group_label_plus, 10, "PLUS"),
    /**
     * UNKNOWN uses -1 for both label and sortOrder, so it sorts before every other constant when
     * ordered by sortOrder.
     */
    UNKNOWN(-1, -1, "UNKNOWN");

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OptionGroupType> {
            // Reads back the constant name that writeToParcel stored and resolves it with valueOf.
            // This is the enum name, such as "TALVOVIO_TO_TALVOVIO", not the stringRepresentation
            // "C2C". A null string or an unknown name throws here instead of yielding UNKNOWN.
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<OptionGroupType>(size)
        }

        @DrawableRes
        fun getIconIdForType(type: OptionGroupType, isProductChange: Boolean): Int {
            return when (type) {
                TELEPHONY -> R.drawable.ic_phone_white
                SMS -> R.drawable.ic_sms_white
                TELEPHONY_AND_SMS -> R.drawable.ic_phone_sms_white
                MUSIC -> R.drawable.ic_music_white
                FAIR_CONDITIONS -> R.drawable.ic_fair_conditions_white
                VIDEO -> R.drawable.ic_video_white
                ROAMING -> R.drawable.ic_eu_roaming
                // PLUS is the only type whose icon depends on isProductChange.
                PLUS -> if (isProductChange) R.drawable.ic_plus else R.drawable.ic_plus_usp
                DATA -> R.drawable.ic_surf_white
                // DATA and POSTPAID_LIMIT_OPTIONS share one icon. TALVOVIO_TO_TALVOVIO and UNKNOWN
                // fall through to the generic icon.
                POSTPAID_LIMIT_OPTIONS -> R.drawable.ic_surf_white
                else -> R.drawable.ic_other_white
            }

        }

        @JvmStatic
        fun fromStringRepresentation(stringRepresentation: String?): OptionGroupType {
            // Matching is case-insensitive because the input is uppercased with Locale.US, which
            // keeps the result independent of the device locale. Null or unmatched input gives
            // UNKNOWN, so a new constant needs its own branch here. For example "c2c" maps to
            // TALVOVIO_TO_TALVOVIO.
            return when (stringRepresentation?.uppercase(Locale.US)) {
                TELEPHONY.stringRepresentation -> TELEPHONY
                SMS.stringRepresentation -> SMS
                TELEPHONY_AND_SMS.stringRepresentation -> TELEPHONY_AND_SMS
                TALVOVIO_TO_TALVOVIO.stringRepresentation -> TALVOVIO_TO_TALVOVIO
                DATA.stringRepresentation -> DATA
                POSTPAID_LIMIT_OPTIONS.stringRepresentation -> POSTPAID_LIMIT_OPTIONS
                FAIR_CONDITIONS.stringRepresentation -> FAIR_CONDITIONS
                VIDEO.stringRepresentation -> VIDEO
                MUSIC.stringRepresentation -> MUSIC
                ROAMING.stringRepresentation -> ROAMING
                PLUS.stringRepresentation -> PLUS
                else -> UNKNOWN
            }
        }
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }
}
