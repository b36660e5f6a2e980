/*
 * Declares authentication calls as suspend functions that carry HTTP method and path annotations:
 * checking and requesting one-time authorizations, logging in with a token, setting a password,
 * and downloading from a caller-supplied URL. Every call except download returns an HttpResult,
 * while download returns an AttachmentFile directly.
 */
package obfuscated

import de.talvovio.meincongstar.core.network.mars.login.LoginResponse
import de.talvovio.meincongstar.core.network.mars.otp.OtpRequest
import de.talvovio.meincongstar.core.network.mars.otp.OtpVerificationResponse
import de.talvovio.meincongstar.core.network.mars.resetpassword.SetPasswordRequest
import de.talvovio.meincongstar.core.network.mars.resetpassword.SetPasswordResponse

interface AuthApi {

    @HttpGet("one-time-authorizations/{token}")
    suspend fun verifyOneTimeAuthorization(
        @PathParam("token") token: String,
        @QueryParam("type") type: String,
        @QueryParam("msisdn") msisdn: String,
    ): HttpResult<OtpVerificationResponse>

    /**
     * Username and password may be null, but the token is required.
     */
    @FormEncoded
    @HttpPost("login-with-token")
    suspend fun loginWithToken(
        @FormField("username") username: String?,
        @FormField("password") password: String?,
        @FormField("token") token: String,
    ): HttpResult<LoginResponse>

    /**
     * There is no fixed path, so the whole address comes from url, and the nullable authorization
     * value is sent as the Cookie header.
     */
    @StreamingResponse
    @HttpGet
    suspend fun download(
        @DynamicUrl url: String,
        @HeaderParam("Accept") acceptHeader: String,
        @HeaderParam("Cookie") authorization: String?,
    ): AttachmentFile

    @HttpPost("one-time-authorizations")
    suspend fun requestOneTimeAuthorization(
        @RequestPayload request: OtpRequest,
    ): HttpResult<Unit>

    @HttpPut("passwords")
    suspend fun setPassword(
        @RequestPayload request: SetPasswordRequest,
    ): HttpResult<SetPasswordResponse>

    object Defaults

    class Endpoints
}
