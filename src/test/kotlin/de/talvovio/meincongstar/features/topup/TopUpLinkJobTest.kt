package de.talvovio.meincongstar.features.topup

import android.content.Intent
import android.net.Uri
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.core.deeplink.activity.DeepLinkActivity
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.oauth.AuthAction
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.testing.StandIn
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
 * The TOPUP deep link from the program's start reaches the "topup" route of the prepaid contract (seed:
 * C-9002). In a JVM of its own: the other top-up tests, run after it in one JVM, at times found the
 * screen no longer recomposing.
 */
@RunWith(RobolectricTestRunner::class)
class TopUpLinkJobTest {
    companion object {
        @JvmStatic @BeforeClass fun up() { StandIn.start() }
        @JvmStatic @AfterClass fun down() = StandIn.stop()
    }

    @Test
    fun topUpLinkOpensTheTopUpRoute() {
        assertTrue(StandIn.logIn())
        StandIn.await { Injector.get().get<SelectedContractRepository>().selectAndLoadContract("C-9002", 0) }
        Injector.get().get<AuthRepository>().authActionFlow.value = AuthAction.None
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("talvovio://deeplink?action=openView&type=TOPUP"))
        val trampoline = Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup().get()
        val activity = Robolectric.buildActivity(MainActivity::class.java, shadowOf(trampoline).nextStartedActivity).setup().get()
        // The link opens /contract/topup_deeplink, which goes on to the top-up route of the prepaid contract.
        assertTrue(texts(activity) { "Per Lastschrift aufladen" in it }.contains("Per Lastschrift aufladen"))
        // The link's screen gave its place to the top-up, so Back leaves the top-up instead of opening it again.
        assertEquals(listOf("contract", "topup"), activity.navController.currentBackStack.takeLast(2).map { it.route })
        activity.onBackPressedDispatcher.onBackPressed()
        texts(activity) { activity.navController.currentBackStack.lastOrNull()?.route == "contract" }
        assertEquals("contract", activity.navController.currentBackStack.last().route)
    }
}
