/*
 * Parcelable info text for an option group, with footnotes; every field, the footnote list
 * included, defaults to null.
 */
package de.talvovio.meincongstar.shared.domain

import android.os.Parcelable
import de.talvovio.meincongstar.features.main.mars.OptionGroupType
import kotlinx.parcelize.Parcelize

@Parcelize
data class InfoTextContent(
    val groupType: OptionGroupType? = null,
    val text: String? = null,
    val footnotes: List<Footnote>? = null,
) : Parcelable
