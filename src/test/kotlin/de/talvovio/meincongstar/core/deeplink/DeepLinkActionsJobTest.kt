/*
 * Robolectric tests that drive the deep-link actions through a logged-in MainActivity opened on a
 * link. Each test logs in, clears the pending auth action and hands the link to StandIn.openLink,
 * then polls with StandIn.waitFor until the back stack or the shadow activity shows the outcome. A
 * browser target is checked on the next started intent, a refused target on the dashboard route
 * plus the NotificationHandler's message, a web-view target on the pushed route's argument, and a
 * short link on the route reached after it is resolved. One StandIn backend serves every test in
 * the class.
 */
package de.talvovio.meincongstar.core.deeplink

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import de.talvovio.injection.Injector
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.oauth.AuthAction
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.testing.StandIn
import de.talvovio.meincongstar.testing.StandIn.waitFor
import java.time.Duration
import obfuscated.NotificationHandler
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * The actions besides openView that the "deep_link" route dispatches (openBrowser,
 * openwebview), each only for a target on a host of the target_host_whitelist, and a short link,
 * which the deep-link service (the stand-in) resolves to its long link first.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkActionsJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() { StandIn.start() }
        @AfterClass @JvmStatic fun stop() = StandIn.stop()
    }

    /**
     * A failed login fails the test at once. Setting authActionFlow to None before openLink clears
     * any leftover auth action, such as a LoginResult, so it is not handled alongside the link.
     */
    private fun open(link: String): MainActivity {
        assertTrue(StandIn.logIn())
        Injector.get().get<AuthRepository>().authActionFlow.value = AuthAction.None
        return StandIn.openLink(link)
    }

    /**
     * The top of the back stack is the screen on display. It is null while the stack is still
     * empty, which waitFor treats as not yet ready.
     */
    private fun top(activity: MainActivity) = activity.navController.currentBackStack.lastOrNull()

    @Test
    fun openBrowserOpensAWhitelistedTargetInTheBrowser() {
        // A host the whitelist accepts, unlike the next test's target.
        val target = "https://www.talvovio.de/hilfe/roaming"
        val main = open("talvovio://deeplink?action=openBrowser&target=" + Uri.encode(target))
        // nextStartedActivity removes the intent it returns, so it stays null until the app has
        // started the browser, and waitFor keeps retrying until then.
        val browser = waitFor { shadowOf(main).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, browser?.action)
        assertEquals(target, browser?.dataString)
        // After handing off to the browser, the app still settles on the dashboard. takeIf keeps
        // waitFor polling until that route is on top.
        assertEquals("dashboard", waitFor { top(main)?.route?.takeIf { it == "dashboard" } })
    }

    @Test
    fun openBrowserRefusesATargetOffTheWhitelist() {
        // An off-whitelist host falls back to the dashboard with the unknown-link error, and no
        // activity is started.
        val other = open("talvovio://deeplink?action=openBrowser&target=" + Uri.encode("https://www.elsewhere.example/angebot"))
        assertEquals("dashboard", waitFor { top(other)?.route?.takeIf { it == "dashboard" } })
        assertEquals(R.string.deep_link_unknown_error_message, Injector.get().get<NotificationHandler>().notification.value?.messageResId)
        // This is checked after the dashboard shows, so a browser intent, had one been sent, would
        // already be queued.
        assertNull(shadowOf(other).nextStartedActivity)
    }

    @Test
    fun openWebViewOpensTheTargetInTheAppsWebView() {
        val target = "https://www.kundenportal.example/kundenportal/hilfe"
        // The web screen's spinner animates without end: frames come only as the clock moves.
        ShadowChoreographer.setPaused(true)
        // The finally block runs even when an assertion fails, so the web screen is popped and the
        // frame clock restarted for the tests that follow.
        try {
            val main = open("talvovio://deeplink?action=openwebview&target=" + Uri.encode(target))
            assertEquals("full_screen_web_screen", waitFor { top(main)?.route?.takeIf { it == "full_screen_web_screen" } })
            // The screen receives the decoded target under argument_web_view_url, the same string
            // as before Uri.encode.
            assertEquals(target, top(main)!!.arguments.getString("argument_web_view_url"))
        } finally {
            Injector.get().get<NavController>().navigateUp()
            ShadowChoreographer.setPaused(false)
            // With frames running again, idling the main looper for 100 ms lets the web screen's
            // removal after navigateUp finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    @Test
    fun aShortLinkOpensTheViewOfItsLongLink() {
        // Firebase's default app, which FirebaseInitProvider makes from the project's google-services values (none here).
        val app = RuntimeEnvironment.getApplication()
        // Firebase allows only one default app per process, so initialisation is skipped when an
        // earlier test has already made one.
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:0:android:0").setApiKey("stand-in").setProjectId("stand-in").build())
        }
        // seed.json: https://applinks.talvovio.de/c7h01 stands for talvovio://deeplink?action=openView&type=CONTRACTS.
        val main = open("https://applinks.talvovio.de/c7h01")
        // Reaching contracts shows that the short link was resolved and its long link's openView
        // was dispatched.
        assertEquals("contracts", waitFor { top(main)?.route?.takeIf { it == "contracts" } })
    }
}
