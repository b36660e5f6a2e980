/*
 * Sends a view Intent carrying the MYDATA link to DeepLinkActivity, then builds MainActivity from
 * the Intent that the trampoline started, as the system would. The test then runs the main looper
 * until the top back-stack entry shows a ProfileScreen, and checks its route.
 */
package de.talvovio.meincongstar.features.profile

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

/**
 * The my data link (ProfileInitializer registers MYDATA, as CUSTOMERDATA and BANKACCOUNT, on
 * the profile route, which holds those data now) opens the profile. One link per class: the app's
 * navigation stays with the first MainActivity of a process.
 */
@RunWith(RobolectricTestRunner::class)
class PersonalDataDeepLinkJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() { StandIn.start() }
        @AfterClass @JvmStatic fun stop() = StandIn.stop()
    }

    @Test
    fun theMyDataLinkOpensTheProfile() {
        assertTrue(StandIn.logIn())
        Injector.get().get<AuthRepository>().authActionFlow.value = AuthAction.None
        val view = Intent(Intent.ACTION_VIEW, Uri.parse("talvovio://deeplink?action=openView&type=MYDATA"))
        val trampoline = Robolectric.buildActivity(DeepLinkActivity::class.java, view).setup().get()
        // nextStartedActivity is the Intent that DeepLinkActivity started; MainActivity gets it as
        // its launch Intent.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(trampoline).nextStartedActivity).setup().get()
        val end = System.currentTimeMillis() + 60_000
        // The loop ends as soon as a ProfileScreen is on top, or after 60 s. A timeout does not
        // fail the test here; the assertion below then reports whichever route was reached.
        while (main.navController.currentBackStack.lastOrNull()?.screen?.value !is ProfileScreen && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        // The route may start with '/', so it is trimmed before the comparison.
        assertEquals("profile", main.navController.currentBackStack.lastOrNull()?.route?.trimStart('/'))
    }
}
