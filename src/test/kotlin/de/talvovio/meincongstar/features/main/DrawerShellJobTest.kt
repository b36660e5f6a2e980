package de.talvovio.meincongstar.features.main

import android.content.Intent
import com.google.android.material.navigation.NavigationView
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.oauth.AuthAction
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.testing.StandIn
import de.talvovio.meincongstar.testing.StandIn.texts
import de.talvovio.meincongstar.testing.StandIn.waitFor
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
 * The legacy drawer shell: DashboardActivity, opened with the Intent the older login
 * makes after a login (LoginActivity.navigateToConsumption), shows the selected contract in the
 * drawer header and the entries of its contract type; the drawer's "Meine Daten" entry opens
 * MyDataActivity (MyDataActivityJobTest goes on from there).
 */
@RunWith(RobolectricTestRunner::class)
class DrawerShellJobTest {
    companion object {
        @JvmStatic @BeforeClass fun startStandIn() { StandIn.start() }
        @JvmStatic @AfterClass fun stopStandIn() { StandIn.stop(); Injector.clearAll() }
    }

    @Test
    fun theDashboardShowsTheContractAndADrawerEntryOpensItsScreen() {
        assertTrue(StandIn.logIn())
        StandIn.await { Injector.get().get<SelectedContractRepository>().selectAndLoadContract("C-9001", 0) }
        val app = RuntimeEnvironment.getApplication()
        val login = Intent(app, DashboardActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, login).setup().get()

        val header = waitFor { texts(dashboard.window.decorView).takeIf { "Allnet Flat M" in it && "0151 2345678" in it } }
        assertTrue(header.toString(), "Postpaid" == dashboard.navigationViewModel.contractTypeLabel.value)

        // A postpaid contract has bills in the drawer, and no top-up.
        val menu = dashboard.findViewById<NavigationView>(R.id.navigation_drawer)!!.menu
        assertTrue(menu.findItem(R.id.drawer_item_bills).isVisible && !menu.findItem(R.id.drawer_item_topup).isVisible)

        Injector.get().get<AuthRepository>().authActionFlow.value = AuthAction.None
        menu.performIdentifierAction(R.id.drawer_item_my_data, 0)
        val next = waitFor { shadowOf(dashboard).nextStartedActivity }
        assertEquals(de.talvovio.meincongstar.features.mydata.MyDataActivity::class.java.name, next.component?.className)
    }
}
