package de.talvovio.meincongstar.features.lock

import android.hardware.biometrics.BiometricManager
import android.os.Looper
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.oauth.AuthAction
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.features.legipin.LegiPinScreen
import de.talvovio.meincongstar.features.reauthentication.ReauthenticationScreen
import de.talvovio.meincongstar.testing.StandIn
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager

/**
 * Re-authentication: once the stand-in wants the session's password again, a protected call
 * is answered with that demand; MainActivity's view model opens the "reauthentication" route over the
 * screen that made the call, a wrong password is refused under the field, and the right one confirms
 * the session, closes the route and lets the waiting call go on.
 */
@RunWith(RobolectricTestRunner::class)
class ReauthenticationJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() { StandIn.start() }
        @AfterClass @JvmStatic fun stop() = StandIn.stop()
    }

    private fun <T> waitFor(probe: () -> T?): T? {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            probe()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun aSessionThatNeedsThePasswordAsksForItAndTheRightOneGoesOn() {
        assertTrue(StandIn.logIn("jonas.keller", "Berg#2024"))
        Injector.get().get<SelectedContractRepository>().storage.selectedContractId.value = "C-9101"
        Injector.get().get<AuthRepository>().authActionFlow.value = AuthAction.LoginResult(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val top = { activity.navController.currentBackStack.lastOrNull()?.screen?.value }
        waitFor { activity.navController.currentBackStack.lastOrNull()?.route?.takeIf { it.trimStart('/') == "dashboard" } }

        // A phone without fingerprint: the app does not offer to keep the password under it.
        Shadow.extract<ShadowBiometricManager>(activity.application.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
        StandIn.backend!!.data.requireReauthentication()
        activity.navController.navigate("legi_pin")
        val screen = waitFor { top() as? ReauthenticationScreen }!!
        val input = screen.binding.passwordInput

        input.setText("Falsch#2024")
        screen.binding.actionButton.performClick()
        val refused = activity.getString(R.string.reauthentication_failed)
        assertNotNull(waitFor { input.error?.toString()?.takeIf { it == refused } })
        assertTrue(top() is ReauthenticationScreen)

        input.setText("Berg#2024")
        screen.binding.actionButton.performClick()
        val legiPin = waitFor { top() as? LegiPinScreen } ?: error("on ${activity.navController.currentBackStack.map { it.route }}")
        assertNotNull(waitFor { legiPin.binding.legiPinValue.text.toString().takeIf { it == "73105" } })
    }
}
