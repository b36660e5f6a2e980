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
 * right accepted. From the SIM card list's book tile through the code request, its check and the checkout, the order
 * books a MultiSIM on the stand-in, which the list then shows.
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
    fun theListsBookTileOrdersAMultiSimWithAConfirmationCode() {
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
        screen.setText("confirmation code input field", code)
        screen.click("confirmation code continue button")
        val checkout = screen.texts { "Hafenweg 12" in it.joinToString() }
        assertEquals("book_sim_card_checkout", screen.route)
        assertTrue(checkout.toString(), "2,99 € " in checkout.joinToString())
        screen.click("book sim card checkout order button")
        screen.texts { screen.route == "book_sim_card_success" }
        val multiSims = StandIn.backend!!.data.list("simCards").filter { it["contractId"].asString == "C-9A01" && it["simRole"].asString == "MULTI_CARD" }
        assertEquals(1, multiSims.size)
        // Done leads back to the list, which now shows the ordered card.
        screen.click("multi sim booking successful done button")
        val list = screen.texts { "MultiSIM 1" in it }
        assertEquals("sim_card_overview_list", screen.route)
        assertTrue(list.toString(), "MultiSIM 1" in list)
    }
}
