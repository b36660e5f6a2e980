package de.talvovio.meincongstar.features.consumption

import de.talvovio.injection.Injector
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.testing.RouteScreen
import de.talvovio.meincongstar.testing.StandIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The dashboard's SMS and telephony cards (InitializerProvider's tiles) show the stand-in's balance
 * of the selected contract, and a tap on a card opens its detail route.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen: the dashboard's grid composes only the cards that fit, and these come after the message board and the bills.
@Config(qualifiers = "w400dp-h3000dp")
class SmsTelephonyTilesJobTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandIn.start()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            StandIn.stop()
        }
    }

    @Test
    fun dashboardShowsTheSmsAndTelephonyCardsWhichOpenTheirDetails() {
        // C-9001 (postpaid): 23 of 100 SMS sent, a telephony flat rate with 182 min used.
        assertTrue(StandIn.logIn())
        // What the login's contract selection does: the chosen contract is loaded.
        StandIn.await { Injector.get().get<SelectedContractRepository>().selectAndLoadContract("C-9001", 0) }
        val screen = RouteScreen("C-9001", "dashboard")
        val flat = "Consumption telephony sms flat"
        val cards = screen.texts { "77" in it && flat in it }
        assertTrue(cards.toString(), "77" in cards && flat in cards && "182 min used" in cards)
        // A fresh dashboard shows the small cards only, not the large ones beside them.
        assertEquals(cards.toString(), 1, cards.count { it == flat })

        screen.click("sms card main layout overview small")
        val sms = screen.texts { "of 100 SMS" in it }
        assertEquals("consumption_sms_detail", screen.route)
        assertTrue(sms.toString(), "of 100 SMS" in sms)

        screen.activity.navController.navigateUp()
        screen.click("telephony card main layout overview small")
        screen.texts { screen.route == "consumption_telephony_detail" }
        assertEquals("consumption_telephony_detail", screen.route)
    }
}
