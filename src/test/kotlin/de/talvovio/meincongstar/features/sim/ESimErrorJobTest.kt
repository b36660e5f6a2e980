package de.talvovio.meincongstar.features.sim

import android.app.Activity
import de.talvovio.meincongstar.testing.RouteScreen
import de.talvovio.meincongstar.testing.StandIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** eSIM: an activation the eUICC app did not complete opens the error route, with the customer service and the way back (a JVM of its own). */
@RunWith(RobolectricTestRunner::class)
class ESimErrorJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() { StandIn.start() }
        @AfterClass @JvmStatic fun stop() = StandIn.stop()
    }

    @Test
    fun anESimNotActiveAfterTheEuiccAppOpensTheErrorScreenWithCustomerServiceAndRetry() {
        eSimDevice()
        val screen = RouteScreen("C-9002", "/esim_activation")
        screen.click("esim activate button")
        val started = shadowOf(screen.activity).nextStartedActivityForResult
        // The stand-in's eSIM of C-9002 stays READY_FOR_ACTIVATION: the activation did not take.
        shadowOf(screen.activity).receiveResult(started.intent, Activity.RESULT_OK, null)
        val texts = screen.texts { "Kundenservice kontaktieren" in it }
        assertEquals("esim_activation_error", screen.route)
        assertTrue(texts.toString(), "Deine eSIM konnte nicht aktiviert werden" in texts && "Erneut versuchen" in texts)

        // The contact card opens the eSIM's customer service page (the stand-in's cscUrl).
        screen.click("error contact service button")
        val page = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            .firstOrNull { it.dataString?.startsWith("https://hilfe.example.com/esim") == true }
        assertNotNull(page)

        // Retry goes back to the activation, which offers it again.
        screen.click("error retry button")
        val again = screen.texts { "eSIM aktivieren" in it }
        assertEquals("esim_activation", screen.route)
        assertTrue(again.toString(), "Deine eSIM ist bereit zur Aktivierung" in again)
    }
}
