package de.talvovio.meincongstar.features.dashboard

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

/**
 * The dashboard's tiles come from the stand-in's data of the selected contract: the link list card
 * shows the contract's FAQ link (LinkListCardInitializer registers it at start), the offer header
 * shows while the contract has an offer (order info) link; a contract without them shows neither.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardTilesJobTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandIn.start()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            StandIn.stop()
        }
    }

    private fun dashboardTexts(contractId: String): List<String> {
        assertTrue(StandIn.logIn())
        // What the contract selection does after the login: the chosen contract is loaded.
        StandIn.await { Injector.get().get<SelectedContractRepository>().selectAndLoadContract(contractId, 0) }
        Injector.get().get<AuthRepository>().authActionFlow.value = AuthAction.LoginResult(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The contract header's number shows once the contract is loaded.
        return StandIn.composeTexts(activity.window.decorView) { texts -> texts.any { it.startsWith("0151") } }
    }

    @Test
    fun theSelectedContractsLinksShowAsTheLinkListCard() {
        val texts = dashboardTexts("C-9002")
        assertTrue(texts.toString(), "Hilfe und FAQ" in texts)
        assertTrue(texts.toString(), "Dashboard offer headline" in texts)
    }

    @Test
    fun aContractWithoutLinksShowsNoLinkListCard() {
        val texts = dashboardTexts("C-9001")
        assertTrue(texts.toString(), texts.any { it.replace('\u00a0', ' ') == "0151 2345678" })
        assertFalse(texts.toString(), "Hilfe und FAQ" in texts)
        assertFalse(texts.toString(), "Dashboard offer headline" in texts)
    }
}
