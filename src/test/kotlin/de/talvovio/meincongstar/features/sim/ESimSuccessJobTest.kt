package de.talvovio.meincongstar.features.sim

import android.app.Activity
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

/** eSIM: the eUICC app activates the eSIM; the success screen follows and goes on to the dashboard (a JVM of its own). */
@RunWith(RobolectricTestRunner::class)
class ESimSuccessJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() { StandIn.start() }
        @AfterClass @JvmStatic fun stop() = StandIn.stop()
    }

    @Test
    fun anESimActivatedByTheEuiccAppShowsTheSuccessScreenWhichGoesOnToTheDashboard() {
        eSimDevice()
        val screen = RouteScreen("C-9002", "/esim_activation")
        screen.click("esim activate button")
        val started = shadowOf(screen.activity).nextStartedActivityForResult
        // The eUICC app activates the eSIM: the stand-in's eSIM of C-9002 is ACTIVE then.
        StandIn.backend!!.data.list("esims").first { it.get("contractId").asString == "C-9002" }.addProperty("status", "ACTIVE")
        shadowOf(screen.activity).receiveResult(started.intent, Activity.RESULT_OK, null)
        val texts = screen.texts { "Deine eSIM ist aktiviert" in it }
        assertTrue(texts.toString(), "Deine eSIM ist aktiviert" in texts)
        assertEquals("esim_activation_success", screen.route)
        screen.click("esim activation success button")
        screen.texts { screen.route != "esim_activation_success" }
        assertEquals("dashboard", screen.route)
    }
}
