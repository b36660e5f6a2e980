package de.talvovio.meincongstar.features.options.checkout

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelable so the whole order can travel in a Bundle between screens; pibLink stays null when no
 * info sheet exists.
 */
@Parcelize
data class CheckoutData(
    val optionOrderEntry: OptionOrderEntry,
    val totalPrice: Double,
    val pibLink: String?
) : Parcelable
