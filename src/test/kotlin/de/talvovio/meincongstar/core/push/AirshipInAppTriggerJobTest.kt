package de.talvovio.meincongstar.core.push

import android.os.Looper
import com.urbanairship.analytics.CustomEvent
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.oauth.AuthAction
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.features.pushnotifications.AirshipListener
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
 * In-app messages: the custom event the dashboard's in-app queue triggers reaches the
 * app's own handler, Airship's analytics (PushModule), which holds it until Airship has a channel
 * and then tracks it as Airship's custom event; a logout drops what is still held.
 */
@RunWith(RobolectricTestRunner::class)
class AirshipInAppTriggerJobTest {
    companion object {
        @BeforeClass @JvmStatic fun start() { StandIn.start() }
        @AfterClass @JvmStatic fun stop() = StandIn.stop()
    }

    private val tracked get() = CustomEvent.tracked.map { it.eventName }

    @Test
    fun anUnverifiedMailsEventIsSentToAirshipOnceItsChannelIsThere() {
        val analytics = queueTheUnverifiedMailsEvent()
        assertEquals(emptyList<String>(), tracked)

        Injector.get().get<AirshipListener>().onChannelCreated("channel-4714701")
        assertEquals(listOf("email_unverified"), waitFor { tracked.takeIf { it.isNotEmpty() } })
        assertTrue(analytics.trackingEventQueue.isEmpty())

        // Ready now, a further event goes out at once.
        analytics.trackCustomEvent("data_volume_low")
        assertEquals(listOf("email_unverified", "data_volume_low"), tracked)
    }
}

/**
 * Logs in the customer of C-9801, whose e-mail is unverified (InAppMessageJobTest), and opens the
 * dashboard, whose in-app queue triggers that event; returns Airship's analytics once it holds it.
 */
internal fun queueTheUnverifiedMailsEvent(): AirshipAnalytics {
    assertTrue(StandIn.logIn("nina.wolf", "Tal#2024"))
    Injector.get().get<SelectedContractRepository>().storage.selectedContractId.value = "C-9801"
    Injector.get().get<AuthRepository>().authActionFlow.value = AuthAction.LoginResult(true)
    Robolectric.buildActivity(MainActivity::class.java).setup()
    val analytics = Injector.get().get<AirshipAnalytics>()
    waitFor { analytics.trackingEventQueue.size.takeIf { it == 1 } }
    return analytics
}
