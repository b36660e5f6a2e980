/*
 * Parcelable postal address made of street, house number, zip code and city strings.
 */
package de.talvovio.meincongstar.shared.model

import android.os.Parcelable

interface Address : Parcelable {
    val street: String
    val houseNumber: String
    val zip: String
    val city: String
}
