/*
 * Makes the privacy policy load fail by stopping the backend after login, then checks that
 * PrivacyActivity shows the error dialog. The retry is tapped only after a new BackendStub listens
 * on the old port, so the repeated request reaches a server and the policy text appears in the
 * same activity.
 */
package de.talvovio.meincongstar.features.helpandservice

import android.content.Intent
import android.widget.TextView
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.features.helpandservice.privacy.PrivacyActivity
import de.talvovio.meincongstar.testing.StandIn
import de.talvovio.meincongstar.testing.StandIn.texts
import de.talvovio.meincongstar.testing.StandIn.views
import de.talvovio.meincongstar.testing.StandIn.waitFor
import de.talvovio.stubs.backend.BackendStub
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * The privacy activity's error path: when the policy can't be loaded it shows the error dialog,
 * and its retry loads the policy again into the same page.
 */
@RunWith(RobolectricTestRunner::class)
class PrivacyActivityLoadErrorTest {
    /**
     * StandIn is shared by the class; Injector.clearAll afterwards drops the object graph.
     */
    companion object {
        @JvmStatic @BeforeClass fun startStandIn() { StandIn.start() }
        @JvmStatic @AfterClass fun stopStandIn() { StandIn.stop(); Injector.clearAll() }
    }

    @Test
    fun aFailedLoadShowsTheErrorDialogWhoseRetryLoadsThePolicy() {
        assertTrue(StandIn.logIn())
        val backend = StandIn.backend!!
        // The port is saved before stopping so the new stub can bind to the same one the app
        // already targets.
        val port = backend.port
        backend.stop()
        val app = RuntimeEnvironment.getApplication()
        val privacy = Robolectric.buildActivity(PrivacyActivity::class.java, Intent(app, PrivacyActivity::class.java)).setup().get()
        // Waits until the latest dialog is showing, not merely created.
        val dialog = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertTrue(texts(dialog.window!!.decorView).toString(), "Error dialog header" in texts(dialog.window!!.decorView))

        val again = BackendStub(requestedPort = port).start()
        try {
            // The retry is clicked only once the new stub is running; otherwise the second load
            // would fail too.
            views(dialog.window!!.decorView).first { it is TextView && it.text.toString() == "Erneut versuchen" }.performClick()
            waitFor { texts(privacy.window.decorView).firstOrNull { "Wir verarbeiten Ihre Daten" in it } }
        } finally {
            // Stopped in finally, so the port is freed even if the wait times out.
            again.stop()
        }
    }
}
