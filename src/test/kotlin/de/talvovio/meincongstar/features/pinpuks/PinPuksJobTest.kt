package de.talvovio.meincongstar.features.pinpuks

import android.content.Intent
import android.os.Looper
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.shared.SystemDataStore
import de.talvovio.meincongstar.testing.StandIn
import de.talvovio.meincongstar.testing.StandIn.texts
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * PinPuksActivity, opened with the Intent its caller (the older personal data screen) makes,
 * shows the PIN and PUK of the contract selected through the legacy ContractModel (v12/load), and
 * its view model has that contract from the load data.
 */
@RunWith(RobolectricTestRunner::class)
class PinPuksJobTest {
    companion object {
        @JvmStatic @BeforeClass fun startStandIn() { StandIn.start() }
        @JvmStatic @AfterClass fun stopStandIn() { StandIn.stop(); Injector.clearAll() }
    }

    @Test
    fun showsTheActiveContractsPinAndPuk() {
        assertTrue(StandIn.logIn())
        // The legacy login stores the customer and selects the chosen contract through ContractModel.
        Injector.get().get<SystemDataStore>().setCustomerId("4711001")
        StandIn.selectClassicContract("C-9002")
        assertEquals("C-9002", Injector.get().get<SystemDataStore>().activeContract)
        val app = RuntimeEnvironment.getApplication()
        val screen = Robolectric.buildActivity(PinPuksActivity::class.java, Intent(app, PinPuksActivity::class.java)).setup().get()

        val shown = waitFor { texts(screen.window.decorView).takeIf { "24681357" in it } }
        assertTrue(shown.toString(), "1357" in shown)
        assertEquals("V-5550002", screen.viewModel.contractLiveData.value?.contractNumber)
    }

    private fun <T> waitFor(probe: () -> T?): T {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) { idle(); probe()?.let { return it }; Thread.sleep(20) }
        return checkNotNull(probe())
    }

    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
}
