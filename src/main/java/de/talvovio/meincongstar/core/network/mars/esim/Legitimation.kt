/*
 * Parcelable pair of an optional token and URL, both null by default, so it can be passed between
 * Android components.
 */
package de.talvovio.meincongstar.core.network.mars.esim

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Legitimation(
    val token: String? = null,
    val url: String? = null
) : Parcelable
