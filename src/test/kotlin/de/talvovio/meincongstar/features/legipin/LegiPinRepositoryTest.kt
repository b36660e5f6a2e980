package de.talvovio.meincongstar.features.legipin

import de.talvovio.injection.Injector
import de.talvovio.meincongstar.testing.StandIn
import obfuscated.DialogProvider
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

/** The Legi PIN through the app's LegiPinRepository against the stand-in, after a login from the program's start. */
@RunWith(RobolectricTestRunner::class)
class LegiPinRepositoryTest {
    companion object {
        @JvmStatic @BeforeClass fun startStandIn() { StandIn.start() }
        // The app-wide injector keeps this stand-in's URL; the next test class starts afresh.
        @JvmStatic @AfterClass fun stopStandIn() { StandIn.stop(); Injector.clearAll() }
    }

    @Test
    fun showsAndChangesTheLegiPin_aBadPinIsRefused() {
        assertTrue(StandIn.logIn())
        val repository = Injector.get().get<LegiPinRepository>()
        assertEquals("4821", StandIn.await { repository.getLegiPin() }!!.legiPin)

        StandIn.await { repository.updateLegiPin("123456", "5930") }
        assertEquals("5930", StandIn.await { repository.getLegiPin() }!!.legiPin)
        assertTrue(Injector.get().get<DialogProvider>().requested.contains("PLAY_STORE_RATING"))

        // Three digits: the change is refused and the stored PIN stays.
        val error = runCatching { StandIn.await { repository.updateLegiPin("123456", "123") } }.exceptionOrNull()
        assertEquals(400, (error as HttpException).code())
        assertEquals("5930", StandIn.await { repository.getLegiPin() }!!.legiPin)
    }
}
