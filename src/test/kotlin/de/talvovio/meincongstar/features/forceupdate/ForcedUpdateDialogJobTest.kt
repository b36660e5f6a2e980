/*
 * Drives the password login screen into the forced update. It raises the backend's minimum app
 * version, builds LoginActivity, fills user name and password, and clicks the login button reached
 * through its data binding. It then waits for a showing AlertDialog, which must be the activity's
 * forcedUpdateDialog and carry the demanded version in its message. Finally the dialog's positive
 * button, with a browser installed and activity checks on, must start an activity for the web
 * address. The companion starts StandIn for the class, then stops it and clears Injector at the
 * end.
 */
package de.talvovio.meincongstar.features.forceupdate

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.databinding.ActivityLoginBinding
import de.talvovio.meincongstar.features.login.LoginActivity
import de.talvovio.meincongstar.testing.StandIn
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
import org.robolectric.shadows.ShadowDialog

/**
 * The forced update on the older password login: when the backend refuses the app's version, the login's
 * answer carries the update demand and LoginActivity shows the forced-update dialog.
 */
@RunWith(RobolectricTestRunner::class)
class ForcedUpdateDialogJobTest {
    companion object {
        @JvmStatic @BeforeClass fun startStandIn() { StandIn.start() }
        @JvmStatic @AfterClass fun stopStandIn() { StandIn.stop(); Injector.clearAll() }
    }

    @Test
    fun anUpdateDemandOnLoginShowsTheUpdateDialog() {
        // Set before the login runs; the demanded version reappears in the expected dialog message
        // below.
        StandIn.backend!!.data.root.addProperty("minimumAppVersion", "99.0.0")
        val app = RuntimeEnvironment.getApplication()
        val login = Robolectric.buildActivity(LoginActivity::class.java, Intent(app, LoginActivity::class.java)).setup().get()
        login.findViewById<EditText>(R.id.login_username_text)!!.setText("jonas.keller")
        login.findViewById<EditText>(R.id.login_password_text)!!.setText("Berg#2024")
        // The content frame's first child is the inflated layout's root, whose data binding holds
        // loginButton.
        val root = login.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        DataBindingUtil.getBinding<ActivityLoginBinding>(root)!!.loginButton.performClick()

        // The first lambda renders the view model's next action and status as text. The second
        // yields the latest dialog only while it is an AlertDialog that is showing, and null
        // otherwise, so waiting continues.
        val dialog = StandIn.waitFor({ "next=${login.viewModel.nextViewAction.value} status=${login.viewModel.status.value}" }) {
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
        }
        assertTrue(login.forcedUpdateDialog!!.isShowing)
        assertEquals("Bitte aktualisiere die App auf Version 99.0.0.", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())

        // On a device without the store, its button opens the web page instead.
        StandIn.installBrowser()
        // With activity checks on, Robolectric throws when an intent resolves to no activity, as a
        // device would.
        shadowOf(app).checkActivities(true)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the click's queued work before the next started activity is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("https://www.example.com/app", shadowOf(login).nextStartedActivity?.dataString)
    }
}
