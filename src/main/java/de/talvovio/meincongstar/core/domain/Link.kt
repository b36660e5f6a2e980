/*
 * Parcelable link target with an optional URL and a flag for whether it needs a webtoken.
 */
package de.talvovio.meincongstar.core.domain

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Link(val url: String? = null, val requiresWebtoken: Boolean = false) : Parcelable {
}
