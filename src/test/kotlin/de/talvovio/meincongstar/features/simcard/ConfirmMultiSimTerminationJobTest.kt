package de.talvovio.meincongstar.features.simcard

import android.os.Bundle
import android.os.Looper
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.features.simcard.shared.SimCardModel
import de.talvovio.meincongstar.testing.RouteScreen
import de.talvovio.meincongstar.testing.StandIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The multi-SIM termination confirmation ("confirm_multi_sim_termination", which ManageSimCardScreen opens
 * with the card and its product name) terminates the card on the stand-in once confirmed and goes up past the screen
 * that opened it. A class of its own: the termination changes the stand-in's cards.
 */
@RunWith(RobolectricTestRunner::class)
class ConfirmMultiSimTerminationJobTest {
    companion object {
        @JvmStatic @BeforeClass fun startStandIn() { StandIn.start() }
        @JvmStatic @AfterClass fun stopStandIn() { StandIn.stop() }
    }

    @Test
    fun aConfirmedTerminationEndsTheMultiSimOnTheStandInAndLeavesTwoLevelsUp() {
        val screen = RouteScreen("C-9001", "contract")
        screen.click("sim card title")
        screen.texts { "MultiSIM 1" in it }
        val multiSim = StandIn.await { Injector.get().get<SimCardModel>().getSimCards() }.single { it.iccid == "8949020000001234579" }
        // What the manage screen does on its NavigateToConfirmMultiSim action.
        screen.activity.navController.navigate("confirm_multi_sim_termination", Bundle().apply {
            putParcelable("argument confirm multisim termination sim card", multiSim)
            putString("argument confirm multisim termination product name", "Allnet Flat")
        })
        shadowOf(Looper.getMainLooper()).idle()
        val texts = screen.texts { "Confirm multisim termination header" in it }
        assertEquals("confirm_multi_sim_termination", screen.route)
        assertTrue(texts.toString(), texts.containsAll(listOf("Confirm multisim termination header", "Confirm multisim termination description")))
        screen.click("confirm multi sim termination button")
        StandIn.waitFor { StandIn.backend!!.data.list("simCards").none { it["id"].asString == "S-2" }.takeIf { it } }
        screen.texts { screen.route == "contract" }
        assertEquals("contract", screen.route)
    }
}
