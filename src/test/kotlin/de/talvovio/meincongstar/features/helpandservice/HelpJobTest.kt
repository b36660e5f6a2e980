/*
 * Three tests run MainActivity against StandIn. The first loads the privacy policy through
 * PrivacyPolicyModel and checks how its link markers were rewritten. The other two open the opt_in
 * route, tap "Datenschutz" to reach the privacy route and toggle consent switches; the third test
 * calls no logIn. Taps go through click, which finds the innermost clickable semantics node by
 * test tag or shown text across every Compose root, invokes its OnClick and idles the main looper.
 * Consent values are read back from the SystemDataStore in the Injector.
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
import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.push.data.UserPushRepository
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.core.models.oauth.AuthAction
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.features.helpandservice.privacy.PrivacyPolicyModel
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
import java.time.Duration

/**
 * From the app's start against the stand-in: the privacy policy (the backend's link
 * markers become the link-icon anchor or go), and the privacy screen opened from the opt-in with its
 * consent switches.
 */
@RunWith(RobolectricTestRunner::class)
class HelpJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() { StandIn.start() }
        @AfterClass @JvmStatic fun stop() { StandIn.stop() }
    }

    @Test
    fun privacyPolicyLoadsWithLinkMarkersReplaced() {
        assertTrue(StandIn.logIn())
        Injector.get().get<AuthRepository>().authActionFlow.value = AuthAction.LoginResult(true)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()

        // StandIn.await hands back the policy text the model returns.
        val policy = StandIn.await { Injector.get().get<PrivacyPolicyModel>().getPrivacyPolicy() }
        assertTrue(policy, policy.startsWith("<h2>Datenschutzhinweise</h2>"))
        // The marker wrapped in parentheses must be gone, while the bare anchor after
        // "Datenschutzseite</a> " must be present; so the parentheses around the link-icon anchor
        // are dropped.
        assertTrue(policy, "Datenschutzseite</a> (<a href=\"onlyShowLinkIcon\"></>).</p>" !in policy)
        assertTrue(policy, "Datenschutzseite</a> <a href=\"onlyShowLinkIcon\"></>.</p>" in policy)
        assertTrue(policy, "Datenschutzbeauftragter.</p>" in policy)
        // indexOf gives -1 when no "{{external-link}}" marker is left; the policy is the failure
        // message.
        assertEquals(policy, -1, policy.indexOf("{{external-link}}"))
    }

    private fun roots(view: View): List<ViewRootForTest> =
        listOfNotNull(view as? ViewRootForTest) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Gives only each Compose root's top node; clickable and texts walk the children themselves.
     */
    private fun nodes(activity: MainActivity) = roots(activity.window.decorView).map { it.semanticsOwner.unmergedRootSemanticsNode }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    /** The innermost clickable node tagged [key] or showing the text [key]. */
    private fun clickable(node: SemanticsNode, key: String): SemanticsNode? =
        node.children.firstNotNullOfOrNull { clickable(it, key) } ?: node.takeIf {
            // Children are searched before the node itself, so the deepest match wins. A node
            // matches when it has an OnClick and either its TestTag equals key or key is a whole
            // text element somewhere under it.
            it.config.getOrNull(SemanticsActions.OnClick) != null &&
                (it.config.getOrNull(SemanticsProperties.TestTag) == key || key in texts(it))
        }

    private fun holds(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 60_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return condition()
    }

    private fun click(activity: MainActivity, key: String) {
        // When nothing matches, checkNotNull fails with every shown text as its message.
        checkNotNull(nodes(activity).firstNotNullOfOrNull { clickable(it, key) }) { nodes(activity).flatMap { texts(it) }.toString() }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * trimStart('/') makes "/privacy" and "privacy" compare equal.
     */
    private fun route(activity: MainActivity) = activity.navController.currentBackStack.lastOrNull()?.route?.trimStart('/')

    @Test
    fun privacyScreenFromTheOptInKeepsTheConsents() {
        assertTrue(StandIn.logIn())
        Injector.get().get<AuthRepository>().authActionFlow.value = AuthAction.None
        val store = Injector.get().get<SystemDataStore>()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.navController.navigate("opt_in")
        // The exact text "Zustimmen" marks the opt-in page as shown.
        assertTrue(holds { "Zustimmen" in nodes(activity).flatMap { texts(it) } })

        click(activity, "Datenschutz")
        // Substring match: any text containing "Datenschutzbeauftragter" counts.
        assertTrue(holds { nodes(activity).flatMap { texts(it) }.any { "Datenschutzbeauftragter" in it } })
        assertEquals("privacy", route(activity))

        click(activity, "privacy tracking switch")
        // Read right after click's idle with no polling, so the switch must have written the store
        // by then.
        assertEquals(true, store.privacyTrackingEnabled.value)
        // Right after the tracking switch's tap the app's click debouncer may drop this one (as with "Fertig" below).
        val marketingEnd = System.currentTimeMillis() + 60_000
        // Taps again until the store reads true, moving the looper clock 500 ms after each tap so
        // a later tap falls outside the debounce window.
        while (store.marketingEnabled.value != true && System.currentTimeMillis() < marketingEnd) {
            click(activity, "privacy marketing switch")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
        assertTrue(holds { store.marketingEnabled.value == true })
        val push = Injector.get().get<UserPushRepository>()
        // Polls the backend's channel permissions until infoAppPushNotification is true, so the
        // switch's effect is checked on StandIn's side and not only in the local store.
        assertTrue(holds { StandIn.await { push.fetchCustomerChannelPermissions(0) }.infoAppPushNotification == true })

        // The app's click debouncer drops a tap within 500 ms of the last one it let through, on
        // Robolectric's clock, which stands still unless a test moves it: "Fertig" is tapped again,
        // the clock moved on, while the page stays.
        val end = System.currentTimeMillis() + 60_000
        while (route(activity) == "privacy" && System.currentTimeMillis() < end) {
            click(activity, "Fertig")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
        // After leaving, neither the privacy route nor opt_in may be on top.
        assertTrue(holds { route(activity) != "privacy" && route(activity) != "opt_in" })
        assertTrue(store.isOptInCompleted())
    }

    @Test
    fun privacyScreenOpensFromTheOptInBeforeTheLogin() {
        // No logIn call and no auth action are set in this test.
        val store = Injector.get().get<SystemDataStore>()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.navController.navigate("opt_in")
        assertTrue(holds { "Zustimmen" in nodes(activity).flatMap { texts(it) } })

        click(activity, "Datenschutz")
        assertTrue(holds { nodes(activity).flatMap { texts(it) }.any { "Datenschutzbeauftragter" in it } })
        assertEquals("privacy", route(activity))
        click(activity, "privacy marketing switch")
        assertTrue(holds { store.marketingEnabled.value == true })
        // The store holds the consent, but marketingSavedInBackend reads false.
        assertEquals(false, store.marketingSavedInBackend.value)
    }
}
