/*
 * Parcelable discount entry listed by Price; discountAmount defaults to 0.0, every other field to
 * null.
 */
package de.talvovio.meincongstar.shared.database

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Promotion(
    val id: Long? = null,
    val discountAmount: Double = 0.0,
    val campaignName: String? = null,
    val description: String? = null
) : Parcelable
