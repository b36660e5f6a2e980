package de.talvovio.meincongstar.features.contractselection

import android.content.Intent
import android.net.Uri
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.deeplink.activity.DeepLinkActivity
import de.talvovio.meincongstar.core.models.oauth.AuthAction
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.testing.StandIn
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * The ORDER_STATUS_WEB link (OrderStatusInitializer) opens the order status screen without
 * a page; its view model finds the customer's single ordered fixed-line contract on the stand-in and
 * loads that contract's order status page.
 */
@RunWith(RobolectricTestRunner::class)
class OrderStatusDeepLinkJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() { StandIn.start() }
        @AfterClass @JvmStatic fun stop() = StandIn.stop()
    }

    @Test
    fun theLinkOpensTheOrderedContractsStatus() {
        assertTrue(StandIn.logIn("eva.roth", "Wolke#2024"))
        Injector.get().get<SystemDataStore>().selectedContractId.value = "C-9601"
        Injector.get().get<AuthRepository>().authActionFlow.value = AuthAction.None
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("talvovio://deeplink?action=openView&type=ORDER_STATUS_WEB"))
        val trampoline = Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup().get()
        // The order status page's spinner animates without end: frames come only as the clock moves.
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java, shadowOf(trampoline).nextStartedActivity).setup().get()
        val routes = mutableSetOf<String>()
        assertTrue(routes.toString(), orderStatusPageLoaded(activity, routes))
    }
}
