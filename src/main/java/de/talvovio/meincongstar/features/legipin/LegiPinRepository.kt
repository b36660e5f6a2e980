package de.talvovio.meincongstar.features.legipin

import obfuscated.DialogAirship
import obfuscated.LegiPinService
import obfuscated.TokenProvider
import retrofit2.HttpException

class LegiPinRepository(
    private val legiPinService: LegiPinService,
    private val tokenProvider: TokenProvider,
    private val dialogAirship: DialogAirship,
) {
    /**
     * Returns null only for a 204 response without a body; any other empty body throws
     * HttpException.
     */
    suspend fun getLegiPin(): LegiPinResponse? {
        val apiResponse = legiPinService.getLegiPin(tokenProvider.token())
        // An empty body is only accepted for "204 No Content"
        return apiResponse.body() ?: if (apiResponse.code() != 204) {
            throw HttpException(apiResponse)
        } else {
            null
        }
    }

    /**
     * The token parameter is sent as the current PIN; the request itself is authorised with the
     * provider token.
     */
    suspend fun updateLegiPin(token: String, newLegiPin: String) {
        legiPinService.updateLegiPin(
            token = tokenProvider.token(),
            pin = LegiPinChangeRequest(
                currentLegiPin = token,
                newLegiPin = newLegiPin
            )
        )

        // Shown only after updateLegiPin returns without throwing.
        dialogAirship.show("PLAY_STORE_RATING")
    }
}
