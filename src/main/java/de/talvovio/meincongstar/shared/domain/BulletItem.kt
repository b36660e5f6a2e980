/*
 * Parcelable pair of type and description strings, both empty by default.
 */
package de.talvovio.meincongstar.shared.domain

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class BulletItem(
    val type: String = "",
    val description: String = ""
) : Parcelable
