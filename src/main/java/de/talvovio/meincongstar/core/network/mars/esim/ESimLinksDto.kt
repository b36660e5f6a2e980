/*
 * Wraps the optional eSIM profile link nested in ESimDto.links.
 */
package de.talvovio.meincongstar.core.network.mars.esim

import android.os.Parcelable

import androidx.annotation.Keep

import de.talvovio.meincongstar.core.domain.Link

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ESimLinksDto(
    val eSimProfile: Link? = null,
) : Parcelable
