package de.talvovio.meincongstar.features.resetpassword

import com.google.gson.Gson
import com.google.gson.JsonObject
import de.talvovio.meincongstar.core.network.mars.changepassword.ChangePasswordRequest
import de.talvovio.meincongstar.core.network.mars.otp.OtpRequest
import de.talvovio.meincongstar.core.network.mars.otp.OtpRequestType
import de.talvovio.meincongstar.core.network.mars.otp.OtpTargetDto
import de.talvovio.meincongstar.core.network.mars.otp.OtpVerificationResponse
import de.talvovio.meincongstar.core.network.mars.resetpassword.ConfirmationCodeRequest
import de.talvovio.meincongstar.core.network.mars.resetpassword.ConfirmationCodeRequestType
import de.talvovio.meincongstar.core.network.mars.resetpassword.ConfirmationCodeVerificationResponse
import de.talvovio.meincongstar.features.oauth.AuthAPI
import de.talvovio.meincongstar.features.oauth.AuthService
import de.talvovio.meincongstar.features.resetpassword.mars.SetPasswordRequest
import de.talvovio.meincongstar.features.resetpassword.mars.SetPasswordResponse
import de.talvovio.stubs.backend.BackendStub
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Reset password, change password, OTP and re-authentication against the backend stand-in, with the
 * app's request/response DTOs and, for login and revalidate, its AuthAPI/AuthService. (The Retrofit
 * interfaces PublicAPI/ProtectedAPI/MarsApi don't compile yet; the calls go out as they would send them.)
 */
class PasswordBackendTest {
    private lateinit var stub: BackendStub
    private lateinit var auth: AuthService
    private val client = OkHttpClient()
    private val gson = Gson()
    private val msisdn = "01512345678" // anna.berger's contract

    @Before
    fun setUp() {
        stub = BackendStub().start()
        val retrofit = Retrofit.Builder().client(client).baseUrl(stub.url + "/rest-service/app/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build()
        auth = AuthService(retrofit.create(AuthAPI::class.java))
    }

    @After
    fun tearDown() = stub.stop()

    private fun login(user: String, password: String) = auth.login("password", user, password, "app permanent").toBlocking().single().response()!!

    private fun call(method: String, path: String, body: Any? = null, token: String? = null): Pair<Int, String> {
        val rb = body?.let { gson.toJson(it).toRequestBody("application/json".toMediaType()) }
        val req = Request.Builder().url(stub.url + "/rest-service/app/" + path).method(method, rb)
            .apply { token?.let { header("Authorization", "Bearer $it") } }.build()
        return client.newCall(req).execute().use { it.code to (it.body?.string() ?: "") }
    }

    private fun errorCode(body: String) = gson.fromJson(body, JsonObject::class.java)["errorCode"].asString

    @Test
    fun resetPasswordInThreeSteps_newPasswordLogsIn_oldIsRefused() {
        // 1: the user (msisdn) asks for a code
        assertEquals(201, call("POST", "v12/one-time-authorizations", ConfirmationCodeRequest(ConfirmationCodeRequestType.SMS, msisdn)).first)
        val code = stub.data.issuedCode("anna.berger")!!
        // 2: the code is checked; a wrong one is not valid
        val wrong = call("GET", "v12/one-time-authorizations/000000?type=sms&msisdn=$msisdn")
        assertFalse(gson.fromJson(wrong.second, ConfirmationCodeVerificationResponse::class.java).valid!!)
        val right = call("GET", "v12/one-time-authorizations/$code?type=sms&msisdn=$msisdn")
        assertTrue(gson.fromJson(right.second, ConfirmationCodeVerificationResponse::class.java).valid!!)
        // 3: the new password
        val set = call("PUT", "v12/passwords", SetPasswordRequest("sms", code, "Regen2025!", msisdn))
        assertEquals(200, set.first)
        assertEquals("anna.berger", gson.fromJson(set.second, SetPasswordResponse::class.java).userName)

        assertTrue(login("anna.berger", "Regen2025!").isSuccessful)
        assertEquals(400, login("anna.berger", "Sonne2024!").code())
        // the code is used up
        assertEquals(400, call("PUT", "v12/passwords", SetPasswordRequest("sms", code, "Wind2025!", msisdn)).first)
    }

    @Test
    fun resetPassword_unknownNumberWrongOrEmptyCodeAndWeakPasswordAreRefused() {
        assertEquals(400, call("POST", "v12/one-time-authorizations", ConfirmationCodeRequest(ConfirmationCodeRequestType.SMS, "0999999")).first)
        assertEquals(201, call("POST", "v12/one-time-authorizations", ConfirmationCodeRequest(ConfirmationCodeRequestType.SMS, msisdn)).first)
        val code = stub.data.issuedCode("anna.berger")!!
        assertEquals(400, call("PUT", "v12/passwords", SetPasswordRequest("sms", "", "Regen2025!", msisdn)).first)
        assertEquals(400, call("PUT", "v12/passwords", SetPasswordRequest("sms", "123", "Regen2025!", msisdn)).first)
        val weak = call("PUT", "v12/passwords", SetPasswordRequest("sms", code, "kurz", msisdn))
        assertEquals("1350" to 400, errorCode(weak.second) to weak.first)
        assertTrue(login("anna.berger", "Sonne2024!").isSuccessful)
    }

    @Test
    fun changePassword_checksOldPasswordAndRules_keepsTheNewOne() {
        val token = login("jonas.keller", "Berg#2024").body()!!.accessToken
        val path = "v12/customers/4711002/password"
        assertEquals("1357", errorCode(call("PUT", path, ChangePasswordRequest("falsch", "Gipfel#2025"), token).second))
        assertEquals("1355", errorCode(call("PUT", path, ChangePasswordRequest("Berg#2024", "Berg#2024"), token).second))
        assertEquals("1356", errorCode(call("PUT", path, ChangePasswordRequest("Berg#2024", "jonas.keller"), token).second))
        assertEquals(401, call("PUT", path, ChangePasswordRequest("Berg#2024", "Gipfel#2025")).first)
        assertEquals(403, call("PUT", "v12/customers/4711001/password", ChangePasswordRequest("Berg#2024", "Gipfel#2025"), token).first)
        assertEquals(204, call("PUT", path, ChangePasswordRequest("Berg#2024", "Gipfel#2025"), token).first)
        assertTrue(login("jonas.keller", "Gipfel#2025").isSuccessful)
        assertEquals(400, login("jonas.keller", "Berg#2024").code())
    }

    @Test
    fun otpForLoggedInCustomer_issuesAndChecksCode() {
        val token = login("anna.berger", "Sonne2024!").body()!!.accessToken
        val base = "v13/customers/4711001/one-time-authorizations"
        val targets = gson.fromJson(call("GET", "$base/targets", token = token).second, Array<OtpTargetDto>::class.java)
        assertEquals(listOf("sms" to "01512345678", "email" to "anna.berger@mail.example"), targets.map { it.type to it.target })
        assertEquals(201, call("POST", base, OtpRequest(OtpRequestType.SMS, msisdn = msisdn), token).first)
        val code = stub.data.issuedCode("anna.berger")
        assertNotNull(code)
        assertFalse(gson.fromJson(call("GET", "$base/111111?type=sms", token = token).second, OtpVerificationResponse::class.java).valid!!)
        assertEquals(405, call("GET", "$base/?type=sms", token = token).first) // an empty code reaches no check
        assertTrue(gson.fromJson(call("GET", "$base/$code?type=sms", token = token).second, OtpVerificationResponse::class.java).valid!!)
    }

    @Test
    fun reauthentication_revalidateAcceptsOnlyThePassword() {
        val token = login("lena.vogt", "Fluss-2024").body()!!.accessToken
        assertTrue(auth.revalidate(token, "Fluss-2024").toBlocking().single().response()!!.isSuccessful)
        assertEquals(400, auth.revalidate(token, "falsch").toBlocking().single().response()!!.code())
    }
}
