/*
 * Drives an APP_PREFERENCES deep link end to end under Robolectric. A view intent goes to
 * DeepLinkActivity, and the activity that this trampoline starts is handed to a new MainActivity.
 * The test then polls MainActivity's back stack until its top route is app_settings or 60 seconds
 * pass. Login and the reset auth action must come before either activity is built.
 */
package de.talvovio.meincongstar.features.settings

import android.content.Intent
import android.net.Uri
import android.os.Looper
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.core.deeplink.activity.DeepLinkActivity
import de.talvovio.meincongstar.core.models.oauth.AuthAction
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.testing.StandIn
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The APP_PREFERENCES link (path /settings/app_settings) opens the app settings over the settings. */
@RunWith(RobolectricTestRunner::class)
class AppPreferencesDeepLinkJobTest {
    companion object {
        @BeforeClass @JvmStatic fun start() { StandIn.start() }
        @AfterClass @JvmStatic fun stop() = StandIn.stop()
    }

    @Test
    fun theAppPreferencesLinkOpensTheAppSettingsOverTheSettings() {
        assertTrue(StandIn.logIn())
        Injector.get().get<AuthRepository>().authActionFlow.value = AuthAction.None
        val view = Intent(Intent.ACTION_VIEW, Uri.parse("talvovio://deeplink?action=openView&type=APP_PREFERENCES"))
        // setup() runs the trampoline's lifecycle, and whatever it starts is recorded on its
        // shadow.
        val trampoline = Robolectric.buildActivity(DeepLinkActivity::class.java, view).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(trampoline).nextStartedActivity).setup().get()
        // Routes are read anew on each call with leading slashes dropped, so "/settings" reads as
        // "settings".
        val routes = { main.navController.currentBackStack.map { it.route?.trimStart('/') } }
        val end = System.currentTimeMillis() + 60_000
        while (routes().lastOrNull() != "app_settings" && System.currentTimeMillis() < end) {
            // Idling advances the main looper's clock by 20 ms so delayed posts run, and the real
            // sleep lets background threads progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        // Only the top two entries are compared, so any routes below settings don't matter.
        assertEquals(listOf("settings", "app_settings"), routes().takeLast(2))
    }
}
