package de.talvovio.meincongstar.features.weblogin

import android.app.Application
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.testing.StandIn
import de.talvovio.stubs.backend.BackendStub
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import obfuscated.AppAuthModule
import obfuscated.ApplicationModule
import obfuscated.CoreModule
import obfuscated.RepositoryModule
import obfuscated.AuthModule
import obfuscated.StorageModule
import de.talvovio.meincongstar.injection.NetworkModule
import de.talvovio.meincongstar.injection.SharedPrefsModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The web login's AppAuth part against the backend stand-in: discovery, the authorization request
 * (code flow with PKCE), the login page with the seed user's password and the code exchange, which
 * stores the session the rest of the app reads.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebLoginExchangeTest {
    private lateinit var stub: BackendStub

    @Before
    fun setUp() {
        StandIn.installBrowser()
        stub = StandIn.start()
    }

    @After
    fun tearDown() {
        Injector.clearAll()
        StandIn.stop()
    }

    @Test
    fun codeExchangeStoresSession_usedCodeAndWrongPasswordAreRefused() {
        val app = RuntimeEnvironment.getApplication()
        // A fresh injector: an earlier test in this JVM may have installed the modules.
        Injector.clearAll()
        val injector = Injector.get()
        // The modules the start installs, as far as the session needs them, and the web login's.
        injector.registerModule(CoreModule())
        injector.registerModule(ApplicationModule(app))
        injector.registerModule(RepositoryModule())
        injector.registerModule(AuthModule())
        injector.registerModule(StorageModule())
        injector.registerModule(SharedPrefsModule())
        injector.registerModule(NetworkModule())
        injector.registerModule(AppAuthModule())
        val repository = injector.get<AuthRepository>()
        val store = injector.get<SystemDataStore>()

        val intent = StandIn.await { repository.getAuthorizationRequestIntent(emptyMap()) }!!
        val request = AuthorizationRequest.jsonDeserialize(intent.getStringExtra("authRequest")!!)
        assertEquals(stub.url + "/auth/authorize", repository.getAuthorizationEndpoint())
        assertEquals("login", request.prompt)

        val redirect = StandIn.authorize(request, StandIn.USER, StandIn.PASSWORD)
        assertEquals("login_redirect", redirect.getQueryParameter("type"))
        val response = AuthorizationResponse.Builder(request).fromUri(redirect).build()
        assertTrue(StandIn.await { repository.exchangeAuthCode(response) })
        assertEquals("4711001", store.customerId.value)
        assertTrue(!store.loginAccessToken.value.isNullOrEmpty() && !store.loginRefreshToken.value.isNullOrEmpty())

        // A code counts once.
        try {
            StandIn.await { repository.exchangeAuthCode(response) }
            fail("a used code was exchanged again")
        } catch (e: AuthorizationException) {
            assertEquals("invalid_grant", e.error)
        }

        val refused = StandIn.authorize(request, StandIn.USER, "falsch")
        assertEquals("access_denied", refused.getQueryParameter("error"))
        assertEquals(request.state, refused.getQueryParameter("state"))
    }
}
