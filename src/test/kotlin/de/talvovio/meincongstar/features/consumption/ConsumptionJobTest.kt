package de.talvovio.meincongstar.features.consumption

import de.talvovio.injection.Injector
import de.talvovio.meincongstar.core.models.consumption.data.DataConsumptionRepository
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.testing.StandIn
import kotlinx.coroutines.flow.first
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Consumption details: the data consumption of the selected contract comes from the stand-in
 * through the app's DataConsumptionRepository (used and total volume, pass name, title), and the
 * flow the consumption views read shows it.
 */
@RunWith(RobolectricTestRunner::class)
class ConsumptionJobTest {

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
    fun dataConsumptionOfTheSelectedContractComesFromTheStandIn() {
        assertTrue(StandIn.logIn())
        val injector = Injector.get()
        StandIn.await { injector.get<SelectedContractRepository>().selectAndLoadContract("C-9001", 0) }
        val repository = injector.get<DataConsumptionRepository>()

        val consumption = checkNotNull(StandIn.await { repository.fetchDataConsumption("C-9001", maxAge = 0) })
        val pass = checkNotNull(consumption.activePass)
        assertEquals("Inklusivvolumen", pass.name)
        assertEquals(3758096384L to 10737418240L, pass.usedBytes to pass.initialVolumeBytes)
        assertEquals("Datenvolumen", consumption.title)
        assertTrue(consumption.volumeInformationAvailable)

        // The flow of the selected contract (what the tile and the detail screen read) holds it.
        val shown = StandIn.await { repository.getDataConsumptionFlow().first() }
        assertEquals(3758096384L, shown.activePass?.usedBytes)
    }
}
