/*
 * Opens a WINBACK deep link through DeepLinkActivity and the MainActivity it forwards to, after
 * logging in and loading the contract summaries and C-9401. The main looper turns until
 * MainActivity starts another activity. That intent must target WinBackActivity, exactly one
 * win-back entry must be stored, and the activity built from the intent must show the contract and
 * dial the link's hotline.
 */
package de.talvovio.meincongstar.features.winback

import android.content.Intent
import android.net.Uri
import android.os.Looper
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.deeplink.activity.DeepLinkActivity
import de.talvovio.meincongstar.core.models.contracts.ContractSummariesRepository
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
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
 * Win-back from a link: the WINBACK link (DashboardInitializer) opens "winback_deeplink", which finds
 * the link's contract on the stand-in, keeps its number as seen and opens WinBackActivity with the
 * contract's number and end date and the link's hotline.
 */
@RunWith(RobolectricTestRunner::class)
class WinBackLinkJobTest {

    companion object {
        @BeforeClass @JvmStatic fun startBackend() { StandIn.start() }
        @AfterClass @JvmStatic fun stopBackend() = StandIn.stop()
    }

    @Test
    fun theWinBackLinkOpensTheContractsOffer() {
        assertTrue(StandIn.logIn("max.sommer", "Herbst#2024"))
        val store = Injector.get().get<SystemDataStore>()
        // The link's contract is the selected one: the contract selection that the link's contractId
        // puts over the overlay goes straight back.
        StandIn.await {
            // Summaries load before the selection inside one await, so both are done before the
            // link is opened.
            Injector.get().get<ContractSummariesRepository>().getContractSummaries(0)
            Injector.get().get<SelectedContractRepository>().selectAndLoadContract("C-9401", 0)
        }
        // Sets the auth action to None before MainActivity is built, unlike RouteScreen, which
        // sets a successful login result.
        Injector.get().get<AuthRepository>().authActionFlow.value = AuthAction.None
        // %20 in the hotline parameter decodes to the space expected later in the tel: URI.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("talvovio://deeplink?action=openView&type=WINBACK&contractId=C-9401&hotline=0221%2079700700"))
        val trampoline = Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup().get()
        // MainActivity is built from the intent the trampoline started, as the system would launch
        // it.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(trampoline).nextStartedActivity).setup().get()
        var started: Intent? = null
        val end = System.currentTimeMillis() + 60_000
        // Polls until MainActivity starts an activity, advancing 50 ms of virtual time per pass,
        // for up to a minute of wall time.
        while (started == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            started = shadowOf(main).nextStartedActivity
            Thread.sleep(20)
        }

        // On failure the message lists the navigation back stack routes, showing where the link
        // ended up.
        assertEquals(main.navController.currentBackStack.map { it.route }.toString(), WinBackActivity::class.java.name, started?.component?.className)
        // Exactly one stored entry: opening the link adds the contract's number once.
        assertEquals(1, store.winBackData.value.size)
        val activity = Robolectric.buildActivity(WinBackActivity::class.java, started).setup().get()
        val text = activity.binding.bodyText.text.toString()
        assertTrue(text, text.contains("0170\u00a05566778") && text.contains("31.01.2027"))
        activity.binding.actionButton.performClick()
        assertEquals("tel:0221 79700700", shadowOf(activity).nextStartedActivity.data.toString())
    }
}
