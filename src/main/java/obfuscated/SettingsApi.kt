package obfuscated

import de.talvovio.meincongstar.features.settings.data.CommunicationSettingsResponseDto
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The v13 API of a customer's communication settings: the version of the consent texts the
 * customer agreed to and the current one, with their sections.
 */
interface SettingsApi {
    @GET("customers/{customerId}/communication-settings")
    suspend fun fetchCommunicationSettings(@Path("customerId") customerId: String): CommunicationSettingsResponseDto
}
