package de.talvovio.meincongstar.features.options

import de.talvovio.injection.Injector
import de.talvovio.meincongstar.core.network.mars.options.OrderOptionRequest
import de.talvovio.meincongstar.testing.StandIn
import java.time.LocalDate
import obfuscated.MarsApi
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Options through the app's v13 MarsApi (option groups, order, cancel) against the stand-in, after a
 * login from the program's start; the option screens wait for BaseScreen (see the options report).
 */
@RunWith(RobolectricTestRunner::class)
class OptionsApiTest {
    companion object {
        @JvmStatic @BeforeClass fun startStandIn() { StandIn.start() }
        @JvmStatic @AfterClass fun stopStandIn() { StandIn.stop(); Injector.clearAll() }
    }

    @Test
    fun booksAnOptionReplacingItsPredecessorAndCancelsOne() {
        assertTrue(StandIn.logIn())
        val api = Injector.get().get<MarsApi>()
        val groups = StandIn.await { api.getOptionGroups("4711001", "C-9001") }
        assertEquals(listOf("DATA", "ROAMING"), groups.map { it.type })
        val roaming = groups.first { it.type == "ROAMING" }
        assertEquals("EU-Roaming Plus", roaming.bookedOptions!!.single().name)
        val world = roaming.availableOptions!!.single()
        assertEquals("CAN_REPLACE_OTHER_OPTION", world.status)

        // Booking the world option ends its predecessor today; the stand-in keeps both.
        StandIn.await { api.orderOption("c1", "4711001", "C-9001", OrderOptionRequest(world.productId, world.predecessorId)) }
        val booked = StandIn.await { api.getOptionGroups("4711001", "C-9001") }.first { it.type == "ROAMING" }.bookedOptions!!
        assertEquals(LocalDate.now(), booked.first { it.productId == "PO-ROAM-EU" }.endDateRequested)
        val worldBooked = booked.first { it.productId == "PO-ROAM-WORLD" }
        assertTrue(worldBooked.allowCancel)

        // Cancelling sets the requested end; a second cancel is refused.
        val cancel = StandIn.await { api.cancelOption("c2", "4711001", "C-9001", worldBooked.id) }
        assertEquals(204, cancel.httpResponse.code)
        val after = StandIn.await { api.getOptionGroups("4711001", "C-9001") }.first { it.type == "ROAMING" }.bookedOptions!!
        assertNotNull(after.first { it.id == worldBooked.id }.endDateRequested)
        val again = runCatching { StandIn.await { api.cancelOption("c3", "4711001", "C-9001", worldBooked.id) } }
        assertTrue(again.isFailure || again.getOrNull()!!.httpResponse.code == 400)
    }
}
