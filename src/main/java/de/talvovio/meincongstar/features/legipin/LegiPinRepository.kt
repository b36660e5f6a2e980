package de.talvovio.meincongstar.features.legipin

import de.talvovio.meincongstar.core.SystemDataStore
import javax.inject.Inject
import obfuscated.DialogProvider
import obfuscated.LegiPinApi
import retrofit2.HttpException
import retrofit2.Response

class LegiPinRepository @Inject constructor(
    private val legiPinService: LegiPinApi,
    private val tokenProvider: SystemDataStore,
    private val dialogAirship: DialogProvider,
) {
    /**
     * Returns null only for a 204 response without a body; any other empty body throws
     * HttpException.
     */
    suspend fun getLegiPin(): LegiPinResponse? {
        val apiResponse = legiPinService.getLegiPin(tokenProvider.getCustomerId())
        // An empty body is only accepted for "204 No Content"
        return apiResponse.body ?: if (apiResponse.httpResponse.code != 204) {
            throw HttpException(Response.error<Any>(apiResponse.errorBody!!, apiResponse.httpResponse))
        } else {
            null
        }
    }

    /**
     * The token parameter (the confirmation code) is sent with the new PIN; the request goes to the
     * logged-in customer's PIN.
     */
    suspend fun updateLegiPin(token: String, newLegiPin: String) {
        val result = legiPinService.changeLegiPin(
            tokenProvider.getCustomerId(),
            LegiPinChangeRequest(
                token = token,
                legiPin = newLegiPin
            )
        )
        // LegiPinApi hands back the raw result; a refused change throws as the service call did.
        if (!result.httpResponse.isSuccessful) {
            throw HttpException(Response.error<Any>(result.errorBody!!, result.httpResponse))
        }

        // Shown only after updateLegiPin returns without throwing.
        dialogAirship.showDialog("PLAY_STORE_RATING")
    }
}
