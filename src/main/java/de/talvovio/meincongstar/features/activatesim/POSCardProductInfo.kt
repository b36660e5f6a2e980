/*
 * Carries a product's identity, charges, checkout texts and footnotes as one Parcelable value, so
 * it can travel in Intent extras or saved state.
 */
package de.talvovio.meincongstar.features.activatesim

import android.os.Parcelable
import de.talvovio.meincongstar.shared.domain.Footnote
import de.talvovio.meincongstar.shared.domain.Price
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null; Gson fills checkoutTexts from the JSON key
 * "checkout".
 */
@Parcelize
data class POSCardProductInfo(
        private val contractId: String? = null,
        val productId: String? = null,
        val productName: String? = null,
        val totalCharge: Float? = null,
        val recurringPrice: Price? = null,
        val productInformationSheetUrl: String? = null,
        @SerializedName("checkout") val checkoutTexts: List<String>? = null,
        val footnotes: List<Footnote>? = null) : Parcelable
