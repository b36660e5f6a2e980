/*
 * Parcelable price: original and charged amounts default to 0.0; label and promotion list are
 * optional.
 */
package de.talvovio.meincongstar.shared.database

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Price(
    val durationLabel: String? = null,
    val originalPrice: Double = 0.0,
    val chargedPrice: Double = 0.0,
    val promotions: List<Promotion>? = null
) : Parcelable
