/*
 * Works the View-based settings route that RouteScreen opens for contract C-9001. waitFor steps
 * the main looper and sleeps 20 ms at a time until a probe returns non-null. The first test clicks
 * the checked login switch and checks the dialog message, the store flag and the switch. The
 * second answers the recorded POST_NOTIFICATIONS request as granted and waits for the store to
 * keep the grant.
 */
package de.talvovio.meincongstar.features.settings

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.testing.RouteScreen
import de.talvovio.meincongstar.testing.StandIn
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The "settings" route (the more sheet's settings entry; SettingsInitializer registers
 * SettingsScreen) shows the stay-logged-in switch from the app's store; switched off, the store
 * keeps it and the screen tells that the next start asks for the login. Its push switch asks Android
 * for the notification permission; granted, the push choice is kept in the store.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenJobTest {
    companion object {
        @BeforeClass @JvmStatic fun start() { StandIn.start() }
        @AfterClass @JvmStatic fun stop() { StandIn.stop(); Injector.clearAll() }
    }

    @Test
    fun turningOffStayLoggedInIsKeptAndExplained() {
        val screen = RouteScreen("C-9001", "settings")
        // The switch is returned only once it exists and is checked.
        val login = waitFor { screen.activity.findViewById<SwitchCompat>(R.id.settings_login_switch)?.takeIf { it.isChecked } }
        login.performClick()

        val dialog = waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        assertEquals("Du musst dich beim nächsten Start der App wieder anmelden.", dialog.findViewById<TextView>(android.R.id.message)?.text.toString())
        assertFalse(Injector.get().get<SystemDataStore>().loginPermanentlyEnabled.value)
        // takeIf turns false into null, so waitFor keeps polling until the switch shows unchecked.
        assertFalse(waitFor { login.takeIf { !it.isChecked } }.isChecked)
    }

    @Test
    fun turningPushOnAsksForThePermissionAndKeepsTheGrant() {
        val screen = RouteScreen("C-9001", "settings")
        // isShown waits until the switch and all of its parents are visible, not just present.
        val push = waitFor { screen.activity.findViewById<SwitchCompat>(R.id.settings_push_switch)?.takeIf { it.isShown } }
        assertFalse(push.isChecked)
        push.performClick()

        // The shadow records the last requestPermissions call, and the probe stays null until the
        // click has made one.
        val request = waitFor { shadowOf(screen.activity).lastRequestedPermission }
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // The grant is made on the application shadow, so later permission checks report it, and
        // the result callback then hands the activity the same answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        screen.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))

        val store = Injector.get().get<SystemDataStore>()
        // A false value maps to null, so the wait ends only when the store reports true.
        assertTrue(waitFor { store.pushPermissionGranted.value.takeIf { it } })
        assertTrue(push.isChecked)
    }

    /**
     * Returns the probe's first non-null value. After 60 s it probes once more, and checkNotNull
     * throws if the value is still null.
     */
    private fun <T> waitFor(probe: () -> T?): T {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            probe()?.let { return it }
            Thread.sleep(20)
        }
        return checkNotNull(probe())
    }
}
