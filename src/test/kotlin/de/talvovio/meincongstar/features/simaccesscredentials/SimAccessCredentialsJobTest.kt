package de.talvovio.meincongstar.features.simaccesscredentials

import android.content.Intent
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.shared.util.SimCardChangedBroadcastReceiver
import de.talvovio.meincongstar.testing.StandIn
import de.talvovio.meincongstar.testing.StandIn.texts
import de.talvovio.meincongstar.testing.StandIn.waitFor
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The older PIN/PUK screen: SimAccessCredentialsActivity, opened with the Intent the personal
 * data's PIN/PUK entry makes (MyDataViewImpl.openSimAccessCredentials), gets its presenter from its own
 * Dagger 1 graph and shows the contract's phone number with its PIN and PUK from the backend. The number
 * comes from the older customer model, which the built program loads when the system reports the SIM
 * card read (SimCardChangedBroadcastReceiver; the older login and DaoInitializer that also load it are out).
 */
@RunWith(RobolectricTestRunner::class)
class SimAccessCredentialsJobTest {
    companion object {
        @JvmStatic @BeforeClass fun startStandIn() { StandIn.start() }
        @JvmStatic @AfterClass fun stopStandIn() { StandIn.stop(); Injector.clearAll() }
    }

    @Test
    fun showsTheContractsNumberPinAndPuk() {
        assertTrue(StandIn.logIn())
        StandIn.await { Injector.get().get<SelectedContractRepository>().selectAndLoadContract("C-9001", 0) }
        val app = RuntimeEnvironment.getApplication()
        app.sendBroadcast(Intent(SimCardChangedBroadcastReceiver.ACTION_SIM_STATE_CHANGED).putExtra("ss", "LOADED"))
        val screen = Robolectric.buildActivity(SimAccessCredentialsActivity::class.java,
            Intent(app, SimAccessCredentialsActivity::class.java)).setup().get()
        val shown = waitFor { texts(screen.window.decorView).takeIf { "4821" in it && "73019264" in it && "0151 2345678" in it } }
        assertTrue(shown.toString(), !screen.isFinishing)
    }
}
