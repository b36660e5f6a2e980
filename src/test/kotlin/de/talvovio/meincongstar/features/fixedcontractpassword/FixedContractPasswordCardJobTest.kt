/*
 * Checks the fixed contract password card on the dashboard for two contracts. dashboardTexts opens
 * the dashboard through StandIn.openDashboard, stores the returned activity in the shared field
 * and hands back the shown texts. The first test then finds the card's clickable button among the
 * Compose semantics nodes and taps it with the Choreographer paused. It polls the window for a
 * WebView and checks the top route and the loaded address. Its finally block navigates up, resumes
 * frames and idles whether or not the assertions passed, so neither the route nor paused frames
 * carry over.
 */
package de.talvovio.meincongstar.features.fixedcontractpassword

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import de.talvovio.injection.Injector
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.testing.StandIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * The fixed contract password card (FixedContractPasswordInitializer registers its module at start)
 * shows on the dashboard while the selected contract has the password enabled on the stand-in, and
 * not for a contract without it. Its button opens route router_setup (WebViewInitializer registers
 * it), whose web view loads the contract's router password reset page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class FixedContractPasswordCardJobTest {

    companion object {
        @BeforeClass @JvmStatic fun startBackend() { StandIn.start() }
        @AfterClass @JvmStatic fun stopBackend() = StandIn.stop()
    }

    /**
     * Assigned only by dashboardTexts; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: MainActivity

    private fun dashboardTexts(user: String, password: String, contractId: String, number: String): List<String> {
        // openDashboard's result is destructured: first the shown activity, then the texts on the
        // dashboard.
        val (shown, texts) = StandIn.openDashboard(contractId, number, user, password)
        activity = shown
        return texts
    }

    @Test
    fun aContractWithTheFixedContractPasswordShowsTheCardWhoseButtonOpensTheRouterSetupPage() {
        val texts = dashboardTexts("jonas.falk", "Festnetz#7Z", "C-7Z01", "0221")
        // Matches a whole text element, not a substring; the full list's toString is the failure
        // message.
        assertTrue(texts.toString(), "Fixed contract password card title" in texts)
        assertTrue(texts.toString(), "Fixed contract password card description" in texts)

        fun roots(v: View): List<ViewRootForTest> = listOfNotNull(v as? ViewRootForTest) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::nodes)
        fun allNodes() = roots(activity.window.decorView).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
        // Searches depth first and returns the first WebView under v, or null when there is none.
        fun webView(v: View): WebView? = v as? WebView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }
        // Accepts a node that has an OnClick and whose own subtree, itself included, holds a text
        // exactly equal to the button label. single() throws unless exactly one node in the window
        // fits.
        val button = allNodes().single { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                nodes(node).any { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Fixed contract password card button" } == true }
        }
        // The web view's spinner animates without end: frames come only as the clock moves.
        ShadowChoreographer.setPaused(true)
        try {
            button.config[SemanticsActions.OnClick].action!!()
            var page: WebView? = null
            val end = System.currentTimeMillis() + 60_000
            // Each round moves the paused looper 100 ms in five 20 ms steps; because the
            // Choreographer is paused, frames come only from those steps. On timeout page stays
            // null and page!! below throws.
            while (page == null && System.currentTimeMillis() < end) {
                repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
                page = webView(activity.window.decorView)
            }
            // The NavController comes from the Injector; its top route must be router_setup.
            assertEquals("router_setup", Injector.get().get<NavController>().currentBackStack.last().route)
            val loaded = shadowOf(page!!).lastLoadedUrl
            // A prefix check: anything may follow the expected path.
            assertTrue(loaded, loaded.startsWith("https://router.example.com/einrichten/V-4714501"))
        } finally {
            // Closes the opened route before frames resume, so the spinning web screen is gone by
            // the time the clock runs freely.
            Injector.get().get<NavController>().navigateUp()
            ShadowChoreographer.setPaused(false)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    @Test
    fun aContractWithoutItShowsNoCard() {
        val texts = dashboardTexts(StandIn.USER, StandIn.PASSWORD, "C-9001", "0151")
        // One prefix covers the card's title, description and button label together.
        assertFalse(texts.toString(), texts.any { it.startsWith("Fixed contract password") })
    }
}
