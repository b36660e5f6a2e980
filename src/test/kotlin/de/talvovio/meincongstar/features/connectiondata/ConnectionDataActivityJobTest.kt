/*
 * Covers the legacy ConnectionDataActivity through three tests, each of which starts from
 * openFromDashboard. That helper logs in, selects and loads C-9001, builds DashboardActivity,
 * clicks its connection data button and builds the activity that click started. The records test
 * lays out the decor view at 1080x1920 before reading texts. The two settings tests open the
 * settings through the options menu item. The format test changes C-9001's config in StandIn's
 * data and writes FULL back at its end, because all tests of the class share that data.
 */
package de.talvovio.meincongstar.features.connectiondata

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Legacy screen: the dashboard's connection data entry opens ConnectionDataActivity, which lists the
 * selected contract's records from the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectionDataActivityJobTest {
    companion object {
        @JvmStatic @BeforeClass fun startStandIn() { StandIn.start() }
        @JvmStatic @AfterClass fun stopStandIn() { StandIn.stop(); Injector.clearAll() }
    }

    private fun openFromDashboard(): ConnectionDataActivity {
        assertTrue(StandIn.logIn())
        StandIn.await { Injector.get().get<SelectedContractRepository>().selectAndLoadContract("C-9001", 0) }
        val app = RuntimeEnvironment.getApplication()
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, Intent(app, DashboardActivity::class.java)).setup().get()
        // Only a shown Button whose text equals the legacy_dashboard_connection_data string
        // matches. firstOrNull gives null until the dashboard shows it, so the wait repeats.
        val entry = waitFor {
            views(dashboard.window.decorView).firstOrNull {
                it is Button && it.isShown && it.text.toString() == app.getString(R.string.legacy_dashboard_connection_data)
            }
        }
        entry.performClick()
        // The click only records the started Intent; the activity is built from that Intent
        // further down.
        val next = waitFor { shadowOf(dashboard).nextStartedActivity }
        assertEquals(ConnectionDataActivity::class.java.name, next.component?.className)

        return Robolectric.buildActivity(ConnectionDataActivity::class.java, next).setup().get()
    }

    @Test
    fun theDashboardEntryOpensTheRecordsList() {
        val screen = openFromDashboard()
        val decor = screen.window.decorView
        val shown = waitFor {
            // The decor view is measured and laid out at 1080x1920 on each try, so the list rows
            // can exist before the texts are read.
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            decor.layout(0, 0, 1080, 1920)
            texts(decor).takeIf { "0221 1234567 (Festnetz)" in it }
        }
        // The first record's date and time show as 27.02.25 and 09:14:05, the LocalDateTime that
        // ConnectionDataJobTest expects from the repository for it.
        assertTrue(shown.toString(), shown.containsAll(listOf("27.02.25", "09:14:05", "0170 5556667 (Mobilfunk)", "Datenverbindung (Internet)")))
    }

    /** With connection data active, the settings opened from the menu close on back first; the next back leaves the screen. */
    @Test
    fun settingsOpenedOverTheRecordsCloseOnBackBeforeTheScreen() {
        val screen = openFromDashboard()
        val agree = RuntimeEnvironment.getApplication().getString(R.string.connection_data_info_agree)
        // The settings count as shown when the TextView reading connection_data_info_agree is
        // visible. first throws if no such TextView exists, so it must be in the tree even while
        // hidden.
        val settingsShown = { views(screen.window.decorView).first { it is TextView && it.text.toString() == agree }.isShown }
        // waitFor returns the false that takeIf let through, hence assertFalse.
        assertFalse(waitFor { settingsShown().takeIf { !it } })
        shadowOf(screen).clickMenuItem(R.id.connection_data_menu_item_settings)
        waitFor { settingsShown().takeIf { it } }

        screen.onBackPressed()
        waitFor { settingsShown().takeIf { !it } }
        // The first back only hides the settings, and the activity keeps running.
        assertFalse(screen.isFinishing)
        screen.onBackPressed()
        assertTrue(screen.isFinishing)
    }

    /** In the settings the format switch changes the format only; connection data stays active. */
    @Test
    fun theFormatSwitchChangesOnlyTheFormat() {
        val screen = openFromDashboard()
        shadowOf(screen).clickMenuItem(R.id.connection_data_menu_item_settings)
        val format = RuntimeEnvironment.getApplication().getString(R.string.connection_data_display_format_title)
        // The switch is found by its title text among the shown SwitchCompat views and clicked
        // once.
        waitFor { views(screen.window.decorView).firstOrNull { it is SwitchCompat && it.isShown && it.text.toString() == format } }.performClick()
        // Reads C-9001's connectionDataConfig object from StandIn's data afresh on each call.
        val config = { StandIn.backend!!.data.list("contracts").first { it["id"].asString == "C-9001" }.getAsJsonObject("connectionDataConfig") }
        // The wait ends only when StandIn's stored format is SHORT, so the click must have reached
        // StandIn.
        waitFor { config().takeIf { it["format"].asString == "SHORT" } }
        assertTrue(config()["active"].asBoolean)
        // Writes FULL back into StandIn's data, which the other tests in this class read.
        config().addProperty("format", "FULL")
    }
}
