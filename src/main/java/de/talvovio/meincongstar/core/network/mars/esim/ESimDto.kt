/*
 * Carries an eSIM's status, activation data and display texts; only status is required.
 */
package de.talvovio.meincongstar.core.network.mars.esim

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ESimDto(
    val activationCode: String? = null,
    val smdpAddress: String? = null,
    val status: String,
    val statusDescription: String? = null,
    val title: String? = null,
    val subTitle: String? = null,
    val description: String? = null,
    val eSIMSupported: Boolean = false,
    val legitimation: Legitimation? = null,
    val cscUrl: String? = null,
    val links: ESimLinksDto? = null,
) : Parcelable
