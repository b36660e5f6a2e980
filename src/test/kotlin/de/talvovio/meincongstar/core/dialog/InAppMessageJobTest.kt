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
 * Job 30 (in-app part): on the dashboard, the in-app dialog queue finds the customer's e-mail
 * unverified on the stand-in and shows its in-app message by triggering the "email_unverified"
 * automation on the app's custom event handlers (Airship's side is a handler here).
 */
@RunWith(RobolectricTestRunner::class)
class InAppMessageJobTest {
    companion object {
        @BeforeClass @JvmStatic fun start() { StandIn.start() }
        @AfterClass @JvmStatic fun stop() = StandIn.stop()
    }

    @Test
    fun anUnverifiedMailTriggersItsInAppMessageOnTheDashboard() {
        assertTrue(StandIn.logIn("jonas.keller", "Berg#2024"))
        val events = Collections.synchronizedList(mutableListOf<String>())
        Injector.get().registerProvider<CustomEventHandler>("in-app message receiver", Provider {
            object : CustomEventHandler { override fun trackCustomEvent(event: String) { events += event } }
        })
        Injector.get().get<SelectedContractRepository>().storage.selectedContractId.value = "C-9101"
        Injector.get().get<AuthRepository>().authActionFlow.value = AuthAction.LoginResult(true)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val end = System.currentTimeMillis() + 60_000
        while (events.isEmpty() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(listOf("email_unverified"), events.toList())
        val queue = Injector.get().get<DialogDataStore>().dialogs.value.orEmpty()
        assertTrue(queue.toString(), queue.single { it.name == DialogName.MAIL_UNVERIFIED }.lastTimeShown > 0)
        assertEquals(0L, queue.single { it.name == DialogName.MAIL_INVALID }.lastTimeShown)
    }
}
