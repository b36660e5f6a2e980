/*
 * Gson reads an OAuth error body into error and error_description, plus optional targets entries
 * and an mfa_token.
 */
package de.talvovio.meincongstar.core.network.mars.oauth

import androidx.annotation.Keep
import obfuscated.DataClassAnnotation
import com.google.gson.annotations.SerializedName

@Keep
@DataClassAnnotation
data class OauthErrorResponse(
    @SerializedName("error")
    val error: String,
    @SerializedName("error_description")
    val errorDescription: String,
    @SerializedName("targets")
    val targets: List<MsisdnOption> = emptyList(),
    @SerializedName("mfa_token")
    val mfaToken: String? = null,
)
