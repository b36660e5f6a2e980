package de.talvovio.meincongstar.features.dashboard

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.features.dashboard.persistence.DashboardDataStore
import de.talvovio.meincongstar.testing.RouteScreen
import de.talvovio.meincongstar.testing.StandIn
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * In edit mode a card held down and dragged onto the place of another card takes that place: the
 * dashboard shows the new order and stores it in the contract's card configuration, which a new start shows.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen: the dashboard's grid composes only the cards that fit.
@Config(qualifiers = "w400dp-h3000dp")
class DashboardReorderJobTest {

    companion object {
        @BeforeClass @JvmStatic fun startBackend() { StandIn.start() }
        @AfterClass @JvmStatic fun stopBackend() = StandIn.stop()
    }

    @Test
    fun aCardDraggedInEditModeTakesTheOtherCardsPlaceAndKeepsIt() {
        val screen = RouteScreen("C-9001", null)
        val sms = "sms card main layout overview small"
        val telephony = "telephony card main layout overview small"
        screen.click("button start editing")
        fun roots(v: View): List<ViewRootForTest> = listOfNotNull(v as? ViewRootForTest) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::nodes)
        fun tagged(root: ViewRootForTest, tag: String) =
            nodes(root.semanticsOwner.unmergedRootSemanticsNode).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        fun shown(on: RouteScreen) = on.texts { roots(on.activity.window.decorView).any { tagged(it, sms) != null && tagged(it, telephony) != null } }
        shown(screen)
        var root = roots(screen.activity.window.decorView).first { tagged(it, sms) != null }
        fun center(tag: String) = tagged(root, tag)!!.boundsInRoot.center
        val smsBefore = center(sms)
        val telephonyBefore = center(telephony)
        // the telephony card stands below the SMS card (default order)
        assertTrue("$smsBefore $telephonyBefore", telephonyBefore.y > smsBefore.y)

        // Held past the long press timeout, then moved onto the telephony card and let go.
        fun frames(n: Int) = repeat(n) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(30)
        }
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, at: Offset) {
            root.view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at.x, at.y, 0))
            frames(2)
        }
        frames(10)
        touch(MotionEvent.ACTION_DOWN, smsBefore)
        frames(20)
        for (step in 1..10) touch(MotionEvent.ACTION_MOVE, smsBefore + (telephonyBefore - smsBefore) * (step / 10f))
        touch(MotionEvent.ACTION_UP, telephonyBefore)

        // (the two cards span the grid's width: one above the other)
        screen.texts { center(telephony).y < center(sms).y }
        assertTrue("${center(sms)} ${center(telephony)}", center(telephony).y < center(sms).y)
        val stored = Injector.get().get<DashboardDataStore>().configState.value.contractConfigs
            .single { it.contract.contractId == "C-9001" }.components.associate { it.componentId to it.sortOrderPriority!! }
        assertTrue(stored.toString(), stored.getValue("telephonySmall") < stored.getValue("smsSmall"))

        // A new start shows the stored order.
        val again = RouteScreen("C-9001", null)
        shown(again)
        root = roots(again.activity.window.decorView).first { tagged(it, sms) != null }
        again.texts { runCatching { center(telephony).y < center(sms).y }.getOrDefault(false) }
        assertTrue("${center(sms)} ${center(telephony)}", center(telephony).y < center(sms).y)
    }
}
