/*
 * Opens the router setup link as a view intent through DeepLinkActivity and hands the activity
 * intent it starts to a new MainActivity. It then waits for the full-screen web route and checks
 * the address passed to it. Before that, the test logs in on StandIn, loads contract C-9001 and
 * sets the auth action to None. The Choreographer is paused around MainActivity's life, and the
 * finally block navigates up, resumes frames and idles, so neither the web route nor paused frames
 * outlive the test.
 */
package de.talvovio.meincongstar.features.fixedrouterconfig

import android.content.Intent
import android.net.Uri
import android.os.Looper
import de.talvovio.injection.Injector
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.core.deeplink.activity.DeepLinkActivity
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.oauth.AuthAction
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.testing.StandIn
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * FixedRouterConfigInitializer registers the ROUTER_SETUP link at the program's start; the
 * link opens the full-screen web route on the selected contract's router password reset page.
 */
@RunWith(RobolectricTestRunner::class)
class RouterSetupJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() { StandIn.start() }
        @AfterClass @JvmStatic fun stop() = StandIn.stop()
    }

    @Test
    fun routerSetupLinkOpensTheContractsResetPageInTheWebRoute() {
        assertTrue(StandIn.logIn())
        // Loaded before the link is opened, so the contract is in place when MainActivity handles
        // it.
        StandIn.await { Injector.get().get<SelectedContractRepository>().selectAndLoadContract("C-9001", 0) }
        Injector.get().get<AuthRepository>().authActionFlow.value = AuthAction.None
        val view = Intent(Intent.ACTION_VIEW, Uri.parse("talvovio://deeplink?action=openView&type=ROUTER_SETUP"))
        // setup() runs the trampoline with the link; the intent it starts is read back through its
        // shadow on the next step.
        val trampoline = Robolectric.buildActivity(DeepLinkActivity::class.java, view).setup().get()
        // The web screen's spinner animates without end: frames come only as the clock moves.
        ShadowChoreographer.setPaused(true)
        try {
            val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(trampoline).nextStartedActivity).setup().get()
            // lastOrNull gives null while the back stack is still empty, instead of throwing.
            fun top() = main.navController.currentBackStack.lastOrNull()
            val end = System.currentTimeMillis() + 60_000
            // Each round moves the looper 20 ms of its clock and sleeps 20 ms of real time, for up
            // to 60 seconds.
            while (top()?.route != "full_screen_web_screen" && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                Thread.sleep(20)
            }
            assertEquals("full_screen_web_screen", top()?.route)
            // The address is read from the entry's arguments under argument_web_view_url and must
            // match exactly, with nothing appended.
            assertEquals("https://router.example.com/einrichten", top()!!.arguments.getString("argument_web_view_url"))
        } finally {
            Injector.get().get<NavController>().navigateUp()
            ShadowChoreographer.setPaused(false)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }
}
