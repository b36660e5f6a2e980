/*
 * Robolectric tests for openView deep links. A link either reaches the route a feature registered
 * for its type or falls back to the dashboard with an error, and a link sent to an already running
 * MainActivity is routed there through onNewIntent. Routes are compared after trimming a leading
 * slash, because registered routes such as /contracts carry one while the tests name them without
 * it. Waiting uses a local loop that advances the main looper 20 ms per round for up to 60 s, so
 * work posted to the main thread can run between probes.
 */
package de.talvovio.meincongstar.core.deeplink

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.deeplink.activity.DeepLinkActivity
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.oauth.AuthAction
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.features.contractselection.find
import de.talvovio.meincongstar.testing.StandIn
import java.time.Duration
import obfuscated.NotificationHandler
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A link the manifest hands to DeepLinkActivity reaches MainActivity, whose "deep_link"
 * route opens the view a feature registered for the link's type.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() { StandIn.start() }
        @AfterClass @JvmStatic fun stop() = StandIn.stop()
    }

    /**
     * Posting None clears any earlier auth action before the link is opened, so only the link
     * decides the route.
     */
    private fun open(link: String): MainActivity {
        assertTrue(StandIn.logIn())
        Injector.get().get<AuthRepository>().authActionFlow.value = AuthAction.None
        return StandIn.openLink(link)
    }

    /**
     * Returns the first non-null probe result, or null after 60 s of real time. Each round
     * advances the main looper by 20 ms of virtual time, probes, then sleeps 20 ms of real time so
     * work on other threads can post its results.
     */
    private fun <T> waitFor(probe: () -> T?): T? {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            probe()?.let { return it }
            Thread.sleep(20)
        }
        // A timeout returns null instead of failing, which leaves the caller's assertion to report
        // the mismatch.
        return null
    }

    /**
     * Waits for the route, then asserts it. On a timeout, the failure message then names the route
     * actually on top rather than a bare null.
     */
    private fun routeOf(activity: MainActivity, route: String) {
        waitFor { activity.navController.currentBackStack.lastOrNull()?.route?.takeIf { it.trimStart('/') == route } }
        assertEquals(route, activity.navController.currentBackStack.lastOrNull()?.route?.trimStart('/'))
    }

    @Test
    fun contractsLinkOpensTheContractSelection() {
        // ContractSelectionInitializer registers CONTRACTS as /contracts in the dashboard stack.
        val activity = open("talvovio://deeplink?action=openView&type=CONTRACTS")
        routeOf(activity, "contracts")
        // The contract selection screen shows the user's contracts.
        val list = waitFor { activity.window.decorView.find<RecyclerView>(R.id.contract_list)?.takeIf { it.adapter?.itemCount == 2 } }
        assertEquals(2, list?.adapter?.itemCount)
        // Once the link is handled, it must no longer be on the activity's intent.
        assertEquals(null, activity.intent.data)
    }

    @Test
    fun unknownLinkFallsBackToTheDashboardWithAnError() {
        val activity = open("talvovio://deeplink?action=openView&type=NO_SUCH_VIEW")
        routeOf(activity, "dashboard")
        // The error goes to the shared NotificationHandler and is read only after the dashboard
        // shows.
        assertEquals(R.string.deep_link_unknown_error_message, Injector.get().get<NotificationHandler>().notification.value?.messageResId)
    }

    @Test
    fun aLinkOpenedWhileTheAppIsOpenShowsItsRouteInTheRunningActivity() {
        // MainActivity is singleTask, so Android hands a later link to the running activity's onNewIntent.
        val app = RuntimeEnvironment.getApplication()
        // Guards the test's premise: without singleTask, the newIntent calls below would not model
        // how Android really delivers the link.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app.packageManager.getActivityInfo(ComponentName(app, MainActivity::class.java), 0).launchMode)
        assertTrue(StandIn.logIn())
        // The contract is selected and loaded before the activity is built, so the dashboard and
        // the SMS detail have data to show.
        StandIn.await { Injector.get().get<SelectedContractRepository>().selectAndLoadContract("C-9001", 0) }
        // The login's answer puts the dashboard on screen, as after the web login.
        Injector.get().get<AuthRepository>().authActionFlow.value = AuthAction.LoginResult(true)
        // The activity starts without a link, so it lands on the dashboard. main keeps the
        // controller that newIntent needs.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = main.get()
        routeOf(activity, "dashboard")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("talvovio://deeplink?action=openView&type=CONSUMPTION_SMS"))
        // Runs the link through DeepLinkActivity, takes the intent it starts, and delivers that
        // intent to the running MainActivity as a new intent, as Android does for a singleTask
        // activity.
        fun openLink() = main.newIntent(shadowOf(Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup().get()).nextStartedActivity)
        openLink()
        routeOf(activity, "consumption_sms_detail")
        // C-9001: 23 of 100 SMS sent.
        assertTrue(StandIn.composeTexts(activity.window.decorView) { "23 SMS used" in it }.contains("23 SMS used"))
        // Going back from the detail returns to the dashboard beneath it.
        activity.onBackPressedDispatcher.onBackPressed()
        routeOf(activity, "dashboard")
        // A new intent without a link (the launcher's) leads to the dashboard.
        openLink()
        routeOf(activity, "consumption_sms_detail")
        // A bare intent with no data replaces the open detail screen with the dashboard.
        main.newIntent(Intent(app, MainActivity::class.java))
        routeOf(activity, "dashboard")
        // Only the dashboard is left on the stack, so the intent without a link cleared the detail
        // rather than stacking on top of it.
        assertEquals(listOf("dashboard"), activity.navController.currentBackStack.map { it.route?.trimStart('/') })
    }
}
