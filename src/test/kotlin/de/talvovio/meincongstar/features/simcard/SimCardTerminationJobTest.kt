package de.talvovio.meincongstar.features.simcard

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import de.talvovio.meincongstar.testing.RouteScreen
import de.talvovio.meincongstar.testing.StandIn
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A MultiSIM's manage screen terminates it on the stand-in once confirmed; the list, left with the main card
 * alone, hands its place on the back stack to that card's manage screen. A class of its own: the termination changes
 * the stand-in's cards.
 */
@RunWith(RobolectricTestRunner::class)
class SimCardTerminationJobTest {
    companion object {
        @JvmStatic @BeforeClass fun startStandIn() { StandIn.start() }
        @JvmStatic @AfterClass fun stopStandIn() { StandIn.stop() }
    }

    @OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
    @Test
    fun aTerminatedMultiSimLeavesTheMainCardWhoseManageScreenTakesTheListsPlace() {
        val screen = RouteScreen("C-9001", "contract")
        screen.click("sim card title")
        screen.texts { "MultiSIM 1" in it }
        // The MultiSIM's "Verwalten" (the second card's) opens its manage screen, whose last entry asks to confirm.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        screen.nodes().filter { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.TestTag) == "simcard button administrate" }[1]
            .config[SemanticsActions.OnClick].action!!()
        screen.click("manage sim card menu ShowTerminationConfirmation")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // The confirmation stands in a dialog window of its own.
        val dialog = StandIn.views(ShadowDialog.getLatestDialog().window!!.decorView as ViewGroup).filterIsInstance<ViewRootForTest>().single()
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        dialog.measureAndLayoutForTest()
        all(dialog.semanticsOwner.unmergedRootSemanticsNode).first { n -> SemanticsActions.OnClick in n.config && n.children.any { c -> c.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Confirm multisim termination button" } == true } }
            .config[SemanticsActions.OnClick].action!!()
        StandIn.waitFor { StandIn.backend!!.data.list("simCards").none { it["id"].asString == "S-2" }.takeIf { it } }
        // Back on the list, its only card's manage screen replaces it; up from there leads back to the contract.
        screen.click("test_tag_navigate_up")
        val manage = screen.texts { "Sim card title with type argument: Hauptkarte" in it }
        assertEquals("manage_sim_card", screen.route)
        assertTrue(manage.toString(), "MultiSIM kündigen" !in manage)
        screen.click("test_tag_navigate_up")
        screen.texts { screen.route == "contract" }
        assertEquals("contract", screen.route)
    }
}
