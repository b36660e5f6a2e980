/*
 * Completes a top-up through the repository, then opens the route screen for contract C-9002 and
 * checks that the queued store rating sheet covers the dashboard. The rate button must start the
 * store intent. After the main looper idles, the route returns to the dashboard and
 * DialogDataStore holds a shown time for the rating. StandIn is started once for the class and
 * stopped after it, so its backend state is shared by the class's tests.
 */
package de.talvovio.meincongstar.feature.storerating

import android.os.Looper
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.core.dialog.DialogName
import de.talvovio.meincongstar.core.network.mars.topup.TopUpRequest
import de.talvovio.meincongstar.features.topup.TopUpRepository
import de.talvovio.meincongstar.testing.RouteScreen
import de.talvovio.meincongstar.testing.StandIn
import obfuscated.DialogDataStore
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The store rating a done top-up queues shows over the dashboard as the "store_rating"
 * sheet; its rate button opens the store page and closes the sheet, and the queue marks it shown.
 */
@RunWith(RobolectricTestRunner::class)
class StoreRatingJobTest {
    companion object {
        @BeforeClass @JvmStatic fun start() { StandIn.start() }
        @AfterClass @JvmStatic fun stop() = StandIn.stop()
    }

    @Test
    fun theQueuedStoreRatingShowsOnTheDashboardAndOpensTheStore() {
        StandIn.logIn()
        // The top-up is awaited to completion before the screen opens, so the rating it queues
        // already exists when the dashboard loads.
        StandIn.await { Injector.get().get<TopUpRepository>().topUp("4711001", "C-9002", "conv-r", TopUpRequest.Amount.TWENTY, TopUpRequest.BankAccount("DE89370400440532013000", "COBADEFFXXX")) }
        val screen = RouteScreen("C-9002", null)
        val texts = screen.texts { "Propose rating dialog positive" in it }
        assertEquals(texts.toString(), "store_rating", screen.route)
        screen.click("store rating rate")
        val store = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("market://details?id=de.talvovio.meincongstar", store.data.toString())
        // Idling runs the main-looper work the click posted, so the route is read after the sheet
        // has closed.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("dashboard", screen.route)
        // single fails the test if the store holds no PLAY_STORE_RATING entry or more than one. A
        // lastTimeShown above zero shows the entry was marked as shown.
        val rating = Injector.get().get<DialogDataStore>().dialogs.value.orEmpty().single { it.name == DialogName.PLAY_STORE_RATING }
        assertTrue(rating.lastTimeShown > 0)
    }
}
