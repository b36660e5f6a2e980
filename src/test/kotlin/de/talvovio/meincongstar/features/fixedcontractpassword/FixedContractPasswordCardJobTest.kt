package de.talvovio.meincongstar.features.fixedcontractpassword

import android.os.Looper
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.oauth.AuthAction
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.testing.StandIn
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The fixed contract password card (FixedContractPasswordInitializer registers its module at start)
 * shows on the dashboard while the selected contract has the password enabled on the stand-in, and
 * not for a contract without it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class FixedContractPasswordCardJobTest {

    companion object {
        @BeforeClass @JvmStatic fun startBackend() { StandIn.start() }
        @AfterClass @JvmStatic fun stopBackend() = StandIn.stop()
    }

    private fun dashboardTexts(user: String, password: String, contractId: String, number: String): List<String> {
        assertTrue(StandIn.logIn(user, password))
        StandIn.await { Injector.get().get<SelectedContractRepository>().selectAndLoadContract(contractId, 0) }
        Injector.get().get<AuthRepository>().authActionFlow.value = AuthAction.LoginResult(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return StandIn.composeTexts(activity.window.decorView) { texts -> texts.any { it.startsWith(number) } }
    }

    @Test
    fun aContractWithTheFixedContractPasswordShowsTheCard() {
        val texts = dashboardTexts("s17auth.fixed", "Festnetz#7Z", "C-7Z01", "0221")
        assertTrue(texts.toString(), "Fixed contract password card title" in texts)
        assertTrue(texts.toString(), "Fixed contract password card description" in texts)
        assertTrue(texts.toString(), "Fixed contract password card button" in texts)
    }

    @Test
    fun aContractWithoutItShowsNoCard() {
        val texts = dashboardTexts(StandIn.USER, StandIn.PASSWORD, "C-9001", "0151")
        assertFalse(texts.toString(), texts.any { it.startsWith("Fixed contract password") })
    }
}
