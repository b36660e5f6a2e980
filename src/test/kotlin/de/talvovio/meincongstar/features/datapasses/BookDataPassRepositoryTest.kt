package de.talvovio.meincongstar.features.datapasses

import de.talvovio.injection.Injector
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.testing.StandIn
import obfuscated.DataPassesServiceFactory
import obfuscated.MarsApi
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Data passes through the app's BookDataPassRepository against the stand-in, after a login from the
 * program's start: the contract's passes, booking one, the booked pass in the contract's data.
 */
@RunWith(RobolectricTestRunner::class)
class BookDataPassRepositoryTest {
    companion object {
        @JvmStatic @BeforeClass fun startStandIn() { StandIn.start() }
        @JvmStatic @AfterClass fun stopStandIn() { StandIn.stop(); Injector.clearAll() }
    }

    private fun repository(): BookDataPassRepository {
        assertTrue(StandIn.logIn())
        val injector = Injector.get()
        // DataPassesInitializer registers this service module when its routes are in the build.
        runCatching { injector.get<obfuscated.DataPassApi>() }.onFailure { injector.registerModule(DataPassesServiceFactory()) }
        StandIn.await { injector.get<SelectedContractRepository>().selectAndLoadContract("C-9001", 0) }
        return injector.get<BookDataPassRepository>()
    }

    @Test
    fun choosesAPassBooksItAndTheContractsDataShowsItASecondIsRefused() {
        val repository = repository()
        val passes = StandIn.await { repository.getBookableDataPasses() }
        assertEquals(listOf("DP-5GB", "DP-10GB"), passes.map { it.id })
        assertEquals(5120L * 1024 * 1024, passes[0].volumeBytes)
        assertEquals("7 Tage", passes[0].duration.formattedValue)

        StandIn.await { repository.bookDataPass("test-conversation", passes[0]) }

        // No longer offered; the contract's data consumption lists it.
        assertEquals(listOf("DP-10GB"), StandIn.await { repository.getBookableDataPasses() }.map { it.id })
        val data = StandIn.await {
            Injector.get().get<MarsApi>().getDataConsumption("4711001", "C-9001", "no-cache", "test").body!!
        }
        assertTrue(data.passes!!.any { it.passName == "Speedpass 5 GB" })

        // A second pass while one runs is refused, and stays offered.
        val tenGb = StandIn.await { repository.getBookableDataPasses() }.first { it.id == "DP-10GB" }
        val error = runCatching { StandIn.await { repository.bookDataPass("c2", tenGb) } }.exceptionOrNull()
        assertTrue("refused: $error", error != null)
        assertEquals(listOf("DP-10GB"), StandIn.await { repository.getBookableDataPasses() }.map { it.id })
    }
}
