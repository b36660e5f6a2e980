package de.talvovio.meincongstar.features.messageboard

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.oauth.AuthAction
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.features.messageboard.data.MessageBoardRepository
import de.talvovio.meincongstar.features.messageboard.detail.MessageBoardDetailScreen
import de.talvovio.meincongstar.testing.StandIn
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The dashboard's message board card (MessageBoardInitializer registers it at start) pages through
 * the selected contract's messages from the stand-in; an unread one carries the "Neu" badge.
 * Tapping it opens the "message_board_detail" route, which shows the message, and the stand-in
 * keeps it read.
 */
@RunWith(RobolectricTestRunner::class)
class MessageBoardJobTest {
    companion object {
        @JvmStatic @BeforeClass fun startStandIn() { StandIn.start() }
        @JvmStatic @AfterClass fun stopStandIn() { StandIn.stop(); Injector.clearAll() }

        /**
         * Logs [username] in with [contractId] selected, taps the dashboard card whose description holds
         * [card] and returns the opened detail's texts as (test tag, text), once its description shows
         * (with [away], once it shows again after the user went on to that route and came back).
         */
        fun openMessage(contractId: String, card: String, username: String = StandIn.USER, password: String = StandIn.PASSWORD, away: String? = null): List<Pair<String, String>> {
            assertTrue(StandIn.logIn(username, password))
            StandIn.await { Injector.get().get<SelectedContractRepository>().selectAndLoadContract(contractId, 0) }
            Injector.get().get<AuthRepository>().authActionFlow.value = AuthAction.LoginResult(true)
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

            fun roots(v: View): List<ViewRootForTest> = listOfNotNull(v as? ViewRootForTest) +
                ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
            fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::nodes)
            fun all() = roots(activity.window.decorView).flatMap { r -> nodes(r.semanticsOwner.unmergedRootSemanticsNode).map { r to it } }
            fun <T> waitFor(probe: () -> T?): T? {
                val end = System.currentTimeMillis() + 60_000
                while (System.currentTimeMillis() < end) {
                    shadowOf(Looper.getMainLooper()).idle()
                    probe()?.let { return it }
                    Thread.sleep(20)
                }
                return null
            }

            val found = waitFor { all().firstOrNull { card in it.second.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }
            assertNotNull(all().flatMap { it.second.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }.toString(), found)

            // A tap on the card (its semantics are one description, so it is tapped by touch).
            val (root, node) = found!!
            val at = node.boundsInRoot.center
            val time = SystemClock.uptimeMillis()
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                MotionEvent.obtain(time, time, action, at.x, at.y, 0).also { root.view.dispatchTouchEvent(it) }.recycle()
            }
            assertNotNull(waitFor { activity.navController.currentBackStack.lastOrNull()?.screen?.value as? MessageBoardDetailScreen })
            fun texts() = all().flatMap { (_, n) ->
                val tag = n.config.getOrNull(SemanticsProperties.TestTag).orEmpty()
                n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { tag to it.text }
            }
            val description = card.substringAfter(", ").substringAfter(", ")
            assertNotNull(waitFor { texts().takeIf { t -> t.any { description in it.second } } })
            if (away != null) {
                activity.navController.navigate(away)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                activity.navController.navigateUp()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                assertNotNull(waitFor { texts().takeIf { t -> t.any { description in it.second } } })
            }
            return texts()
        }
    }

    @Test
    fun theDashboardCardShowsTheContractsMessagesAndOpensOne() {
        // Opened, then left for the legal page and returned to by Back: the detail shows the message again.
        val texts = openMessage("C-9001", "Neu, Ihre Rechnung ist da, Die Rechnung für Februar steht bereit.", away = "legal")
        assertNotNull(texts.firstOrNull { "Die Rechnung für Februar steht bereit." in it.second })
        // Opened, the message is read on the stand-in: the list shows it without the badge.
        assertNull(StandIn.await { Injector.get().get<MessageBoardRepository>().fetchMessages("no-cache") }[0].badge)
    }
}
