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
import org.robolectric.shadows.ShadowChoreographer

/**
 * The SIM card list's book tile opens "book_sim_card"; the accepted order asks for a confirmation code, which the
 * stand-in sends to the contract's number; the checked code leads to the checkout, whose order books a MultiSIM on the
 * stand-in, and the success screen leads back to the list, which shows it. A class of its own: the code screen's resend
 * countdown runs on in the JVM after the test.
 */
@RunWith(RobolectricTestRunner::class)
class BookSimCardOrderJobTest {
    companion object {
        @JvmStatic @BeforeClass fun startStandIn() { StandIn.start() }
        @JvmStatic @AfterClass fun stopStandIn() { StandIn.stop() }
    }

    @Test
    fun theListsBookTileOrdersAMultiSimWithAConfirmationCode() {
        val screen = RouteScreen("C-9A01", "sim_card_overview_list", "paul.mertens", "Kiel#2024")
        screen.click("multisim booking title")
        screen.texts { "2,99 €" in it }
        assertEquals("book_sim_card", screen.route)
        screen.click("terms acceptance checkbox")
        screen.click("withdrawal acceptance checkbox")
        // The code field's cursor blinks for ever: frames come only as the test moves the clock on.
        ShadowChoreographer.setPaused(true)
        screen.click("checkout order button")
        screen.texts { "0152 — 3344601" in it.joinToString() }
        assertEquals("sim_card_request_confirmation_code", screen.route)
        // The stand-in sends a code to the contract's number; the code screen checks it.
        screen.click("multi sim otp request button")
        val code = StandIn.waitFor { StandIn.backend!!.data.issuedCode("paul.mertens") }
        screen.setText("confirmation code input field", code)
        screen.click("confirmation code continue button")
        val checkout = screen.texts { "Hafenweg 12" in it.joinToString() }
        assertEquals("book_sim_card_checkout", screen.route)
        assertTrue(checkout.toString(), "2,99 € " in checkout.joinToString())
        screen.click("book sim card checkout order button")
        screen.texts { screen.route == "book_sim_card_success" }
        assertEquals("book_sim_card_success", screen.route)
        val multiSims = StandIn.backend!!.data.list("simCards").filter { it["contractId"].asString == "C-9A01" && it["simRole"].asString == "MULTI_CARD" }
        assertEquals(1, multiSims.size)
        // Done leads back to the list, which now shows the ordered card.
        screen.click("multi sim booking successful done button")
        val list = screen.texts { "MultiSIM 1" in it }
        assertEquals("sim_card_overview_list", screen.route)
        assertTrue(list.toString(), "MultiSIM 1" in list)
    }
}
