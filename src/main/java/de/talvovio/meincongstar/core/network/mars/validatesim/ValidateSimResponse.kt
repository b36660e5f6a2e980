/*
 * Holds product, pricing and link data for a validated SIM, most of it optional with null
 * defaults, and Parcelable lets it travel in Android bundles.
 */
package de.talvovio.meincongstar.core.network.mars.validatesim

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import obfuscated.FootnoteData
import de.talvovio.meincongstar.shared.domain.Price
import com.google.gson.annotations.SerializedName

/**
 * Keep stops the shrinker renaming fields, so Gson still maps JSON keys by name, with checkout
 * going to checkoutTexts.
 */
@Keep
@Parcelize
data class ValidateSimResponse(
    val productId: String,
    val productName: String,
    val contractId: String? = null,
    val pos: Boolean,
    val forwardToWebUrl: String? = null,
    val forwardToWebWithMnpUrl: String? = null,
    val totalCharge: Float? = null,
    val recurringPrice: Price? = null,
    val productInformationSheetUrl: String? = null,
    @field:SerializedName("checkout") val checkoutTexts: List<String>? = null,
    val footnotes: List<FootnoteData>? = null
) : Parcelable
