package de.talvovio.meincongstar.core.network.mars.login

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * SerializedName maps the snake_case wire keys onto camelCase fields; scope and customerId carry no
 * annotation and bind by their own names.
 */
@Keep
data class LoginResponse(
    @field:SerializedName("access_token")
    val accessToken: String,
    @field:SerializedName("token_type")
    val tokenType: String,
    @field:SerializedName("expires_in")
    val expiresIn: Int,
    @field:SerializedName("refresh_token")
    val refreshToken: String,
    val scope: String,
    val customerId: String
)
