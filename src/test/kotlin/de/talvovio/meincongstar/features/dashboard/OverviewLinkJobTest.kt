package de.talvovio.meincongstar.features.dashboard

import android.os.Looper
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.core.deeplink.activity.DeepLinkActivity
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.oauth.AuthAction
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.testing.StandIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The overview link (type OVERVIEW, DashboardInitializer's OverviewDeepLinkHandler) opens the
 * dashboard with the selected contract; a link naming a contract opens the contract selection
 * (which suggests it) over the dashboard.
 */
@RunWith(RobolectricTestRunner::class)
class OverviewLinkJobTest {

    companion object {
        @BeforeClass @JvmStatic fun startBackend() { StandIn.start() }
        @AfterClass @JvmStatic fun stopBackend() = StandIn.stop()
    }

    /** Logged in with C-9002 selected, the app opened by [link] through DeepLinkActivity. */
    private fun open(link: String): MainActivity {
        assertTrue(StandIn.logIn())
        StandIn.await { Injector.get().get<SelectedContractRepository>().selectAndLoadContract("C-9002", 0) }
        Injector.get().get<AuthRepository>().authActionFlow.value = AuthAction.None
        return StandIn.openLink(link)
    }

    private fun route(activity: MainActivity) = activity.navController.currentBackStack.lastOrNull()?.route?.trimStart('/')

    @Test
    fun theOverviewLinkOpensTheDashboardOfTheSelectedContract() {
        val activity = open("talvovio://deeplink?action=openView&type=OVERVIEW")
        val texts = StandIn.composeTexts(activity.window.decorView) { "Prepaid S" in it }
        assertEquals("dashboard", route(activity))
        assertTrue(texts.toString(), texts.any { it.replace('\u00a0', ' ') == "0151 7654321" })
    }

    @Test
    fun theOverviewLinkNamingAContractOpensTheContractSelectionOverTheDashboard() {
        val activity = open("talvovio://deeplink?action=openView&type=OVERVIEW&contractId=C-9001")
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        val routes = activity.navController.currentBackStack.map { it.route?.trimStart('/') }
        assertEquals(routes.toString(), listOf("dashboard", "contracts"), routes.takeLast(2))
        // The selection suggests the linked contract; nothing is selected before the user picks it.
        assertEquals("C-9002", Injector.get().get<SelectedContractRepository>().storage.selectedContractId.value)
    }
}
