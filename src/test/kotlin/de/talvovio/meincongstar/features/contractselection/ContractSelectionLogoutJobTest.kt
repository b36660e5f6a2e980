package de.talvovio.meincongstar.features.contractselection

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.testing.RouteScreen
import de.talvovio.meincongstar.testing.StandIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The dashboard's contract header opens the contract selection, whose toolbar offers the
 * logout; its tap ends the session (the tokens are gone) and shows the login, and logging in again
 * goes through the selection to the dashboard.
 */
@RunWith(RobolectricTestRunner::class)
class ContractSelectionLogoutJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() { StandIn.start() }
        @AfterClass @JvmStatic fun stop() = StandIn.stop()
    }

    @Test
    fun theSelectionsLogoutEndsTheSession() {
        // The privacy choice was made before (else the opt-in shows over the login).
        Injector.get().get<SystemDataStore>().privacyTrackingEnabled.value = false
        val screen = RouteScreen("C-9001", null)
        screen.click("test tag contract selection header")
        val toolbar = StandIn.waitFor({ "no logout on route ${screen.route}" }) {
            StandIn.views(screen.activity.window.decorView).filterIsInstance<Toolbar>()
                .firstOrNull { screen.route == "contracts" && it.menu.findItem(R.id.logout)?.isVisible == true }
        }
        assertEquals(screen.activity.getString(R.string.logout), toolbar.menu.findItem(R.id.logout).title.toString())
        toolbar.menu.performIdentifierAction(R.id.logout, 0)

        StandIn.waitFor({ "route ${screen.route}" }) { screen.route?.takeIf { it == "login" } }
        assertFalse(Injector.get().get<AuthRepository>().isLoggedIn())
        assertNull(Injector.get().get<SystemDataStore>().loginAccessToken.value)

        // Logging in again asks for a contract (the logout dropped the selected one) and then shows its dashboard.
        val routes = mutableSetOf<String>()
        val activity = startAndLogIn(StandIn.USER, StandIn.PASSWORD, routes)
        val list = StandIn.waitFor { activity.window.decorView.find<RecyclerView>(R.id.contract_list)?.takeIf { it.adapter?.itemCount == 2 } }
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        adapter.createViewHolder(list, adapter.getItemViewType(0)).also { adapter.bindViewHolder(it, 0) }.itemView.performClick()
        StandIn.waitFor({ "routes $routes" }) { activity.route(routes)?.takeIf { it == "dashboard" } }
        assertEquals("C-9001", Injector.get().get<SystemDataStore>().getSelectedContractId())
    }
}
