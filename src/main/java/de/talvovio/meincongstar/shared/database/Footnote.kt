/*
 * Carries one footnote's index, optional title, description and option flag; @Parcelize generates
 * the Parcelable code.
 */
package de.talvovio.meincongstar.shared.database

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Footnote(
        val indexNumber: Int,
        val title: String? = null,
        val description: String?,
        val forOption: Boolean
) : Parcelable
