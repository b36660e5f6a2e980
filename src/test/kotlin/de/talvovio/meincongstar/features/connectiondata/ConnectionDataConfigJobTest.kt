package de.talvovio.meincongstar.features.connectiondata

import de.talvovio.meincongstar.testing.RouteScreen
import de.talvovio.meincongstar.testing.StandIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A contract whose connection data is off leads from the contract screen's entry to its
 * settings ("connection_data_config"); switched on there, and the complete number switched off,
 * the stand-in keeps both, and back on the list the called number shows in the short format.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectionDataConfigJobTest {
    companion object {
        @JvmStatic @BeforeClass fun startStandIn() { StandIn.start() }
        @JvmStatic @AfterClass fun stopStandIn() { StandIn.stop() }
    }

    private fun config() = StandIn.backend!!.data.list("contracts").first { it["id"].asString == "C-9D01" }
        .getAsJsonObject("connectionDataConfig")

    @Test
    fun switchedOnInItsSettingsTheListShowsTheShortFormat() {
        val screen = RouteScreen("C-9D01", "contract", "kai.daten", "Liste#18C")
        screen.click("connection data title")
        screen.texts { screen.route == "connection_data_config" }
        assertEquals("connection_data_config", screen.route)

        screen.click("connection data switch value")
        screen.texts { config()["active"].asBoolean }
        assertEquals("FULL", config()["format"].asString)

        screen.click("use short format switch value")
        screen.texts { config()["format"].asString == "SHORT" }
        assertTrue(config()["active"].asBoolean)

        screen.activity.onBackPressedDispatcher.onBackPressed()
        val texts = screen.texts { "0341 9988XXX (Festnetz)" in it }
        assertTrue(texts.toString(), "0341 9988XXX (Festnetz)" in texts)
        assertEquals("connection_data", screen.route)
    }
}
