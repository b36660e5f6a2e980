/*
 * Logs in through StandIn, sets customer id 4711001, selects contract C-9003 and only then builds
 * DashboardActivity. It reads two TextViews inside the dashboard_current_mix section: it waits
 * until the data text reads "5 GB", and expects the SMS text to be null_string and
 * mixer_sms_default_unit joined by one space.
 */
package de.talvovio.meincongstar.features.currentmix

import android.content.Intent
import android.view.View
import android.widget.TextView
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.main.DashboardActivity
import de.talvovio.meincongstar.shared.SystemDataStore
import de.talvovio.meincongstar.testing.StandIn
import de.talvovio.meincongstar.testing.StandIn.waitFor
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Drawer dashboard: DashboardActivity's current-mix section shows the data contingent of the
 * active booked option of the contract selected through the legacy ContractModel (stand-in v12/load),
 * and the type's default unit where no option of the group is booked.
 */
@RunWith(RobolectricTestRunner::class)
class CurrentMixJobTest {
    companion object {
        @JvmStatic @BeforeClass fun startStandIn() { StandIn.start() }
        /**
         * Clears Injector after StandIn stops, so no instances from this class remain.
         */
        @JvmStatic @AfterClass fun stopStandIn() { StandIn.stop(); Injector.clearAll() }
    }

    @Test
    fun theDrawerDashboardShowsTheContractsCurrentMix() {
        StandIn.logIn()
        Injector.get().get<SystemDataStore>().setCustomerId("4711001")
        StandIn.selectClassicContract("C-9003")
        val app = RuntimeEnvironment.getApplication()
        val login = Intent(app, DashboardActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, login).setup().get()

        // waitFor polls this block. takeIf yields null until the text equals "5 GB", and then the
        // text itself.
        val data = waitFor { text(dashboard, R.id.current_mix_data).takeIf { it == "5 GB" } }
        assertEquals(data, "5 GB")
        assertEquals(app.getString(R.string.null_string) + " " + app.getString(R.string.mixer_sms_default_unit),
            text(dashboard, R.id.current_mix_sms))
    }

    /**
     * Looks for the id only inside dashboard_current_mix. It returns null if the section or the
     * view is absent or has no text.
     */
    private fun text(activity: DashboardActivity, id: Int): String? =
        activity.findViewById<View>(R.id.dashboard_current_mix)?.findViewById<TextView>(id)?.text?.toString()
}
