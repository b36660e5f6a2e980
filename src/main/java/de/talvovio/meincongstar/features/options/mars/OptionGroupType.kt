/*
 * Lists the option groups. Each ties a tab view id, a label string resource, a sort position and
 * the text form used to recognise the group. fromStringRepresentation maps that text back to a
 * constant and falls back to UNKNOWN. Being Parcelable, a constant can travel in a Bundle or
 * Parcel.
 */
package de.talvovio.meincongstar.features.options.mars

import android.os.Parcelable
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import de.talvovio.meincongstar.R
import java.util.Locale
import kotlinx.android.parcel.Parcelize

@Parcelize
enum class OptionGroupType(
    @IdRes val id: Int,
    @StringRes val label: Int,
    val sortOrder: Int,
    val stringRepresentation: String
) : Parcelable {
    TELEPHONY(
        id = R.id.option_view_tab_telephony,
        label = R.string.option_group_label_telephony,
        sortOrder = 0,
        stringRepresentation = "TELEPHONY"
    ),
    SMS(
        id = R.id.option_view_tab_sms,
        label = R.string.option_group_label_sms,
        sortOrder = 1,
        stringRepresentation = "SMS"
    ),
    DATA(
        id = R.id.option_view_tab_data,
        label = R.string.option_group_label_data,
        sortOrder = 2,
        stringRepresentation = "DATA"
    ),
    /**
     * Its text form uses a hyphen, so "TELEPHONY_AND_SMS" with an underscore parses to UNKNOWN.
     */
    TELEPHONY_AND_SMS(
        id = R.id.option_view_tab_telephony_and_sms,
        label = R.string.option_group_label_telephony_and_sms,
        sortOrder = 3,
        stringRepresentation = "TELEPHONY-AND-SMS"
    ),
    /**
     * Parsed from "C2C", not from its constant name.
     */
    TALVOVIO_TO_TALVOVIO(
        id = R.id.option_view_tab_talvovio,
        label = R.string.option_group_label_talvovio,
        sortOrder = 4,
        stringRepresentation = "C2C"
    ),
    MUSIC(
        id = R.id.option_view_tab_music,
        label = R.string.option_group_label_music,
        sortOrder = 5,
        stringRepresentation = "MUSIC"
    ),
    POSTPAID_LIMIT_OPTIONS(
        id = R.id.option_view_tab_postpaid_limit_options,
        label = R.string.option_group_label_postpaid_limit_options,
        sortOrder = 6,
        stringRepresentation = "POSTPAID_LIMIT_OPTIONS"
    ),
    FAIR_CONDITIONS(
        id = R.id.option_group_label_fair_conditions,
        label = R.string.option_group_label_fair_conditions,
        sortOrder = 7,
        stringRepresentation = "FAIRCONDITIONS"
    ),
    /**
     * UNKNOWN has no real view id or label resource. Its sortOrder of -1 puts it before TELEPHONY
     * (0) in an ascending sort.
     */
    UNKNOWN(
        id = 0,
        label = -1,
        sortOrder = -1,
        stringRepresentation = "UNKNOWN"
    );

    companion object {

        @JvmStatic
        fun fromStringRepresentation(stringRepresentation: String): OptionGroupType =
            when (stringRepresentation.uppercase(Locale.US)) {
                TELEPHONY.stringRepresentation -> TELEPHONY
                SMS.stringRepresentation -> SMS
                DATA.stringRepresentation -> DATA
                TELEPHONY_AND_SMS.stringRepresentation -> TELEPHONY_AND_SMS
                TALVOVIO_TO_TALVOVIO.stringRepresentation -> TALVOVIO_TO_TALVOVIO
                MUSIC.stringRepresentation -> MUSIC
                POSTPAID_LIMIT_OPTIONS.stringRepresentation -> POSTPAID_LIMIT_OPTIONS
                FAIR_CONDITIONS.stringRepresentation -> FAIR_CONDITIONS
                else -> UNKNOWN
            }
    }
}
