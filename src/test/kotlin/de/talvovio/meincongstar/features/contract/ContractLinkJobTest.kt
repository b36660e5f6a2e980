package de.talvovio.meincongstar.features.contract

import android.widget.TextView
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.SystemDataStore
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
import org.robolectric.shadows.ShadowToast

/**
 * The PROLONG_CONTRACT and DEVICE_PURCHASE links (ContractInitializer) open the
 * "contract_link" overlay, which opens the selected contract's page of that kind from the stand-in
 * and closes; a contract without that page shows the link's error message.
 */
@RunWith(RobolectricTestRunner::class)
class ContractLinkJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() { StandIn.start() }
        @AfterClass @JvmStatic fun stop() = StandIn.stop()
    }

    /**
     * The selection is written straight into SystemDataStore rather than loaded through
     * SelectedContractRepository, and it and the auth action are both set before StandIn.openLink
     * builds the activity.
     */
    private fun openLink(type: String): MainActivity {
        assertTrue(StandIn.logIn("mia.lang", "Moos#2024"))
        Injector.get().get<SystemDataStore>().selectedContractId.value = "C-9B01"
        Injector.get().get<AuthRepository>().authActionFlow.value = AuthAction.None
        return StandIn.openLink("talvovio://deeplink?action=openView&type=$type")
    }

    /**
     * Null when the back stack is empty; a leading '/' is dropped so the checks below compare bare
     * route names.
     */
    private fun MainActivity.route() = navController.currentBackStack.lastOrNull()?.route?.trimStart('/')

    @Test
    fun theProlongationLinkOpensTheContractsProlongationPage() {
        val activity = openLink("PROLONG_CONTRACT")
        // generateSequence pulls nextStartedActivity until it returns null, so every intent queued
        // since the last poll is looked at, and the ones without "verlaengerung" are consumed. The
        // first lambda builds waitFor's message from the current route.
        val opened = StandIn.waitFor({ "route ${activity.route()}" }) {
            generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.dataString?.contains("verlaengerung") == true }
        }
        assertTrue(opened.dataString, opened.dataString!!.startsWith("https://verlaengerung.example.com/V-5559001"))
        // takeIf gives null while the route still ends in "contract_link", so waitFor keeps
        // polling until the overlay has left the stack.
        StandIn.waitFor({ "route ${activity.route()}" }) { true.takeIf { activity.route()?.endsWith("contract_link") != true } }
    }

    @Test
    fun aContractWithoutADevicePurchasePageShowsTheError() {
        val activity = openLink("DEVICE_PURCHASE")
        // Null until the latest toast has a TextView as its view; its text is then compared with
        // the device purchase error string.
        val shown = StandIn.waitFor({ "route ${activity.route()}" }) { (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString() }
        assertEquals(activity.getString(R.string.device_purchase_error_message), shown)
        StandIn.waitFor({ "route ${activity.route()}" }) { true.takeIf { activity.route()?.endsWith("contract_link") != true } }
    }
}
