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

/**
 * Job 19: the "book_sim_card" route shows the contract's bookable SIM card; an order needs the terms and the withdrawal
 * right accepted. The SIM card list's book tile opens it; the accepted order asks for a confirmation code, which the
 * stand-in sends to the contract's number before the code check opens.
 */
@RunWith(RobolectricTestRunner::class)
class BookSimCardJobTest {
    companion object {
        @JvmStatic @BeforeClass fun startStandIn() { StandIn.start() }
        @JvmStatic @AfterClass fun stopStandIn() { StandIn.stop() }
    }

    @Test
    fun theBookingOverviewShowsTheBookableSimCardAndAsksForTheAcceptances() {
        val screen = RouteScreen("C-9A01", "book_sim_card", "paul.mertens", "Kiel#2024")
        val texts = screen.texts { "2,99 €" in it }
        assertEquals("book_sim_card", screen.route)
        assertTrue(texts.toString(), texts.containsAll(listOf("MultiSIM", "2,99 €", "Hafenweg 12<br>24103 Kiel")))
        // Ordering without the acceptances shows the hint under both check boxes.
        screen.click("checkout order button")
        val refused = screen.texts { it.count { t -> t == "Accept terms hint text" } == 2 }
        assertEquals(refused.toString(), 2, refused.count { it == "Accept terms hint text" })
    }

    @Test
    fun theListsBookTileLeadsThroughTheOrderToTheConfirmationCode() {
        val screen = RouteScreen("C-9A01", "sim_card_overview_list", "paul.mertens", "Kiel#2024")
        screen.click("multisim booking title")
        screen.texts { "2,99 €" in it }
        assertEquals("book_sim_card", screen.route)
        screen.click("terms acceptance checkbox")
        screen.click("withdrawal acceptance checkbox")
        screen.click("checkout order button")
        screen.texts { "0152 — 3344601" in it.joinToString() }
        assertEquals("sim_card_request_confirmation_code", screen.route)
        // The stand-in sends a code to the contract's number; the code screen checks it.
        screen.click("multi sim otp request button")
        val code = StandIn.waitFor { StandIn.backend!!.data.issuedCode("paul.mertens") }
        screen.texts { screen.route == "validate_confirmation_code" }
        // The code check (validate_confirmation_code) is where this test stops: under Robolectric its code field shows no
        // semantics node and looping the main looper there hangs once the resend countdown runs out (see the notes).
        assertEquals(6, code.length)
    }
}
