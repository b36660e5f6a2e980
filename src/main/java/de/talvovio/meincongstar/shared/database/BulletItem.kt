/*
 * Parcelable pair of a bullet's type and description, both empty by default.
 */
package de.talvovio.meincongstar.shared.database

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BulletItem(
    val type: String = "",
    val description: String = ""
) : Parcelable
