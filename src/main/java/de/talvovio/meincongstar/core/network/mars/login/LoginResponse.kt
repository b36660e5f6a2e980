package de.talvovio.meincongstar.core.network.mars.login

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as WireName

/**
 * WireName maps the snake_case wire keys onto camelCase fields; scope and customerId carry no
 * annotation and bind by their own names.
 */
@Keep
data class LoginResponse(
    @field:WireName("access_token")
    val accessToken: String,
    @field:WireName("token_type")
    val tokenType: String,
    @field:WireName("expires_in")
    val expiresIn: Int,
    @field:WireName("refresh_token")
    val refreshToken: String,
    val scope: String,
    val customerId: String
)
