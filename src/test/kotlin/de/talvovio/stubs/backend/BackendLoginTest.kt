/*
 * Each test starts its own BackendStub and publishes its address through a system property, from
 * which the Retrofit base URL is read, so that address is all that ties the app's AuthService to
 * the stub. Calls come back as RxJava Observables of Retrofit Result, and blocking on them lets a
 * test read a 400 or 401 as a Response rather than an exception. Error bodies are decoded with the
 * same Gson converter the client uses. Plain OkHttp GETs carrying a bearer token check what each
 * issued token may still read.
 */
package de.talvovio.stubs.backend

import com.google.gson.GsonBuilder
import de.talvovio.meincongstar.features.login.mars.LoginResponse
import de.talvovio.meincongstar.features.oauth.AuthAPI
import de.talvovio.meincongstar.features.oauth.AuthService
import de.talvovio.meincongstar.features.oauth.mars.OauthError
import de.talvovio.meincongstar.features.oauth.mars.OauthErrorResponse
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.Result
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** Logs in against the backend stand-in through the app's AuthAPI/AuthService, built as NetworkModule.provideAuthAPI builds it. */
class BackendLoginTest {
    private lateinit var stub: BackendStub
    private lateinit var client: OkHttpClient
    private lateinit var retrofit: Retrofit
    private lateinit var auth: AuthService

    @Before
    fun setUp() {
        stub = BackendStub().start()
        // The property has to be set before the Retrofit builder reads it back below, so the
        // client talks to this test's stub.
        System.setProperty(BackendStub.URL_PROPERTY, stub.url)
        client = OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).build()
        val gson = GsonBuilder().disableHtmlEscaping().create()
        retrofit = Retrofit.Builder().client(client)
            .baseUrl(System.getProperty(BackendStub.URL_PROPERTY) + "/rest-service/app/")
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build()
        auth = AuthService(retrofit.create(AuthAPI::class.java))
    }

    @After
    fun tearDown() {
        // The property is cleared before the stub stops, so nothing read later in this JVM points
        // at a closed port.
        System.clearProperty(BackendStub.URL_PROPERTY)
        stub.stop()
    }

    /**
     * The grant type "password" and scope "app permanent" go straight to AuthService.login.
     * single() blocks until the one emission arrives and fails if there are none or several.
     */
    private fun login(user: String, password: String): Result<LoginResponse> =
        auth.login("password", user, password, "app permanent").toBlocking().single()

    /**
     * Needs a Result that holds an HTTP response with an error body. For a Result that carries
     * only a network error, response() is null and the !! throws.
     */
    @Suppress("UNCHECKED_CAST")
    private fun oauthError(result: Result<*>): OauthErrorResponse =
        (retrofit.responseBodyConverter<OauthErrorResponse>(OauthErrorResponse::class.java, arrayOf()) as Converter<ResponseBody, OauthErrorResponse>)
            .convert(result.response()!!.errorBody()!!)!!

    /**
     * This bypasses Retrofit so that any path can be tried with any token. The caller must close
     * the Response, which each test does with use.
     */
    private fun get(path: String, token: String) = client.newCall(
        Request.Builder().url(stub.url + "/rest-service/app/" + path).header("Authorization", "Bearer $token").build()
    ).execute()

    @Test
    fun loginWithGoodCredentialsGivesTokenAndContracts_wrongPasswordIsRefused() {
        val ok = login("anna.berger", "Sonne2024!")
        assertTrue(ok.response()!!.isSuccessful)
        val body = ok.response()!!.body()!!
        assertEquals("4711001", body.customerId)
        assertTrue(body.accessToken.isNotEmpty() && body.refreshToken.isNotEmpty())
        get("v12/customers/4711001/contracts", body.accessToken).use { assertEquals(3, com.google.gson.JsonParser.parseString(it.body!!.string()).asJsonArray.size()) }
        get("v13/customers/4711002", body.accessToken).use { assertEquals(403, it.code) }

        val wrong = login("anna.berger", "falsch")
        // A wrong password gives 400, and both the error code and its description name
        // WRONG_CREDENTIALS.
        assertEquals(400, wrong.response()!!.code())
        val error = oauthError(wrong)
        assertEquals(OauthError.WRONG_CREDENTIALS, error.errorDescription)
        assertEquals(OauthError.WRONG_CREDENTIALS, error.error)
    }

    @Test
    fun expiredTokenAsksForRefresh_refreshWorks_logoutEndsTheSession() {
        val first = login("jonas.keller", "Berg#2024").response()!!.body()!!
        // After this, the token issued above is refused with 401, and the WWW-Authenticate header
        // points to a refresh.
        stub.data.expireAccessTokens()
        get("v12/customers/4711002", first.accessToken).use {
            assertEquals(401, it.code)
            assertTrue(it.header("WWW-Authenticate")!!.contains("refresh"))
        }
        // The refresh_token grant must return a new access token, and that token is accepted
        // again.
        val refreshed = auth.refreshToken("refresh_token", first.refreshToken, "app permanent").toBlocking().single().response()!!.body()!!
        assertNotEquals(first.accessToken, refreshed.accessToken)
        get("v12/customers/4711002", refreshed.accessToken).use { assertEquals(200, it.code) }

        // After logout, both tokens are dead. The access token gets invalid_token, and refreshing
        // gets an error description equal to AuthModelInvalidToken.
        assertTrue(auth.logout(refreshed.accessToken, refreshed.refreshToken).toBlocking().single().response()!!.isSuccessful)
        get("v12/customers/4711002", refreshed.accessToken).use { assertEquals("Bearer error=\"invalid_token\"", it.header("WWW-Authenticate")) }
        val again = auth.refreshToken("refresh_token", refreshed.refreshToken, "app permanent").toBlocking().single()
        assertEquals(AuthModelInvalidToken, oauthError(again).errorDescription)
    }

    private companion object {
        /** features.oauth.AuthModel.ERROR_INVALID_TOKEN: the description that makes the app log out. */
        const val AuthModelInvalidToken = "invalid_token"
    }
}
