package de.talvovio.meincongstar.core.network.mars.oauth

import androidx.annotation.Keep
import obfuscated.DataClassAnnotation
import obfuscated.JsonName

/**
 * targets defaults to an empty list and mfaToken to null, so errors without these fields still
 * parse; only error and errorDescription are required.
 */
@Keep
@DataClassAnnotation
data class OauthErrorResponse(
    @JsonName("error")
    val error: String,
    @JsonName("error_description")
    val errorDescription: String,
    @JsonName("targets")
    val targets: List<MsisdnOption> = emptyList(),
    @JsonName("mfa_token")
    val mfaToken: String? = null,
)
