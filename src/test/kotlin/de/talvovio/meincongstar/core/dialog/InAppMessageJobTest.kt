package de.talvovio.meincongstar.core.dialog

import android.os.Looper
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.oauth.AuthAction
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.testing.StandIn
import java.util.Collections
import javax.inject.Provider
import obfuscated.CustomEventHandler
import obfuscated.DialogDataStore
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
 * In-app messages: on the dashboard, the in-app dialog queue finds the customer's e-mail
 * unverified (or the only data pass nearly used up) on the stand-in and shows its in-app message by
 * triggering its automation on the app's custom event handlers (Airship's side is a handler here).
 */
@RunWith(RobolectricTestRunner::class)
class InAppMessageJobTest {
    companion object {
        @BeforeClass @JvmStatic fun start() { StandIn.start() }
        @AfterClass @JvmStatic fun stop() = StandIn.stop()
    }

    /** Logged in as [user] with [contractId] selected, the dashboard's in-app messages (custom events) until the first. */
    private fun dashboardEvents(user: String, password: String, contractId: String): List<String> {
        assertTrue(StandIn.logIn(user, password))
        val events = Collections.synchronizedList(mutableListOf<String>())
        Injector.get().registerProvider<CustomEventHandler>("in-app message receiver", Provider {
            object : CustomEventHandler { override fun trackCustomEvent(event: String) { events += event } }
        })
        Injector.get().get<SelectedContractRepository>().storage.selectedContractId.value = contractId
        Injector.get().get<AuthRepository>().authActionFlow.value = AuthAction.LoginResult(true)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val end = System.currentTimeMillis() + 60_000
        while (events.isEmpty() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        return events.toList()
    }

    @Test
    fun anUnverifiedMailTriggersItsInAppMessageOnTheDashboard() {
        // C-9801 has no data pass, so no data message competes with the mail one.
        assertEquals(listOf("email_unverified"), dashboardEvents("nina.wolf", "Tal#2024", "C-9801"))
        val queue = Injector.get().get<DialogDataStore>().dialogs.value.orEmpty()
        assertTrue(queue.toString(), queue.single { it.name == DialogName.MAIL_UNVERIFIED }.lastTimeShown > 0)
        assertEquals(0L, queue.single { it.name == DialogName.MAIL_INVALID }.lastTimeShown)
    }

    @Test
    fun aNearlyUsedUpPassTriggersTheDataVolumeLowMessageOnTheDashboard() {
        // C-9701: 4.7 of 5 GB used (94 %), the pass runs for years; the mail is verified.
        assertEquals(listOf("data_volume_low"), dashboardEvents("tim.brandt", "Feld#2024", "C-9701"))
        val queue = Injector.get().get<DialogDataStore>().dialogs.value.orEmpty()
        assertTrue(queue.toString(), queue.single { it.name == DialogName.DATA_VOLUME_LOW }.lastTimeShown > 0)
    }
}
