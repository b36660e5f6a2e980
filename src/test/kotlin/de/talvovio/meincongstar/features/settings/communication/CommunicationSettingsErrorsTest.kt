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
 * The communication settings' revoke and error paths: the advertising objection is sent at once and
 * its section then tells that it is saved; with the backend gone, a save offers retry or close and
 * keeps the screen, a revoke offers its own retry, and a load offers confirm (load again) or cancel
 * (leave).
 */
@RunWith(RobolectricTestRunner::class)
class CommunicationSettingsErrorsTest {
    companion object {
        @BeforeClass @JvmStatic fun start() { StandIn.start() }
        @AfterClass @JvmStatic fun stop() { StandIn.stop(); Injector.clearAll() }
    }

    @Test
    fun revokeSavesAndFailuresShowTheirDialogs() {
        assertTrue(StandIn.logIn())
        val screen = CommunicationScreen()
        screen.click("revoke advertising")
        StandIn.waitFor { screen.texts().takeIf { "Deine Einstellungen wurden gespeichert." in it } }

        StandIn.stop()
        screen.click("revoke advertising")
        assertTrue(screen.shows("dialog RetryRevoke"))
        screen.click("dialog Close")
        assertFalse(screen.isShown("dialog Close"))

        screen.click("change settings button")
        screen.click("infoSms switch")
        screen.click("save settings button")
        screen.click("dialog Close")
        assertTrue(screen.isOn("infoSms"))
        assertEquals("communication_settings", screen.routes().last())

        screen.close()
        val failed = CommunicationScreen()
        assertTrue(failed.shows("dialog Confirm"))
        failed.click("dialog Cancel")
        StandIn.waitFor { failed.routes().takeIf { "communication_settings" !in it } }
    }
}
