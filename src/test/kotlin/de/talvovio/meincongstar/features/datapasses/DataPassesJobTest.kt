/*
 * Drives the data-pass booking end to end in Robolectric. It logs in on StandIn, selects and loads
 * contract C-9001, sets a successful login result and builds MainActivity, then walks the routes
 * by tapping a Compose node and a view Button. Every step goes through waitFor, which moves the
 * main looper's clock and polls a probe, so screens that come up later are awaited rather than
 * assumed. The nodes and texts helpers flatten every Compose root under the window into nodes and
 * their shown strings, which both the tap search and the final consumption check read.
 */
package de.talvovio.meincongstar.features.datapasses

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.R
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

/**
 * Data passes, from the program's start: on the "data_passes" route a tap on a pass opens its
 * checkout ("data_pass_checkout"), whose button books it on the stand-in; the success screen
 * ("data_pass_book_success", DataPassesInitializer) then stands on top of the dashboard, and the contract's
 * data consumption ("data_consumption_detail") shows the booked pass.
 */
@RunWith(RobolectricTestRunner::class)
class DataPassesJobTest {
    companion object {
        @JvmStatic @BeforeClass fun startStandIn() { StandIn.start() }
        @JvmStatic @AfterClass fun stopStandIn() { StandIn.stop(); Injector.clearAll() }
    }

    @Test
    fun aTappedPassIsBookedThroughTheCheckoutAndTheSuccessScreenFollows() {
        StandIn.logIn()
        StandIn.await { Injector.get().get<SelectedContractRepository>().selectAndLoadContract("C-9001", 0) }
        // Set before the activity is built, so MainActivity sees the finished login from its first
        // frame.
        Injector.get().get<AuthRepository>().authActionFlow.value = AuthAction.LoginResult(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs the start-up work queued on the main looper before the test navigates on its own.
        idle()
        activity.navController.navigate("data_passes")
        val root = activity.window.decorView

        // nodes lists each parent before its children, so the first match is the outermost
        // clickable node whose subtree shows the exact text "Speedpass 5 GB".
        waitFor { nodes(root).firstOrNull { n -> SemanticsActions.OnClick in n.config && n.texts().contains("Speedpass 5 GB") } }
            .config[SemanticsActions.OnClick].action!!()
        // takeIf yields null until the top route is data_pass_checkout, which keeps waitFor
        // polling; the returned route itself is not used.
        waitFor { activity.navController.currentBackStack.last().route.takeIf { it == "data_pass_checkout" } }
        // The checkout is a view layout. The toolbar's parent is its container, and single()
        // demands exactly one Button among that container's direct children, failing on none or
        // several.
        val checkout = waitFor { root.findViewById<View>(R.id.datapass_checkout_toolbar) }.parent as ViewGroup
        (0 until checkout.childCount).map { checkout.getChildAt(it) }.filterIsInstance<Button>().single().performClick()

        // The last two routes must be dashboard then data_pass_book_success. For example, [...,
        // "dashboard", "data_pass_book_success"] passes, while [..., "data_pass_checkout",
        // "data_pass_book_success"] keeps waiting.
        waitFor { activity.navController.currentBackStack.map { it.route }.takeIf { it.takeLast(2) == listOf("dashboard", "data_pass_book_success") } }
        val title = waitFor { root.findViewById<TextView>(R.id.datapass_booking_success_title) }
        assertEquals(activity.getString(R.string.datapass_checkout_datapass_booked_success_title), title.text.toString())

        // The booked pass (5 GB) then shows in the contract's data consumption beside the tariff's
        // 10 GB (the dashboard's data card opens it).
        activity.navController.navigate("data_consumption_detail")
        // A loop of its own instead of waitFor, because the collected texts are needed after the
        // deadline for the failure message. It idles with no sleep and matches "of 5 GB" only as a
        // whole text element.
        val end = System.currentTimeMillis() + 60_000
        var texts = emptyList<String>()
        while ("of 5 GB" !in texts && System.currentTimeMillis() < end) { idle(); texts = nodes(root).flatMap { it.texts() } }
        assertTrue(texts.toString(), "of 5 GB" in texts)
    }

    /**
     * Collects the node's own Text entries (empty when unset) and then its children's, depth
     * first, so a label on a child node counts for its clickable parent.
     */
    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

    /** The semantics nodes of every Compose root under [view] (the screen's ComposeView stands inside MainActivity's). */
    private fun nodes(view: View): List<SemanticsNode> {
        // A view counts when it is itself a ViewRootForTest, and every child is searched too, so
        // nested ComposeViews each give a root.
        fun roots(v: View): List<ViewRootForTest> = listOfNotNull(v as? ViewRootForTest) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        // Uses the unmerged tree, so each text stays on its own node instead of being merged into
        // the clickable parent.
        return roots(view).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /**
     * Returns the first non-null probe result. Each round moves the looper 200 ms of its clock and
     * sleeps 20 ms of real time. After 60 real seconds one last probe runs, and checkNotNull
     * throws IllegalStateException if that is still null.
     */
    private fun <T> waitFor(probe: () -> T?): T {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) { idle(); probe()?.let { return it }; Thread.sleep(20) }
        return checkNotNull(probe())
    }

    /**
     * Advances Robolectric's main looper clock in ten 20 ms steps (200 ms in all), running the
     * tasks due at each step.
     */
    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
}
