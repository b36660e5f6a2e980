package de.talvovio.meincongstar.features.settings

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.testing.StandIn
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
import org.robolectric.shadows.ShadowDialog

/**
 * Settings in the older Activity generation: the drawer's settings entry opens SettingsActivity;
 * switching "Angemeldet bleiben" off keeps that in the store and explains that the next start asks
 * for the login.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityJobTest {
    companion object {
        @JvmStatic @BeforeClass fun startStandIn() { StandIn.start() }
        @JvmStatic @AfterClass fun stopStandIn() { StandIn.stop(); Injector.clearAll() }
    }

    @Test
    fun theDrawerEntryOpensSettingsWhereStayLoggedInIsSwitchedOff() {
        assertTrue(StandIn.logIn())
        val app = RuntimeEnvironment.getApplication()
        val next = StandIn.openFromDrawer(R.id.drawer_item_settings)
        assertEquals(SettingsActivity::class.java.name, next.component?.className)

        // Building from next keeps any extras the drawer put on the intent.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, next).setup().get()
        val stayLoggedIn = settings.findViewById<SwitchCompat>(R.id.settings_save_login_switch)!!
        // The switch must start checked, or the click below would turn it on instead of off.
        assertTrue(stayLoggedIn.isChecked)
        stayLoggedIn.performClick()
        // Idling runs the work the click posted to the main looper before the store and dialog are
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(Injector.get().get<SystemDataStore>().loginPermanentlyEnabled.value)
        // getLatestDialog returns null when no dialog was made, and checkNotNull then fails the
        // test here.
        val dialog = checkNotNull(ShadowDialog.getLatestDialog())
        assertTrue(dialog.isShowing)
        assertTrue(app.getString(R.string.settings_login_alert_dialog_message) in texts(dialog.window!!.decorView))
    }

    /**
     * Depth-first collection: a TextView's own text, then each child's in order, so a dialog with
     * a title and a message TextView yields [title, message].
     */
    private fun texts(v: View): List<String> = listOfNotNull((v as? TextView)?.text?.toString()) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())
}
