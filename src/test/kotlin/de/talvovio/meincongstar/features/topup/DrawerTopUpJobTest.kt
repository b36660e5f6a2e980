package de.talvovio.meincongstar.features.topup

import android.content.Intent
import com.google.android.material.navigation.NavigationView
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.oauth.AuthAction
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.features.main.DashboardActivity
import de.talvovio.meincongstar.testing.StandIn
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
 * Job 12 from the legacy drawer shell: a prepaid contract's drawer (seed: lara.fink, C-9901, 1.20 EUR)
 * has the top-up entry and no bills; the entry opens MainActivity with the TOPUP link, which shows the
 * top-up route with the contract's balance.
 */
@RunWith(RobolectricTestRunner::class)
class DrawerTopUpJobTest {
    companion object {
        @JvmStatic @BeforeClass fun up() { StandIn.start() }
        @JvmStatic @AfterClass fun down() { StandIn.stop(); Injector.clearAll() }
    }

    @Test
    fun thePrepaidDrawerEntryOpensTheTopUp() {
        assertTrue(StandIn.logIn("lara.fink", "Bach#2024"))
        StandIn.await { Injector.get().get<SelectedContractRepository>().selectAndLoadContract("C-9901", 0) }
        val app = RuntimeEnvironment.getApplication()
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, Intent(app, DashboardActivity::class.java)).setup().get()
        val menu = dashboard.findViewById<NavigationView>(R.id.navigation_drawer)!!.menu
        waitFor { menu.findItem(R.id.drawer_item_topup).isVisible.takeIf { it } }
        assertTrue(!menu.findItem(R.id.drawer_item_bills).isVisible)

        Injector.get().get<AuthRepository>().authActionFlow.value = AuthAction.None
        menu.performIdentifierAction(R.id.drawer_item_topup, 0)
        val next = waitFor { shadowOf(dashboard).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next.component?.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val shown = texts(main) { t -> "Per Lastschrift aufladen" in t && t.any { "1,20" in it } }
        assertTrue(shown.toString(), "Per Lastschrift aufladen" in shown && shown.any { "1,20" in it })
    }
}
