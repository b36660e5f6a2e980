package de.talvovio.meincongstar.features.weblogin

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.Uri
import android.os.Looper
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.stubs.backend.BackendStub
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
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
import org.robolectric.Shadows.shadowOf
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
        // A browser for AppAuth to pick: it handles http and https links.
        val app = RuntimeEnvironment.getApplication()
        val browser = "com.example.browser"
        val packages = shadowOf(app.packageManager)
        packages.installPackage(PackageInfo().apply {
            packageName = browser
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature("00"))
            applicationInfo = ApplicationInfo().apply { packageName = browser }
        })
        val activity = ComponentName(browser, "$browser.Browser")
        packages.addActivityIfNotPresent(activity)
        packages.addIntentFilterForActivity(activity, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("http")
            addDataScheme("https")
        })
        stub = BackendStub().start()
        System.setProperty(BackendStub.URL_PROPERTY, stub.url)
    }

    @After
    fun tearDown() {
        Injector.clearAll()
        System.clearProperty(BackendStub.URL_PROPERTY)
        stub.stop()
    }

    /** AppAuth answers on the main looper, so it is run while the call waits on another thread. */
    @OptIn(ExperimentalCoroutinesApi::class, DelicateCoroutinesApi::class)
    private fun <T> await(block: suspend () -> T): T {
        val result: Deferred<T> = GlobalScope.async(Dispatchers.IO) { block() }
        val end = System.currentTimeMillis() + 20_000
        while (!result.isCompleted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return result.getCompleted()
    }

    /** The login page's redirect for the request, with the given password. */
    private fun authorize(request: AuthorizationRequest, password: String): Uri {
        val url = request.toUri().buildUpon()
            .appendQueryParameter("username", "anna.berger")
            .appendQueryParameter("password", password).build().toString()
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        assertEquals(302, connection.responseCode)
        return Uri.parse(connection.getHeaderField("Location"))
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

        val intent = await { repository.getAuthorizationRequestIntent(emptyMap()) }!!
        val request = AuthorizationRequest.jsonDeserialize(intent.getStringExtra("authRequest")!!)
        assertEquals(stub.url + "/auth/authorize", repository.getAuthorizationEndpoint())
        assertEquals("login", request.prompt)

        val redirect = authorize(request, "Sonne2024!")
        assertEquals("login_redirect", redirect.getQueryParameter("type"))
        val response = AuthorizationResponse.Builder(request).fromUri(redirect).build()
        assertTrue(await { repository.exchangeAuthCode(response) })
        assertEquals("4711001", store.customerId.value)
        assertTrue(!store.loginAccessToken.value.isNullOrEmpty() && !store.loginRefreshToken.value.isNullOrEmpty())

        // A code counts once.
        try {
            await { repository.exchangeAuthCode(response) }
            fail("a used code was exchanged again")
        } catch (e: AuthorizationException) {
            assertEquals("invalid_grant", e.error)
        }

        val refused = authorize(request, "falsch")
        assertEquals("access_denied", refused.getQueryParameter("error"))
        assertEquals(request.state, refused.getQueryParameter("state"))
    }
}
