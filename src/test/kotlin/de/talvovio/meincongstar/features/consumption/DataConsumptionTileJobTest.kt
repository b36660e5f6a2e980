package de.talvovio.meincongstar.features.consumption

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.testing.RouteScreen
import de.talvovio.meincongstar.testing.StandIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The dashboard's data consumption card (InitializerProvider's data tiles) shows the selected
 * contract's data pass from the stand-in, and a tap opens the data consumption details; an
 * unlimited pass shows its title over the unlimited day pass's full bar on both.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen: the dashboard's grid composes only the cards that fit.
@Config(qualifiers = "w400dp-h3000dp")
class DataConsumptionTileJobTest {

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
    fun dashboardShowsTheDataCardWhichOpensTheDetails() {
        // C-9001: 6.5 of its 10 GB left.
        val screen = RouteScreen("C-9001", "dashboard")
        val card = screen.texts { texts -> texts.any { "6,5 GB" in it } }
        assertTrue(card.toString(), card.any { "6,5 GB" in it } && card.any { "of 10 GB" in it })

        screen.click("data consumption card")
        screen.texts { screen.route == "data_consumption_detail" }
        assertEquals("data_consumption_detail", screen.route)
    }

    @Test
    fun anUnlimitedPassShowsItsTitleOverAFullUnlimitedBarOnTheCardAndTheDetails() {
        // C-9X01: an unlimited day pass (no initial volume).
        val title = RuntimeEnvironment.getApplication().getString(R.string.data_consumption_unlimited_daypass_title)
        val screen = RouteScreen("C-9X01", "dashboard", "ole.hansen", "Deich#2024")
        assertTrue(screen.texts { title in it }.toString(), title in screen.texts())
        assertEquals(listOf(1f), unlimitedBars(screen))

        screen.click("data consumption card")
        screen.texts { screen.route == "data_consumption_detail" && title in it }
        assertEquals("data_consumption_detail", screen.route)
        assertEquals(listOf(1f), unlimitedBars(screen))
    }

    /** The fill of each bar tagged as an unlimited day pass's progress. */
    private fun unlimitedBars(screen: RouteScreen) = screen.nodes()
        .filter { it.config.getOrNull(SemanticsProperties.TestTag) == "unlimited daypass progress indicator" }
        .mapNotNull { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo)?.current }
}
