/*
 * Robolectric tests of app-wide receivers and dialogs. A screen-off broadcast stamps the login
 * background time and marks the app as in the background. A network callback resumes a
 * data-consumption update asked for while offline. An option's footnote opens the full-screen
 * dialog route, and a finished top-up activates the store rating in the dialog queue. The
 * screen-off test depends on its order of steps: a PIN is saved first, the broadcast then stamps
 * the background time, and the resume that follows sends the lock to access_lock_validate.
 * Connectivity is driven through Robolectric's ShadowConnectivityManager by swapping the active
 * network info and calling every registered callback.
 */
package de.talvovio.meincongstar.core.receivers

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import de.talvovio.injection.Injector
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.dialog.DialogName
import de.talvovio.meincongstar.core.network.mars.topup.TopUpRequest
import de.talvovio.meincongstar.features.topup.TopUpRepository
import obfuscated.DialogDataStore
import de.talvovio.meincongstar.core.models.consumption.data.DataConsumptionRepository
import de.talvovio.meincongstar.core.models.oauth.AuthAction
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.features.accesslock.input.AccessLockInputEvent
import de.talvovio.meincongstar.features.accesslock.input.AccessLockInputViewModel
import de.talvovio.meincongstar.features.consumption.data.DataConsumptionUpdateState
import de.talvovio.meincongstar.testing.RouteScreen
import de.talvovio.meincongstar.shared.util.AppInBackgroundTracker
import de.talvovio.meincongstar.testing.StandIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkInfo
import obfuscated.DataConsumptionCache

/**
 * The screen-off receiver that ForegroundActivityProvider registers at the start counts a
 * locked screen as leaving the app, so the access lock asks for the PIN when the screen comes back;
 * the app-in-background tracker the start registers counts it too, until an activity resumes.
 * A connectivity change reaches the app through MobileConnection's network callback: the data
 * consumption asked for while offline is fetched once the network is back.
 * An option's footnote opens the "full_screen_dialog" route (FullscreenDialog) with its text;
 * the store rating a done top-up asks for is activated in the in-app dialog queue (DialogRepository).
 */
@RunWith(RobolectricTestRunner::class)
class ScreenLockAndFullScreenDialogJobTest {
    companion object {
        @BeforeClass @JvmStatic fun start() { StandIn.start() }
        @AfterClass @JvmStatic fun stop() = StandIn.stop()
    }

    @Test
    fun screenOffLeavesTheAppAndTheLockAsksOnReturn() {
        assertTrue(StandIn.logIn("jonas.keller", "Berg#2024"))
        val injector = Injector.get()
        injector.get<AuthRepository>().authActionFlow.value = AuthAction.LoginResult(true)
        val app = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Idling lets the activity's startup finish before the PIN is set.
        shadowOf(Looper.getMainLooper()).idle()
        // Saving a PIN turns the access lock on, which gives the later resume a PIN to ask for.
        injector.get<AccessLockInputViewModel>().apply {
            handleEvent(AccessLockInputEvent.PinChanged("4711"))
            handleEvent(AccessLockInputEvent.Save)
        }
        val background = injector.get<SystemDataStore>().loginBackgroundTimestamp
        // There is no background timestamp while the activity runs in the foreground.
        assertNull(background.value)
        // The app-in-background receiver that the start registers counts the same screen-off.
        val appInBackground = injector.get<AppInBackgroundTracker>()
        assertFalse(appInBackground.isInBackground)

        // The broadcast reaches the receivers registered on the application once the main looper
        // is idled.
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(background.value)
        assertTrue(appInBackground.isInBackground)
        // Screen on: the activity was only paused, yet the lock asks.
        app.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("access_lock_validate", injector.get<NavController>().currentBackStack.lastOrNull()?.route)
        assertFalse(appInBackground.isInBackground)
    }

    @Test
    fun aFootnoteOpensTheFullScreenDialog() {
        val screen = RouteScreen("C-9001", "options")
        screen.click("footnote icon of available option of type DATEN named 'Datenoption 5 GB'")
        // Waits until the dialog's text, including the price line, is on screen before the route
        // is read.
        val texts = screen.texts { t -> t.any { "Preis pro Monat." in it } }
        assertEquals("full_screen_dialog", screen.route)
        assertTrue(texts.toString(), "Fußnoten" in texts && texts.any { "Hinweis" in it })
    }

    @Test
    fun theConsumptionAskedForOfflineIsFetchedWhenTheNetworkComesBack() {
        assertTrue(StandIn.logIn())
        val repository = Injector.get().get<DataConsumptionRepository>()
        val cache = Injector.get().get<DataConsumptionCache>()
        val connectivity = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java))
        // The same Network object is passed to onLost and onAvailable, so the callbacks see one
        // network go away and come back.
        val network = ShadowNetwork.newInstance(7)
        fun state() = cache.getConsumption("C-9001")?.updateState
        // Unlike the other loops, this one idles the main looper fully each round and fails
        // through checkNotNull on a timeout.
        fun <T> waitFor(probe: () -> T?): T {
            val end = System.currentTimeMillis() + 60_000
            while (System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); probe()?.let { return it }; Thread.sleep(20) }
            return checkNotNull(probe())
        }
        // Waits until the app has registered a network callback; calling the callbacks any earlier
        // would reach none.
        waitFor { connectivity.networkCallbacks.takeIf { it.isNotEmpty() } }

        // Both the active network info and onLost report offline, so the app sees the loss
        // whichever source it reads.
        connectivity.setActiveNetworkInfo(null)
        connectivity.networkCallbacks.forEach { it.onLost(network) }
        // Asked for while offline, the update ends in DEVICE_IS_OFFLINE instead of fetching.
        repository.triggerUpdate("C-9001")
        waitFor { state()?.takeIf { it == DataConsumptionUpdateState.DEVICE_IS_OFFLINE } }

        // A connected Wi-Fi network info followed by onAvailable makes the network count as back.
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        connectivity.networkCallbacks.forEach { it.onAvailable(network) }
        // Leaving DEVICE_IS_OFFLINE without a second triggerUpdate shows that the callback
        // restarted the fetch. The non-empty passes show that data was actually loaded.
        waitFor { state()?.takeIf { it != DataConsumptionUpdateState.DEVICE_IS_OFFLINE } }
        assertTrue(cache.getConsumption("C-9001")!!.passes.orEmpty().isNotEmpty())
    }

    @Test
    fun aDoneTopUpActivatesTheStoreRatingInTheDialogQueue() {
        assertTrue(StandIn.logIn())
        // The top-up finishes before the dialog queue is read, so the store-rating activation has
        // already happened.
        StandIn.await { Injector.get().get<TopUpRepository>().topUp("4711001", "C-9002", "conv-q", TopUpRequest.Amount.TWENTY, TopUpRequest.BankAccount("DE89370400440532013000", "COBADEFFXXX")) }
        val queue = Injector.get().get<DialogDataStore>().dialogs.value.orEmpty()
        // single also fails if the rating entry is missing or appears more than once.
        assertTrue(queue.toString(), queue.single { it.name == DialogName.PLAY_STORE_RATING }.isActive)
    }
}
