package de.talvovio.meincongstar.features.consumption

import android.content.Intent
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.shared.SystemDataStore
import de.talvovio.meincongstar.features.main.DashboardActivity
import de.talvovio.meincongstar.testing.StandIn
import de.talvovio.meincongstar.testing.StandIn.waitFor
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Drawer dashboard: a new Intent reaching the running DashboardActivity refreshes its SMS and
 * telephony consumption view models (the first commit's sms/telephony generation), which load the
 * selected contract's balance from the stand-in through BalanceModel into its cache.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardActivityRefreshJobTest {
    companion object {
        @JvmStatic @BeforeClass fun startStandIn() { StandIn.start() }
        @JvmStatic @AfterClass fun stopStandIn() { StandIn.stop(); Injector.clearAll() }
    }

    @Test
    fun aNewIntentLoadsTheSelectedContractsSmsAndTelephonyBalance() {
        assertTrue(StandIn.logIn())
        // The login's selection, and the legacy generation's, as CurrentMixJobTest makes it (its
        // ContractModel keeps the active contract that BalanceModel asks the balance of).
        StandIn.await { Injector.get().get<SelectedContractRepository>().selectAndLoadContract("C-9001", 0) }
        Injector.get().get<SystemDataStore>().setCustomerId("4711001")
        StandIn.selectClassicContract("C-9001")
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, DashboardActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val controller = Robolectric.buildActivity(DashboardActivity::class.java, intent).setup()
        val cache = Injector.get().get<BalanceCache>()
        assertNull(cache.item)

        controller.newIntent(intent)

        val item = waitFor { cache.item }
        val balance = checkNotNull(item.value) { "no balance: ${item.error}" }
        assertEquals(23, balance.sms?.used)
        assertEquals(100, balance.sms?.contingent?.included)
        assertEquals(182, balance.telephony?.used)
        assertEquals("FLATRATE", balance.telephony?.mobileContingent?.type)
    }
}
