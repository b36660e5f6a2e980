package de.talvovio.meincongstar.features.settings.communication

import de.talvovio.injection.Injector
import de.talvovio.meincongstar.testing.StandIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The COMMUNICATION_PREFERENCES link opens the communication settings over the settings with
 * the stand-in's consent texts; a channel switched on and saved is kept by the stand-in and shows so
 * when the settings are opened again.
 */
@RunWith(RobolectricTestRunner::class)
class CommunicationSettingsJobTest {
    companion object {
        @BeforeClass @JvmStatic fun start() { StandIn.start() }
        @AfterClass @JvmStatic fun stop() { StandIn.stop(); Injector.clearAll() }
    }

    @Test
    fun aChannelSwitchedOnAndSavedIsKept() {
        assertTrue(StandIn.logIn())
        val screen = CommunicationScreen()
        assertFalse(screen.isOn("infoMail"))
        assertEquals(listOf("settings", "communication_settings"), screen.routes().takeLast(2))
        assertTrue(screen.texts().containsAll(listOf("Deine Einwilligungen", "Per E-Mail", "Per SMS", "Per Telefon")))

        screen.click("change settings button")
        screen.click("infoMail switch")
        screen.click("save settings button")
        StandIn.waitFor { screen.routes().takeIf { "communication_settings" !in it } }

        screen.close()
        val again = CommunicationScreen()
        assertTrue(again.isOn("infoMail"))
        assertFalse(again.isOn("infoSms"))
    }
}
