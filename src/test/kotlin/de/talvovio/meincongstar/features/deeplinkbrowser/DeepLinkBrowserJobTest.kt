package de.talvovio.meincongstar.features.deeplinkbrowser

import android.content.Intent
import android.net.Uri
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.core.deeplink.activity.DeepLinkActivity
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.oauth.AuthAction
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.testing.StandIn
import de.talvovio.meincongstar.testing.StandIn.waitFor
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
 * An openBrowser link whose target needs a web token (webtoken=true) goes through the
 * "deep_link_browser" route: the target, with the web token the stand-in makes, opens in the
 * browser, and the route closes back to the dashboard, or to the contracts while none is selected.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkBrowserJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() { StandIn.start() }
        @AfterClass @JvmStatic fun stop() = StandIn.stop()
    }

    private val target = "https://www.talvovio.de/mein-konto/rechnung"

    /** Opens the link as the manifest hands it in; gives the route stack the screen closes back to. */
    private fun openWebTokenLink(): List<String> {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("talvovio://deeplink?action=openBrowser&webtoken=true&target=" + Uri.encode(target)))
        val trampoline = Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(trampoline).nextStartedActivity).setup().get()

        val browser = waitFor { shadowOf(main).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertTrue(browser.dataString, browser.dataString!!.startsWith("$target?webtoken="))
        return waitFor { main.navController.currentBackStack.map { it.route }.takeIf { "deep_link_browser" !in it && it.size == 1 } }
    }

    private fun logIn(selectedContractId: String) {
        assertTrue(StandIn.logIn())
        Injector.get().get<AuthRepository>().authActionFlow.value = AuthAction.None
        Injector.get().get<SelectedContractRepository>().storage.selectedContractId.value = selectedContractId
    }

    @Test
    fun aWebTokenLinkOpensItsTargetWithTheTokenInTheBrowser() {
        logIn("C-9001")
        assertEquals(listOf("dashboard"), openWebTokenLink())
    }

    @Test
    fun withoutASelectedContractTheLinkClosesToTheContracts() {
        logIn("-1")
        assertEquals(listOf("contracts"), openWebTokenLink())
    }
}
