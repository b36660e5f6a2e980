package de.talvovio.meincongstar.features.pinpuks

import de.talvovio.injection.Injector
import de.talvovio.meincongstar.shared.SystemDataStore
import de.talvovio.meincongstar.testing.StandIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

/** The active contract's PIN and PUK through the app's PinPuksModel against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class PinPuksModelTest {
    companion object {
        @JvmStatic @BeforeClass fun startStandIn() { StandIn.start() }
        @JvmStatic @AfterClass fun stopStandIn() { StandIn.stop(); Injector.clearAll() }
    }

    @Test
    fun showsTheActiveContractsPinAndPuk_anotherCustomersContractIsRefused() {
        assertTrue(StandIn.logIn())
        val injector = Injector.get()
        val model = injector.get<PinPuksModel>()
        // The legacy login stores the customer and its contract list the chosen contract as the active one.
        injector.get<SystemDataStore>().setCustomerId("4711001")
        injector.get<SystemDataStore>().setActiveContract("C-9002")
        val pinPuks = StandIn.await { model.pinPuks().toBlocking().first() }
        assertEquals(listOf("1357" to "24681357"), pinPuks.map { it.pin to it.puk })

        injector.get<SystemDataStore>().setActiveContract("C-9101")
        val error = runCatching { StandIn.await { model.pinPuks().toBlocking().first() } }.exceptionOrNull()
        assertTrue(error.toString(), error is HttpException)
    }
}
