/*
 * Holds the product, contract, web forwarding URLs, price, texts and footnotes returned for a SIM
 * validation. Parcelable lets it travel between Android components in Bundles or Intents.
 */
package de.talvovio.meincongstar.features.activatesim.mars

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import de.talvovio.meincongstar.shared.domain.Footnote
import de.talvovio.meincongstar.shared.domain.Price
import kotlinx.parcelize.Parcelize

/**
 * Gson reads the JSON key checkout into checkoutTexts. Each nullable field defaults to null when
 * omitted from the constructor.
 */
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
    @SerializedName("checkout")
    val checkoutTexts: List<String>? = null,
    val footnotes: List<Footnote>? = null
) : Parcelable
