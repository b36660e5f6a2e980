package de.talvovio.meincongstar.features.connectiondata

import android.content.Intent
import android.view.View
import android.widget.Button
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.features.main.DashboardActivity
import de.talvovio.meincongstar.testing.StandIn
import de.talvovio.meincongstar.testing.StandIn.texts
import de.talvovio.meincongstar.testing.StandIn.views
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
 * Job 26 (legacy screen): the dashboard's connection data entry opens ConnectionDataActivity, which lists the
 * selected contract's records from the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectionDataActivityJobTest {
    companion object {
        @JvmStatic @BeforeClass fun startStandIn() { StandIn.start() }
        @JvmStatic @AfterClass fun stopStandIn() { StandIn.stop(); Injector.clearAll() }
    }

    @Test
    fun theDashboardEntryOpensTheRecordsList() {
        assertTrue(StandIn.logIn())
        StandIn.await { Injector.get().get<SelectedContractRepository>().selectAndLoadContract("C-9001", 0) }
        val app = RuntimeEnvironment.getApplication()
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, Intent(app, DashboardActivity::class.java)).setup().get()
        val entry = waitFor {
            views(dashboard.window.decorView).firstOrNull {
                it is Button && it.isShown && it.text.toString() == app.getString(R.string.legacy_dashboard_connection_data)
            }
        }
        entry.performClick()
        val next = waitFor { shadowOf(dashboard).nextStartedActivity }
        assertEquals(ConnectionDataActivity::class.java.name, next.component?.className)

        val screen = Robolectric.buildActivity(ConnectionDataActivity::class.java, next).setup().get()
        val decor = screen.window.decorView
        val shown = waitFor {
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            decor.layout(0, 0, 1080, 1920)
            texts(decor).takeIf { "0221 1234567 (Festnetz)" in it }
        }
        assertTrue(shown.toString(), shown.containsAll(listOf("27.02.25", "09:14:05", "0170 5556667 (Mobilfunk)", "Datenverbindung (Internet)")))
    }
}
