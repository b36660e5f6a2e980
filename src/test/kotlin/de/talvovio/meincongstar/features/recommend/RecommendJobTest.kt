/*
 * Tests the referral feature at two levels against StandIn: RecommendationRepository calls
 * directly, and the full Compose UI in MainActivity. The UI test finds Compose roots among the
 * activity's views, walks their unmerged semantics trees, and drives them by invoking OnClick and
 * ScrollBy actions rather than touches. Its local waitFor advances the main looper and lays out
 * nested Compose views that would otherwise stay empty. StandIn is restarted after every test
 * because a made code persists in it, and select() logs in and sets the contract each repository
 * test starts from.
 */
package de.talvovio.meincongstar.features.recommend

import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.core.models.oauth.AuthAction
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.features.recommend.data.DiscountStatus
import de.talvovio.meincongstar.features.recommend.data.RecommendationRepository
import de.talvovio.meincongstar.testing.StandIn
import org.junit.After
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
import retrofit2.HttpException

/**
 * Recommend a friend: from the dashboard's recommendation card, the "recommendation" route shows the
 * contract's referral data and the code it has the stand-in make, copies and shares it; the app's
 * RecommendationRepository reads the selected contract's referral data
 * from the stand-in (v13 mgm) and has the referral code made, which the stand-in keeps.
 */
@RunWith(RobolectricTestRunner::class)
class RecommendJobTest {

    /**
     * StandIn starts once before the class; the restart after each test keeps it running between
     * tests, and the class stop ends the last instance.
     */
    companion object {
        @BeforeClass @JvmStatic fun startBackend() { StandIn.start() }
        @AfterClass @JvmStatic fun stopBackend() = StandIn.stop()
    }

    // A fresh stand-in after each test (before the next app starts): the code one test has made
    // stays out of the next.
    @After fun freshBackend() {
        // Stop comes before start, so the new instance begins without the previous test's code.
        StandIn.stop()
        StandIn.start()
    }

    /**
     * The contract id is set before the repository is returned, so its calls read that contract.
     */
    private fun select(contractId: String): RecommendationRepository {
        assertTrue(StandIn.logIn())
        Injector.get().get<SelectedContractRepository>().storage.selectedContractId.value = contractId
        return Injector.get().get<RecommendationRepository>()
    }

    @Test
    fun showsTheReferralDataAndMakesACodeOnce() {
        val repository = select("C-9001")

        // StandIn.await runs the repository's call to completion and returns its result.
        val state = StandIn.await { repository.getRecommendationData() }
        assertEquals("Freunde werben", state.title)
        assertEquals(listOf("1 € Rabatt pro geworbenem Freund", "Ihr Freund erhält 10 € Startguthaben"), state.bullets.map { it.description })
        // The delta of 0.0 demands exactly 13.0.
        assertEquals(13.0, state.recurringCosts.recurringPrice.chargedPrice, 0.0)
        assertEquals(5, state.friendZone.discountLevels.size)
        // Of the five discount levels, two are ACTIVE for this contract.
        assertEquals(2, state.friendZone.discountLevels.count { it.status == DiscountStatus.ACTIVE })
        // No code exists before createRecommendationCode is called.
        assertEquals(null, state.code)

        val code = StandIn.await { repository.createRecommendationCode() }
        assertTrue(code.toString(), code.promotionCode!!.startsWith("FR-"))
        assertTrue(code.shareMessage!!.endsWith(code.promotionCode!!))
        // The code is kept: asked again, and in the referral data.
        assertEquals(code, StandIn.await { repository.createRecommendationCode() })
        // The code is also stored with the referral data, not only returned.
        assertEquals(code.promotionCode, StandIn.await { repository.getRecommendationData() }.code)
    }

    @Test
    fun theDashboardCardOpensTheRecommendationWhichMakesCopiesAndSharesTheCode() {
        // Unlike select(), the contract is loaded through selectAndLoadContract before
        // MainActivity starts.
        assertTrue(StandIn.logIn())
        StandIn.await { Injector.get().get<SelectedContractRepository>().selectAndLoadContract("C-9001", 0) }
        Injector.get().get<AuthRepository>().authActionFlow.value = AuthAction.LoginResult(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Depth-first list of every view implementing ViewRootForTest, parent before children, so
        // the outermost Compose root comes first.
        fun roots(v: View): List<ViewRootForTest> = listOfNotNull(v as? ViewRootForTest) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        // A node followed by all its descendants, depth first.
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::nodes)
        // Unmerged trees keep each Text and TestTag on its own node instead of folding them into
        // clickable parents.
        fun all() = roots(activity.window.decorView).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
        // Every text of every node as a plain string; nodes without Text add nothing.
        fun texts() = all().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        fun tag(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.TestTag)
        // Polls for up to 60 seconds, advancing the looper 50 ms per round; it never returns null,
        // and at the deadline check fails with all current texts as its message.
        fun <T> waitFor(probe: () -> T?): T {
            val end = System.currentTimeMillis() + 60_000
            while (true) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                // Under Robolectric a screen's nested ComposeView (the explanation's) stays 0x0
                // unless laid out here, as in TariffChangeScreenTest.
                val decor = activity.window.decorView
                // drop(1) skips the outermost root; every other root still 0 wide is measured to
                // the decor's width and at most its height, then laid out at the origin.
                roots(decor).drop(1).map { it.view }.filter { it.width == 0 }.forEach {
                    it.measure(View.MeasureSpec.makeMeasureSpec(decor.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(decor.height, View.MeasureSpec.AT_MOST))
                    it.layout(0, 0, it.measuredWidth, it.measuredHeight)
                }
                probe()?.let { return it }
                check(System.currentTimeMillis() < end) { texts().toString() }
                Thread.sleep(20)
            }
        }
        // Idles 500 ms so pending work settles, then runs the node's OnClick action directly; a
        // node without one makes the lookup throw.
        fun click(node: SemanticsNode) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            node.config[SemanticsActions.OnClick].action!!()
        }
        // The tag may sit on the clickable node itself or on one of its direct children; the first
        // such clickable node wins.
        fun clickTagged(tag: String) = click(all().first { n -> SemanticsActions.OnClick in n.config && (tag(n) == tag || n.children.any { tag(it) == tag }) })

        // The card stands below the others: the dashboard's grid scrolls down to it.
        click(waitFor {
            // While the card is not found, each round scrolls the first vertically scrollable node
            // down by 600 pixels and returns null, so the wait repeats until the card is in the
            // tree.
            all().firstOrNull { tag(it) == "recommendation card main layout" && SemanticsActions.OnClick in it.config }
                ?: null.also { all().firstOrNull { SemanticsProperties.VerticalScrollAxisRange in it.config && SemanticsActions.ScrollBy in it.config }?.config?.get(SemanticsActions.ScrollBy)?.action?.invoke(0f, 600f) }
        })
        // Waits for the screen's title and its button text.
        waitFor { ("Freunde werben" in texts() && "Empfehlungscode erstellen" in texts()).takeIf { it } }
        assertEquals("recommendation", activity.navController.currentBackStack.last().route.trimStart('/'))
        // Formatting may put a no-break space before €; mapping it to a plain space matches 13.0
        // shown as 13,00 € either way.
        assertTrue(texts().toString(), texts().any { it.replace('\u00a0', ' ') == "13,00 €" })

        // The first press of this button makes the code.
        clickTagged("recommendation generate code button")
        val code = waitFor { texts().firstOrNull { it.startsWith("FR-") } }
        // The code shown is the one StandIn keeps for the contract.
        assertEquals(code, StandIn.await { Injector.get().get<RecommendationRepository>().getRecommendationData() }.code)
        // A second press of the same button, with a code now present, copies it.
        clickTagged("recommendation generate code button")
        val clipboard = activity.getSystemService(ClipboardManager::class.java)!!
        // Waits for a clip to appear; its first item must be the code.
        assertEquals(code, waitFor { clipboard.primaryClip }.getItemAt(0).text)
        // The top bar's share button: the one clickable of the screen without text or tag.
        val view = roots(activity.window.decorView).first { r -> nodes(r.semanticsOwner.unmergedRootSemanticsNode).any { tag(it) == "recommendation view" } }
        // single fails unless exactly one clickable node in that root has no tag and no text
        // anywhere below it.
        click(nodes(view.semanticsOwner.unmergedRootSemanticsNode).single { n ->
            SemanticsActions.OnClick in n.config && nodes(n).none { tag(it) != null || SemanticsProperties.Text in it.config }
        })
        // Drains started activities until the share chooser; other started intents are discarded.
        val chooser = waitFor { generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER } }
        // The shared intent travels as the chooser's EXTRA_INTENT.
        val shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT), shared.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(code))

        // The current tariff row opens its explanation.
        clickTagged("current tariff card")
        waitFor { ("So berechnen sich Ihre Tarifkosten" in texts()).takeIf { it } }
        // The explanation is a route of its own.
        assertEquals("recommendation_current_discount_explanation", activity.navController.currentBackStack.last().route.trimStart('/'))
    }

    @Test
    fun aContractWithoutReferralIsRefused() {
        val repository = select("C-9002")
        // runCatching turns the thrown error into a value; a call that succeeds gives null, and
        // the cast below then fails.
        val error = StandIn.await { runCatching { repository.getRecommendationData() }.exceptionOrNull() }
        // C-9002 is refused by StandIn with HTTP 404.
        assertEquals(404, (error as HttpException).code())
    }

    @Test
    fun noSelectedContractIsRefusedBeforeAnyCall() {
        // -1 as the selected contract id makes the repository throw IllegalArgumentException
        // instead of an HTTP error.
        val repository = select("-1")
        val error = StandIn.await { runCatching { repository.getRecommendationData() }.exceptionOrNull() }
        assertTrue(error.toString(), error is IllegalArgumentException)
    }
}
