/*
 * Parcelable footnote value; every field defaults, so Footnote() builds an empty one with
 * forOption false.
 */
package de.talvovio.meincongstar.shared.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Footnote(
    val indexNumber: Int? = null,

    val title: String? = null,

    val description: String? = null,

    val forOption: Boolean = false,
) : Parcelable
