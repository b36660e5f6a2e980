package de.talvovio.meincongstar.features.login

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import de.talvovio.injection.Injector
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.network.mars.oauth.OauthError
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.features.weblogin.WebLoginViewModel
import de.talvovio.meincongstar.testing.StandIn
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The login job from the program's start: the login screen's button starts the AppAuth request,
 * the stand-in's login page answers it, the redirect comes back through the app's deep link and
 * AppAuth's activity to the web login, which exchanges the code and leaves for the dashboard.
 */
@RunWith(RobolectricTestRunner::class)
class LoginJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() { StandIn.start() }
        @AfterClass @JvmStatic fun stop() { StandIn.stop() }
    }

    private fun route(activity: MainActivity) = activity.navController.currentBackStack.lastOrNull()?.route

    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    private fun findRoot(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findRoot(view.getChildAt(i))?.let { return it }
        return null
    }

    private fun find(node: SemanticsNode, tag: String): SemanticsNode? {
        if (node.config.getOrNull(SemanticsProperties.TestTag) == tag) return node
        return node.children.firstNotNullOfOrNull { find(it, tag) }
    }

    /** Logs in from the login screen with the given credentials; returns the main activity. */
    private fun logInFromLoginScreen(username: String, password: String): MainActivity {
        StandIn.installBrowser()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("login", route(main))

        // The login screen's own button starts the AppAuth request.
        val root = checkNotNull(findRoot(main.window.decorView)).semanticsOwner.unmergedRootSemanticsNode
        checkNotNull(find(root, "web login button")).config[SemanticsActions.OnClick].action!!.invoke()
        var started: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        idleUntil { started = shadowOf(main).nextStartedActivityForResult; started != null }
        val authIntent = checkNotNull(started).intent

        // AppAuth's activity opens the browser on the stand-in's login page, which is answered; the redirect comes
        // back through the app's deep link, which hands it to AppAuth's activity.
        StandIn.finishWebLogin(main, authIntent, username, password)
        return main
    }

    @Test
    fun goodCredentialsLandOnTheDashboard() {
        // The privacy choice was made before (a fresh install asks for it next, on its opt_in route).
        Injector.get().get<SystemDataStore>().privacyTrackingEnabled.value = false
        val main = logInFromLoginScreen("jonas.keller", "Berg#2024")
        idleUntil { route(main) == "dashboard" }
        assertEquals("dashboard", route(main))
        assertEquals("4711002", Injector.get().get<SystemDataStore>().customerId.value)

        // An expired access token is refreshed on the 401 and the call retried.
        val store = Injector.get().get<SystemDataStore>()
        val old = store.loginAccessToken.value
        StandIn.backend!!.data.expireAccessTokens()
        val client = Injector.get().get<OkHttpClient>()
        val code = StandIn.await {
            // no-cache: the dashboard's bills card has this answer in the HTTP cache already.
            client.newCall(Request.Builder().url(StandIn.backend!!.url + "/rest-service/app/v13/customers/4711002/bills").header("Cache-Control", "no-cache").build()).execute().use { it.code }
        }
        assertEquals(200, code)
        assertNotEquals(old, store.loginAccessToken.value)

        // Logout returns to the login screen.
        StandIn.await { Injector.get().get<AuthRepository>().logoutUser() }
        idleUntil { route(main) == "login" }
        assertEquals("login", route(main))
        assertFalse(Injector.get().get<AuthRepository>().isLoggedIn())

        // The password login (LoginModel; the reset password's last step logs in with it) on the stand-in's v12/login.
        val loginModel = Injector.get().get<LoginModel>()
        val before = store.loginAccessToken.value
        val refused = StandIn.await { runCatching { loginModel.login("anna.berger", "falsch").toBlocking().single() } }
        // toBlocking wraps the checked OauthError in a RuntimeException.
        assertEquals(OauthError.WRONG_CREDENTIALS, (refused.exceptionOrNull()?.cause as OauthError).message)
        assertEquals(before, store.loginAccessToken.value)
        assertTrue(StandIn.await { loginModel.login("anna.berger", "Sonne2024!").toBlocking().single() })
        assertEquals("4711001", store.customerId.value)
        assertNotEquals(before, store.loginAccessToken.value)
        StandIn.await { Injector.get().get<AuthRepository>().logoutUser() }
    }

    @Test
    fun wrongPasswordShowsTheWebLoginsError() {
        val main = logInFromLoginScreen("jonas.keller", "falsch")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("login", route(main))
        val entry = main.navController.currentBackStack.last()
        val viewModel = ViewModelProvider(entry.stateOwner.viewModelStore, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T = error("the login screen's view model exists")
        })[WebLoginViewModel::class.java]
        assertNotNull(viewModel.uiState.value.dialogState)
        assertEquals(null, Injector.get().get<SystemDataStore>().loginAccessToken.value)
    }
}
