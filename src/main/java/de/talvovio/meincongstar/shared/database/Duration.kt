/*
 * Parcelable length in milliseconds paired with its ready-formatted display text.
 */
package de.talvovio.meincongstar.shared.database

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Duration(
    val millis: Long = 0,
    val formattedValue: String = ""
) : Parcelable
