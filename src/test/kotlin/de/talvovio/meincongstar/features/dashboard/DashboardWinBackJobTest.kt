package de.talvovio.meincongstar.features.dashboard

import de.talvovio.injection.Injector
import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.winback.WinBackRepository
import de.talvovio.meincongstar.features.winback.WinBackActivity
import de.talvovio.meincongstar.shared.network.buildHeader
import de.talvovio.meincongstar.testing.RouteScreen
import de.talvovio.meincongstar.testing.StandIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A selected contract with a win-back offer (its termination is placed on the stand-in): once the
 * offer is loaded (LoadWinBackInfoWork's call, see WinBackJobTest), the dashboard shows the win-back
 * icon, whose tap keeps the number as seen and opens WinBackActivity with the offer.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardWinBackJobTest {

    companion object {
        @BeforeClass @JvmStatic fun startBackend() { StandIn.start() }
        @AfterClass @JvmStatic fun stopBackend() = StandIn.stop()
    }

    @Test
    fun theWinBackIconOpensTheContractsOffer() {
        StandIn.logIn("max.sommer", "Herbst#2024")
        StandIn.await {
            Injector.get().get<SelectedContractRepository>().selectAndLoadContract("C-9401", 0)
            Injector.get().get<WinBackRepository>().getWinBack(buildHeader(maxAge = 0))
        }
        val screen = RouteScreen("C-9401", null, "max.sommer", "Herbst#2024")

        screen.click("winback icon")
        screen.texts { shadowOf(screen.activity).peekNextStartedActivity() != null }

        assertEquals(1, Injector.get().get<SystemDataStore>().winBackData.value.size)
        val started = shadowOf(screen.activity).nextStartedActivity
        assertEquals(WinBackActivity::class.java.name, started?.component?.className)
        assertEquals("0170\u00a05566778", started.getStringExtra(WinBackActivity.EXTRA_MSISDN))
        assertEquals("0221 79700700", started.getStringExtra(WinBackActivity.EXTRA_HOTLINE_NUMBER))
    }
}
