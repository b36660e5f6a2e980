/*
 * Opens "book_sim_card" through RouteScreen and waits for the price. It then navigates straight to
 * "multi_sim_details" with a "details html" argument, as the overview screen would. Finally it
 * checks that the html's text, the details title and the smartwatch warning are shown.
 */
package de.talvovio.meincongstar.features.simcard

import android.os.Bundle
import android.os.Looper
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

/**
 * The booking overview's multi-SIM details page ("multi_sim_details", which BookSimCardOverviewScreen opens
 * with the details html) shows the html, the smartwatch warning and its title.
 */
@RunWith(RobolectricTestRunner::class)
class MultiSimDetailJobTest {
    companion object {
        @JvmStatic @BeforeClass fun startStandIn() { StandIn.start() }
        @JvmStatic @AfterClass fun stopStandIn() { StandIn.stop() }
    }

    @Test
    fun theOverviewsDetailsPageShowsTheDetailsHtmlAndTheSmartwatchWarning() {
        val screen = RouteScreen("C-9A01", "book_sim_card", "paul.mertens", "Kiel#2024")
        screen.texts { "2,99 €" in it }
        // What the overview screen does on its MultiSimDetails event.
        screen.activity.navController.navigate("multi_sim_details", Bundle().apply {
            // The bundle key must match the one the details route reads, or the page gets no html.
            putString("details html", "<p>Eine zweite SIM-Karte zu Ihrem Tarif</p>")
        })
        // Runs the navigation work posted to the main looper before the texts are read.
        shadowOf(Looper.getMainLooper()).idle()
        // The texts are joined, so the html sentence is found even when it forms only part of one
        // text entry.
        val texts = screen.texts { "Eine zweite SIM-Karte zu Ihrem Tarif" in it.joinToString() }
        assertEquals("multi_sim_details", screen.route)
        assertTrue(texts.toString(), texts.joinToString().contains("Eine zweite SIM-Karte zu Ihrem Tarif"))
        assertTrue(texts.toString(), texts.containsAll(listOf("Book multisim details title", "Book multisim smartwatch not supported")))
    }
}
