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
 * The "book_sim_card" route shows the contract's bookable SIM card; an order needs the terms and the withdrawal
 * right accepted.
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
}
