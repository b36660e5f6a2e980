package de.talvovio.meincongstar.features.connectiondata

import de.talvovio.injection.Injector
import de.talvovio.meincongstar.core.domain.ConnectionDataFormat
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.features.connectiondata.data.ConnectionDataRepository
import de.talvovio.meincongstar.testing.StandIn
import java.time.LocalDateTime
import de.talvovio.meincongstar.testing.RouteScreen
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The selected contract's connection data on its screen (route "connection_data", opened
 * from the contract screen's entry), and through the app's ConnectionDataRepository (on
 * the API that ConnectionDataInitializer's module binds) against the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectionDataJobTest {
    companion object {
        @JvmStatic @BeforeClass fun startStandIn() { StandIn.start() }
        @JvmStatic @AfterClass fun stopStandIn() { StandIn.stop() }
    }

    private fun repository(contractId: String): ConnectionDataRepository {
        assertTrue(StandIn.logIn())
        val injector = Injector.get()
        StandIn.await { injector.get<SelectedContractRepository>().selectAndLoadContract(contractId, 0) }
        return injector.get()
    }

    /** The records, in the app's types; switching connection data off is kept by the stand-in, and the list is empty from then on. */
    @Test
    fun listsTheSelectedContractsRecords_switchedOffTheListIsEmpty() {
        val repository = repository("C-9001")
        val records = StandIn.await { repository.refreshConnectionData() }!!
        assertEquals(4, records.size)
        assertEquals(LocalDateTime.of(2025, 2, 27, 9, 14, 5), records[0].date)
        assertEquals(listOf("TELEPHONY", "SMS", "TELEPHONY", "OTHERS"), records.map { it.type })
        assertEquals(0.09, records[1].amount, 0.0)

        StandIn.await { repository.setConnectionDataConfig(false, ConnectionDataFormat.NONE) }
        val contract = StandIn.backend!!.data.list("contracts").first { it["id"].asString == "C-9001" }
        assertEquals(false, contract.getAsJsonObject("connectionDataConfig")["active"].asBoolean)
        assertEquals(emptyList<Any>(), repository.connectionData.value)
    }

    /** The contract screen's connection data entry opens the list of the stand-in's records in the app's formats. */
    @Test
    fun theContractScreenOpensTheRecords() {
        StandIn.backend!!.data.list("contracts").first { it["id"].asString == "C-9001" }
            .getAsJsonObject("connectionDataConfig").addProperty("active", true)
        val screen = RouteScreen("C-9001", "contract")
        screen.click("connection data title")
        val texts = screen.texts { "0221 1234567 (Festnetz)" in it }
        assertTrue(texts.toString(), texts.containsAll(listOf("27.02.25", "09:14:05", "0170 5556667 (Mobilfunk)", "Datenverbindung (Internet)")))
        assertEquals("connection_data", screen.route)
    }
}
