/*
 * Plain parcelable class, so no value equality or copy; footnotes default empty, texts null.
 */
package de.talvovio.meincongstar.shared.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class NullOptionDescription(
    val label: String? = null,
    val footnotes: List<Footnote> = emptyList(),
    val checkoutText: String? = null,
    val infoText: String? = null,
) : Parcelable
