/*
 * Opens the Compose app_settings route in a MainActivity and works it through Compose semantics.
 * roots finds every ViewRootForTest under a view, nodes takes each root's unmerged semantics tree,
 * and texts and tagged walk that tree. shown and holds turn the main looper against a 60-second
 * deadline. Each test first calls openAppSettings, which logs in, resets the auth action,
 * navigates and waits for the login label; it then clicks tagged nodes and reads the injected
 * SystemDataStore and Tracking.
 */
package de.talvovio.meincongstar.features.settings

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
import de.talvovio.meincongstar.core.models.oauth.AuthAction
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.remoteconfig.RemoteConfig
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.testing.StandIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The app settings SettingsInitializer registers ("app_settings") show the permanent login,
 * access lock and tracking consent switches; a change is kept in the app's store.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() { StandIn.start() }
        @AfterClass @JvmStatic fun stop() = StandIn.stop()
    }

    /** Every Compose root under [view]; the screen's ComposeView sits inside the NavHost's. */
    private fun roots(view: View): List<ViewRootForTest> =
        listOfNotNull(view as? ViewRootForTest) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())

    /**
     * A node's own Text entries come first, then its children's recursively, giving depth-first
     * order.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    /**
     * Pre-order search: a node is tested before its children, so the first match in depth-first
     * order wins, or null if none has the tag.
     */
    private fun tagged(node: SemanticsNode, tag: String): SemanticsNode? =
        node.takeIf { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
            ?: node.children.firstNotNullOfOrNull { tagged(it, tag) }

    /**
     * The unmerged tree keeps each child's texts and tags on its own node, so tagged can reach the
     * node that carries OnClick.
     */
    private fun nodes(view: View) = roots(view).map { it.semanticsOwner.unmergedRootSemanticsNode }

    /** The texts shown under [view], waited for until [until] holds (15 s at most). */
    private fun shown(view: View, until: (List<String>) -> Boolean = { true }): List<String> {
        // The deadline is 60 000 ms from the call.
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            // Texts are read again on every pass, because Compose only updates after the looper
            // has run.
            val texts = nodes(view).flatMap { texts(it) }
            // The loop always returns: after the deadline it returns the texts even when until
            // still fails, so callers must assert on the result themselves.
            if (until(texts) || System.currentTimeMillis() > end) return texts
            Thread.sleep(20)
        }
    }

    /** Turns the main looper until [condition] holds (15 s at most); returns it. */
    private fun holds(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 60_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The condition is checked once more after the loop, so a state reached right at the
        // deadline still counts.
        return condition()
    }

    private fun click(activity: MainActivity, tag: String) {
        // checkNotNull fails when no root holds the tag, and the config lookup throws when the
        // node has no OnClick.
        checkNotNull(nodes(activity.window.decorView).firstNotNullOfOrNull { tagged(it, tag) })
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun openAppSettings(): MainActivity {
        assertTrue(StandIn.logIn())
        Injector.get().get<AuthRepository>().authActionFlow.value = AuthAction.None
        // MainActivity is built with no intent, so the route is reached only through navigate
        // below.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.navController.navigate("app_settings")
        // This waits for the login switch's label; the texts it returns are not needed here.
        shown(activity.window.decorView) { "Angemeldet bleiben" in it }
        // A leading slash is dropped, so "/app_settings" also passes.
        assertEquals("app_settings", activity.navController.currentBackStack.lastOrNull()?.route?.trimStart('/'))
        return activity
    }

    @Test
    fun trackingConsentChangedInTheSettingsIsKept() {
        val store = Injector.get().get<SystemDataStore>()
        val activity = openAppSettings()
        val texts = shown(activity.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Angemeldet bleiben", "App mit PIN sperren", "Nutzung der App messen (Einwilligung in das Tracking)")))

        // The remote side allows tracking, so the user's choice decides.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("tealiumTrackingEnabled" to true))
        // The default is set and updateFlows called before the first click, so the remote side
        // already allows tracking when the switch flips.
        Injector.get().get<RemoteConfig>().updateFlows(setOf("tealiumTrackingEnabled"))
        val tracking = Injector.get().get<Tracking>()

        click(activity, "tracking switch")
        // The store is read right after the click's idle, while Tracking is polled through holds
        // instead.
        assertEquals(true, store.privacyTrackingEnabled.value)
        assertTrue(holds { tracking.isTrackingEnabled() })
        // A second click flips the switch back, true to false, and both the store and Tracking
        // must follow.
        click(activity, "tracking switch")
        assertEquals(false, store.privacyTrackingEnabled.value)
        assertTrue(holds { !tracking.isTrackingEnabled() })
    }

    @Test
    fun turningPermanentLoginOffIsKeptAndExplained() {
        val store = Injector.get().get<SystemDataStore>()
        val activity = openAppSettings()
        // This precondition makes sure the click below turns the login off and not on.
        assertEquals(true, store.loginPermanentlyEnabled.value)

        click(activity, "login switch")
        assertEquals(false, store.loginPermanentlyEnabled.value)
        // The dialog is a window of its own.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = shown(checkNotNull(ShadowDialog.getLatestDialog()).window!!.decorView) {
            "Angemeldet bleiben ausgeschaltet" in it
        }
        assertTrue(dialog.toString(), "Angemeldet bleiben ausgeschaltet" in dialog)
    }
}
