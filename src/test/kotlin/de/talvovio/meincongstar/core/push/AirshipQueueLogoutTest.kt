/*
 * Robolectric test that a logout empties AirshipAnalytics' queue of custom events held until a
 * channel exists. After queueTheUnverifiedMailsEvent leaves one event queued, the logout must
 * clear it, and a channel created afterwards must find nothing to send.
 */
package de.talvovio.meincongstar.core.push

import com.urbanairship.analytics.CustomEvent
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.features.pushnotifications.AirshipListener
import de.talvovio.meincongstar.testing.StandIn
import de.talvovio.meincongstar.testing.StandIn.waitFor
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * An in-app message's custom event still waiting for Airship's channel is dropped at a
 * logout, so it never goes out for the next session.
 */
@RunWith(RobolectricTestRunner::class)
class AirshipQueueLogoutTest {
    companion object {
        @BeforeClass @JvmStatic fun start() { StandIn.start() }
        @AfterClass @JvmStatic fun stop() = StandIn.stop()
    }

    @Test
    fun aLogoutDropsTheEventsWaitingForAirship() {
        // One event is now queued, and no channel exists yet.
        val analytics = queueTheUnverifiedMailsEvent()

        StandIn.await { Injector.get().get<AuthRepository>().logoutUser() }
        waitFor { analytics.trackingEventQueue.takeIf { it.isEmpty() } }
        // The channel makes Airship ready; if the event had survived the logout, it would be
        // tracked now.
        Injector.get().get<AirshipListener>().onChannelCreated("channel-4714702")
        waitFor { analytics.isAirshipReady.takeIf { it } }
        assertEquals(emptyList<CustomEvent>(), CustomEvent.tracked)
    }
}
