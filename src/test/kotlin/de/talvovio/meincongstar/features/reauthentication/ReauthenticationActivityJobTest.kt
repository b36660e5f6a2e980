package de.talvovio.meincongstar.features.reauthentication

import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.widget.TextView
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
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowDialog

/**
 * Re-authentication on the older ReauthenticationActivity, which no first-commit file starts,
 * so it is opened by its explicit Intent: the stand-in wants the session's password again; a wrong
 * one is refused under the field and the screen stays, the right one confirms the session and closes it.
 */
@RunWith(RobolectricTestRunner::class)
class ReauthenticationActivityJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() { StandIn.start() }
        @AfterClass @JvmStatic fun stop() = StandIn.stop()
    }

    @Test
    fun aWrongPasswordIsRefusedAndTheRightOneConfirmsTheSession() {
        assertTrue(StandIn.logIn())
        val app = RuntimeEnvironment.getApplication()
        // A phone without fingerprint: the app does not offer to keep the password under it.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
        StandIn.backend!!.data.requireReauthentication()
        val session = StandIn.backend!!.data.session(Injector.get().get<SystemDataStore>().loginAccessToken.value!!)!!
        val activity = Robolectric.buildActivity(ReauthenticationActivity::class.java, Intent(app, ReauthenticationActivity::class.java)).setup().get()
        val input = activity.binding.passwordInput

        input.setText("Falsch#2024")
        activity.binding.actionButton.performClick()
        val refused = activity.getString(R.string.reauthentication_failed)
        waitFor { input.error?.toString()?.takeIf { it == refused } }
        assertFalse(activity.isFinishing)
        assertTrue(session.needsPassword)

        input.setText(StandIn.PASSWORD)
        activity.binding.actionButton.performClick()
        waitFor { activity.isFinishing.takeIf { it } }
        assertFalse(session.needsPassword)
    }

    @Test
    fun aFailedTokenRefreshShowsTheErrorDialog() {
        assertTrue(StandIn.logIn())
        val app = RuntimeEnvironment.getApplication()
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
        val store = Injector.get().get<SystemDataStore>()
        // The stand-in knows no session for this token (invalid_token), and no refresh token renews it.
        store.loginRefreshToken.value = null
        store.loginAccessToken.value = "abgelaufen"
        val activity = Robolectric.buildActivity(ReauthenticationActivity::class.java, Intent(app, ReauthenticationActivity::class.java)).setup().get()
        activity.binding.passwordInput.setText(StandIn.PASSWORD)
        activity.binding.actionButton.performClick()
        val dialog = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertEquals(activity.getString(R.string.error_dialog_message),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertFalse(activity.isFinishing)
    }
}
