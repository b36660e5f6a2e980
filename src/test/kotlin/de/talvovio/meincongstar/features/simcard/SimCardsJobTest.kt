package de.talvovio.meincongstar.features.simcard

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
import android.os.Looper
import java.time.Duration

/** The contract screen's SIM card entry opens the list of the contract's SIM cards with their PIN and PUK; "Verwalten" opens a card's manage screen. */
@RunWith(RobolectricTestRunner::class)
class SimCardsJobTest {
    companion object {
        @JvmStatic @BeforeClass fun startStandIn() { StandIn.start() }
        @JvmStatic @AfterClass fun stopStandIn() { StandIn.stop() }
    }

    @Test
    fun theContractScreenListsTheSimCardsWithPinAndPuk() {
        val screen = RouteScreen("C-9001", "contract")
        screen.click("sim card title")
        val texts = screen.texts { "91827364" in it }
        assertEquals("sim_card_overview_list", screen.route)
        assertTrue(texts.toString(), texts.containsAll(listOf("Hauptkarte", "4821", "73019264", "MultiSIM 1", "2288", "91827364")))
        // "Verwalten" opens the manage screen of that card, with its menu.
        screen.click("simcard button administrate")
        val manage = screen.texts { "Ersatzkarte aktivieren" in it }
        assertEquals("manage_sim_card", screen.route)
        assertTrue(manage.toString(), manage.containsAll(listOf("Sim card title with type argument: Hauptkarte", "0151 - 2345678", "Ersatzkarte aktivieren", "Drittanbieter sperren")))
        // The replacement card entry opens the card's page, the third-party lock the contract's, outside the app.
        assertEquals("https://sim.example.com/ersatzkarte/S-1", screen.opened("manage sim card menu ReplacementCard"))
        assertEquals("https://sim.example.com/drittanbietersperre", screen.opened("manage sim card menu ThirdPartyBlock"))
        // The eSIM entry opens the eSIM activation route.
        screen.click("manage sim card menu ActivateEsim")
        assertEquals("esim_activation", screen.route)
    }

    private fun RouteScreen.opened(tag: String): String? {
        click(tag)
        val end = System.currentTimeMillis() + 60_000
        var intent = shadowOf(activity.application).nextStartedActivity
        while (intent == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            intent = shadowOf(activity.application).nextStartedActivity
        }
        return intent?.data?.toString()?.substringBefore('?')
    }
}
