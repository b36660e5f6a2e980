/*
 * Holds the error code and description that Gson reads from an OAuth error body.
 */
package de.talvovio.meincongstar.features.oauth.mars

import com.google.gson.annotations.SerializedName

data class OauthErrorResponse(
    @SerializedName("error")
    val error: String,
    @SerializedName("error_description")
    val errorDescription: String,
)
