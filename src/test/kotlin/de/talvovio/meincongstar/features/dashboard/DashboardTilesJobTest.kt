package de.talvovio.meincongstar.features.dashboard

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.ProgressBarRangeInfo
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * The dashboard's tiles come from the stand-in's data of the selected contract: the link list card
 * shows the contract's FAQ link (LinkListCardInitializer registers it at start), the offer header
 * shows while the contract has an offer (order info) link; a contract without them shows neither.
 * Tapping a link opens route full_screen_web_screen (WebViewInitializer registers it at start),
 * whose web view loads the link's page.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen: the dashboard's grid composes only the cards that fit, and this one comes after the consumption cards.
@Config(qualifiers = "w400dp-h3000dp")
class DashboardTilesJobTest {

    companion object {
        @BeforeClass @JvmStatic fun startBackend() { StandIn.start() }
        @AfterClass @JvmStatic fun stopBackend() = StandIn.stop()
    }

    private lateinit var activity: MainActivity

    private fun dashboardTexts(contractId: String): List<String> {
        // The contract header's number shows once the contract is loaded.
        val (shown, texts) = StandIn.openDashboard(contractId, "0151")
        activity = shown
        return texts
    }

    @Test
    fun theSelectedContractsLinksShowAsTheLinkListCard() {
        val texts = dashboardTexts("C-9002")
        assertTrue(texts.toString(), "Hilfe und FAQ" in texts)
        assertTrue(texts.toString(), "Dashboard offer headline" in texts)
    }

    @Test
    fun aLinkListEntryOpensItsPageInTheWebScreen() {
        dashboardTexts("C-9002")
        // Every Compose root: the activity's, and the screen's own ComposeView within it.
        fun roots(v: View): List<ViewRootForTest> = listOfNotNull(v as? ViewRootForTest) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::nodes)
        fun allNodes() = roots(activity.window.decorView).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
        fun tagged(tag: String) = allNodes().filter { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        tagged("link_list_card_item 0").single().config[SemanticsActions.OnClick].action!!()

        fun webView(v: View): WebView? = v as? WebView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }
        fun frames() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
        // The web view's spinner animates without end: frames come only as the clock moves.
        ShadowChoreographer.setPaused(true)
        try {
            var page: WebView? = null
            val end = System.currentTimeMillis() + 60_000
            while (page == null && System.currentTimeMillis() < end) {
                frames()
                page = webView(activity.window.decorView)
            }
            val loaded = shadowOf(page!!).lastLoadedUrl
            // The page reports it has loaded (Robolectric's web view loads nothing): the spinner goes.
            page.webViewClient.onPageFinished(page, loaded)
            frames()
            // The card's FAQ link, told to close on back and when the process is finished, with the consent flag.
            assertEquals(
                "https://hilfe.example.com/faq?close_on_back=true&close_on_finish=true&isAnalyticsConsentGiven=false",
                loaded,
            )
            assertEquals(1, tagged("test tag full screen talvovio web view").size)
            // (the spinner is indeterminate; the consumption cards' bars below have a range)
            assertTrue(allNodes().none { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) == ProgressBarRangeInfo.Indeterminate })
        } finally {
            // Back on the dashboard, frames run unpaused again until the screens' 300 ms fade has ended,
            // so no frame is left pending for later tests.
            Injector.get().get<NavController>().navigateUp()
            ShadowChoreographer.setPaused(false)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
    }

    @Test
    fun aContractWithoutLinksShowsNoLinkListCard() {
        val texts = dashboardTexts("C-9001")
        assertTrue(texts.toString(), texts.any { it.replace('\u00a0', ' ') == "0151 2345678" })
        assertFalse(texts.toString(), "Hilfe und FAQ" in texts)
        assertFalse(texts.toString(), "Dashboard offer headline" in texts)
    }
}
