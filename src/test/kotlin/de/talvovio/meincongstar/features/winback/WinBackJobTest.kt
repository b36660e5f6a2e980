/*
 * Runs the win-back load end to end. It initializes WorkManager through the start-up provider and
 * marks the shadow network as validated internet. It then logs in a second seed account and
 * selects contract C-9401, and turns the main looper until the work tagged with
 * LoadWinBackInfoWork's class name has succeeded. The loaded state is read from WinBackRepository,
 * and its values open WinBackActivity, whose text and dial button are checked.
 */
package de.talvovio.meincongstar.features.winback

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.startup.InitializationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.winback.LoadWinBackInfoWork
import de.talvovio.meincongstar.core.models.winback.WinBackRepository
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/**
 * A contract whose termination is placed: the start's WinBackInfoAutoUpdater enqueues
 * LoadWinBackInfoWork, which WorkManager runs after its delay; the worker loads the win-back offer
 * from the stand-in's contract. WinBackActivity, opened with that offer, shows it and dials the
 * offer's hotline.
 */
@RunWith(RobolectricTestRunner::class)
class WinBackJobTest {

    companion object {
        @BeforeClass @JvmStatic fun startBackend() { StandIn.start() }
        @AfterClass @JvmStatic fun stopBackend() = StandIn.stop()
    }

    /**
     * Work is looked up by the tag equal to LoadWinBackInfoWork's class name; get() blocks on the
     * returned future.
     */
    private fun workInfos(): List<WorkInfo> = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        .getWorkInfosByTag(LoadWinBackInfoWork::class.java.name).get()

    /**
     * Each pass advances the main looper by one second of virtual time, so delayed tasks become
     * due without real waiting, then sleeps 20 ms for background threads. After a minute of wall
     * time it returns silently and leaves the assertions to report.
     */
    private fun turn(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(20)
        }
    }

    @Test
    fun terminatedContractLoadsTheWinBackOfferInTheWorker() {
        // The manifest's start-up provider initializes WorkManager (Robolectric creates providers on demand).
        if (!WorkManager.isInitialized()) {
            Robolectric.setupContentProvider(InitializationProvider::class.java, "de.talvovio.meincongstar.androidx-startup")
        }
        // The device is online (WorkManager's network constraint asks for a validated network).
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        // When the active network reports no capabilities, a fresh object is built and then
        // registered on the following lines.
        val capabilities = connectivity.getNetworkCapabilities(connectivity.activeNetwork) ?: ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // Writes the capabilities back for the active network, so the shadow reports them from
        // then on.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        assertTrue(StandIn.logIn("max.sommer", "Herbst#2024"))
        val contracts = Injector.get().get<SelectedContractRepository>()
        val winBack = Injector.get().get<WinBackRepository>()
        StandIn.await { contracts.selectAndLoadContract("C-9401", 0) }

        turn { workInfos().any { it.state == WorkInfo.State.SUCCEEDED } }

        // single also requires that exactly one run exists; the work list serves as the failure
        // message.
        assertEquals(workInfos().toString(), WorkInfo.State.SUCCEEDED, workInfos().single().state)
        // Null here would mean the worker succeeded without publishing a state.
        val info = checkNotNull(winBack.winBackState.value)
        assertTrue(info.isOfferNewContract)
        assertEquals("0221 79700700", info.offerNewContractHotline)
        assertEquals("0170\u00a05566778", info.number)

        // info.endDate is carried over by its ISO text into the threeten LocalDate that
        // createIntent takes.
        val endDate = org.threeten.bp.LocalDate.parse(info.endDate.toString())
        val intent = WinBackActivity.createIntent(RuntimeEnvironment.getApplication(), info.number, endDate, info.offerNewContractHotline)
        val activity = Robolectric.buildActivity(WinBackActivity::class.java, intent).setup().get()
        val text = activity.binding.bodyText.text.toString()
        // The number holds a no-break space between prefix and subscriber number; 31.01.2027 is
        // the end date in day.month.year form.
        assertTrue(text, text.contains("0170\u00a05566778") && text.contains("31.01.2027"))
        // The click must start a dial intent whose tel: URI holds the hotline as loaded, space
        // included.
        activity.binding.actionButton.performClick()
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:0221 79700700", dial.data.toString())
    }
}
