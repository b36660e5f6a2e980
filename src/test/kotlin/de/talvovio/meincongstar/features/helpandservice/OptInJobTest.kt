/*
 * Drives MainActivity under Robolectric through its navigation routes to check when the tracking
 * opt-in is asked and what an answer changes. leaveLoginScreen builds the activity, waits for the
 * "login" route, then pauses, stops and restarts it; with no stored choice that round trip must
 * bring up the "opt_in" route. The tests then tap an answer through the Compose semantics tree
 * (root finds it, clickable picks the node, click runs it). They check SystemDataStore and
 * Tracking from the Injector, after the @Before step has switched the remote flag on so that the
 * stored answer alone decides.
 */
package de.talvovio.meincongstar.features.helpandservice

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.remoteconfig.RemoteConfig
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.testing.StandIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * With no privacy choice stored, leaving the login screen (the web login opens the browser) asks
 * for the tracking opt-in on the "opt_in" route; the answer is kept and the tracking follows it.
 */
@RunWith(RobolectricTestRunner::class)
class OptInJobTest {

    /**
     * StandIn is started once before the first test of the class and stopped after the last, so
     * every test in the class shares it.
     */
    companion object {
        @BeforeClass @JvmStatic fun start() { StandIn.start() }
        @AfterClass @JvmStatic fun stop() { StandIn.stop() }
    }

    /**
     * Reads the route of the top back-stack entry with any leading slashes removed, so "/login"
     * and "login" compare equal; it is null while the back stack is empty.
     */
    private fun route(activity: MainActivity) = activity.navController.currentBackStack.lastOrNull()?.route?.trimStart('/')

    /**
     * Polls condition, draining the main looper and sleeping 5 ms between checks, for at most 60
     * seconds. A timeout returns silently, so each caller follows it with an assert that reports
     * the real failure.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        // The condition is checked before any idling, so an already true condition returns at once
        // without draining the looper.
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /**
     * Searches the view tree depth-first for the first ViewRootForTest, the Compose host, and
     * returns its unmerged semantics root, so each node keeps its own texts and click action
     * instead of merging them into a parent; checkNotNull throws if no Compose content is
     * attached.
     */
    private fun root(activity: MainActivity): SemanticsNode {
        fun find(view: View): ViewRootForTest? {
            if (view is ViewRootForTest) return view
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
            return null
        }
        return checkNotNull(find(activity.window.decorView)).semanticsOwner.unmergedRootSemanticsNode
    }

    /**
     * Collects the node's own texts first, then its children's, in depth-first order; nodes
     * without a Text property add nothing.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    /** The innermost clickable node that shows [text]. */
    private fun clickable(node: SemanticsNode, text: String): SemanticsNode? {
        // Children are searched before the node itself, so the deepest match wins: if a card and
        // the button inside it both have OnClick and both contain "Zustimmen", the button is
        // returned.
        val inner = node.children.firstNotNullOfOrNull { clickable(it, text) }
        if (inner != null) return inner
        // A node qualifies only if it has an OnClick action and the text appears somewhere in its
        // subtree.
        return node.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null && text in texts(it) }
    }

    /**
     * Fails with every shown text as its message when no clickable node shows the text; otherwise
     * it runs the OnClick action and drains the looper so navigation and store writes finish
     * before the next assert.
     */
    private fun click(activity: MainActivity, text: String) {
        checkNotNull(clickable(root(activity), text)) { texts(root(activity)).toString() }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Starts on the login screen and leaves it for a moment, as the web login does; returns the activity. */
    private fun leaveLoginScreen(): MainActivity {
        // setup() takes the activity through create, start and resume; the controller is kept so
        // the lifecycle can be driven again below.
        val controller: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        idleUntil { route(main) == "login" }
        assertEquals("login", route(main))
        // Pausing and stopping, then restarting, imitates the app going to the background while
        // the web login opens the browser and coming back. Draining between the two lets the stop
        // callbacks run before the restart.
        controller.pause().stop()
        shadowOf(Looper.getMainLooper()).idle()
        controller.restart().start().resume()
        // Waits for the button label as well as the route, so that click finds a rendered button
        // instead of an empty screen.
        idleUntil { route(main) == "opt_in" && "Zustimmen" in texts(root(main)) }
        assertEquals("opt_in", route(main))
        return main
    }

    /**
     * Runs before each test: the remote default is set to true and pushed into the app's
     * RemoteConfig for that key, so tracking hinges only on the user's answer.
     */
    @Before
    fun remoteSideAllowsTracking() {
        // The remote side allows tracking, so the user's choice decides.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("tealiumTrackingEnabled" to true))
        Injector.get().get<RemoteConfig>().updateFlows(setOf("tealiumTrackingEnabled"))
    }

    @Test
    fun consentIsKeptAndTurnsTrackingOn() {
        val store = Injector.get().get<SystemDataStore>()
        // Precondition: no choice stored yet, or the opt-in would not appear and leaveLoginScreen
        // would fail its route assert.
        assertEquals(null, store.privacyTrackingEnabled.value)
        val main = leaveLoginScreen()

        click(main, "Zustimmen")
        // After an answer, the screen leaves "opt_in" and lands back on "login".
        idleUntil { route(main) != "opt_in" }
        assertEquals("login", route(main))
        assertEquals(true, store.privacyTrackingEnabled.value)
        assertTrue(store.isOptInCompleted())
        // Tracking is switched on asynchronously, so it is polled before it is asserted.
        idleUntil { Injector.get().get<Tracking>().isTrackingEnabled() }
        assertTrue(Injector.get().get<Tracking>().isTrackingEnabled())
    }

    @Test
    fun decliningIsKeptAndKeepsTrackingOff() {
        val store = Injector.get().get<SystemDataStore>()
        val main = leaveLoginScreen()

        click(main, "Ablehnen")
        idleUntil { route(main) != "opt_in" }
        assertEquals("login", route(main))
        assertEquals(false, store.privacyTrackingEnabled.value)
        assertTrue(store.isOptInCompleted())
        // One more drain lets any pending tracking update run, so the check that tracking stays
        // off is not early.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(Injector.get().get<Tracking>().isTrackingEnabled())
    }

    @Test
    fun anAnsweredOptInIsNotAskedAgain() {
        // A stored decline counts as answered: after the same stop and restart the route stays on
        // "login".
        Injector.get().get<SystemDataStore>().setConsent(false)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        idleUntil { route(main) == "login" }
        controller.pause().stop().restart().start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("login", route(main))
    }
}
