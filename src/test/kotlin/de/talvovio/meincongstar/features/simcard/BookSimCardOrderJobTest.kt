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
 * Job 19: the SIM card list's book tile opens "book_sim_card"; the accepted order asks for a confirmation code, which the
 * stand-in sends to the contract's number before the code check opens. A class of its own: the code screen's resend
 * countdown runs on in the JVM after the test.
 */
@RunWith(RobolectricTestRunner::class)
class BookSimCardOrderJobTest {
    companion object {
        @JvmStatic @BeforeClass fun startStandIn() { StandIn.start() }
        @JvmStatic @AfterClass fun stopStandIn() { StandIn.stop() }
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
