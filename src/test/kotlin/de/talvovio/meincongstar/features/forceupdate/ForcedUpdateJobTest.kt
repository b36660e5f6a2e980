/*
 * Logs in on StandIn, selects contract C-9002, sets a successful login result, raises the
 * backend's minimum app version and builds MainActivity. It then waits until ForcedUpdateModel's
 * state is set and checks that state's title and message. holds drives the waiting: it runs due
 * looper tasks and sleeps 10 ms between checks for up to 60 seconds.
 */
package de.talvovio.meincongstar.features.forceupdate

import android.os.Looper
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.oauth.AuthAction
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.testing.StandIn
import obfuscated.ForcedUpdateModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * When the backend refuses the app's version (400 with X-MARS-Client-Update-Required), the
 * network layer publishes the update demand (ForcedUpdateModel, which MainActivityViewModel follows).
 */
@RunWith(RobolectricTestRunner::class)
class ForcedUpdateJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() { StandIn.start() }
        @AfterClass @JvmStatic fun stop() = StandIn.stop()
    }

    /**
     * Checks the condition one last time after the loop and returns that value; it never throws,
     * so callers wrap it in assertTrue.
     */
    private fun holds(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 60_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return condition()
    }

    @Test
    fun theBackendsUpdateDemandForAnOutdatedAppReachesTheApp() {
        assertTrue(StandIn.logIn())
        Injector.get().get<SelectedContractRepository>().storage.selectedContractId.value = "C-9002"
        // A start with a stored session: the dashboard loads the contract from the backend.
        Injector.get().get<AuthRepository>().authActionFlow.value = AuthAction.LoginResult(true)
        // Raised after StandIn.logIn has returned and before MainActivity is built.
        StandIn.backend!!.data.root.addProperty("minimumAppVersion", "99.0.0")
        // Taken from the Injector before the activity starts, so its state can be read while the
        // activity works.
        val model = Injector.get().get<ForcedUpdateModel>()

        Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // state stays null until the demand arrives; after 60 seconds without it, holds returns
        // false and the assertion fails.
        assertTrue(holds { model.state.value != null })
        assertEquals("Update erforderlich", model.state.value?.title)
        assertEquals("Bitte aktualisiere die App auf Version 99.0.0.", model.state.value?.message)
    }
}
