package de.talvovio.meincongstar.features.dashboard

import android.os.Looper
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.core.models.oauth.AuthAction
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.testing.StandIn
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
 * Logged in with a contract selected, the start opens the dashboard route, whose header shows the
 * selected contract from the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardJobTest {

    companion object {
        @BeforeClass @JvmStatic fun startBackend() { StandIn.start() }
        @AfterClass @JvmStatic fun stopBackend() = StandIn.stop()
    }

    @Test
    fun loggedInStartShowsTheSelectedContractOnTheDashboard() {
        assertTrue(StandIn.logIn())
        // The contract selection stores the chosen contract here.
        Injector.get().get<SelectedContractRepository>().storage.selectedContractId.value = "C-9002"
        // What a start with a stored session finds (the app was started before the login here).
        Injector.get().get<AuthRepository>().authActionFlow.value = AuthAction.LoginResult(true)

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals("dashboard", activity.navController.currentBackStack.lastOrNull()?.route?.trimStart('/'))
        val texts = StandIn.composeTexts(activity.window.decorView) { "Prepaid S" in it }
        assertTrue(texts.toString(), texts.any { it.replace('\u00a0', ' ') == "0151 7654321" })
        assertTrue(texts.toString(), "Prepaid S" in texts)
    }
}
