/*
 * Logs in, then checks three things. The application and an activity each yield a graph from the
 * context-based Injector, and the two graphs differ. The MarsService taken from the other
 * injector, imported as AppInjector, returns the customer's monthly invoices. Two distinct
 * Injector types are in play, so the alias keeps them apart.
 */
package de.talvovio.meincongstar.features.invoices

import de.talvovio.meincongstar.features.invoices.mars.InvoiceRequest
import de.talvovio.meincongstar.features.main.BaseActivity
import de.talvovio.meincongstar.injection.Injector
import de.talvovio.meincongstar.shared.network.MarsService
import de.talvovio.meincongstar.testing.StandIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import de.talvovio.injection.Injector as AppInjector

/**
 * The older screens' foundation: the app answers the Dagger 1 injector service, an activity gets its
 * own graph (which its views find), and the v12 MarsService reads the logged-in customer's data.
 */
@RunWith(RobolectricTestRunner::class)
class LegacyFoundationTest {
    companion object {
        @JvmStatic @BeforeClass fun startStandIn() { StandIn.start() }
        @JvmStatic @AfterClass fun stopStandIn() { StandIn.stop() }
    }

    /**
     * An empty subclass gives Robolectric a concrete BaseActivity to build.
     */
    class OlderScreen : BaseActivity()

    @Test
    fun activityGraphAndV12InvoicesAfterLogin() {
        assertTrue(StandIn.logIn())
        val appGraph = Injector.fromContext(RuntimeEnvironment.getApplication())
        assertNotNull(appGraph)

        val activity = Robolectric.buildActivity(OlderScreen::class.java).setup().get()
        val activityGraph = Injector.fromContext(activity)
        assertNotNull(activityGraph)
        assertNotSame(appGraph, activityGraph)

        val marsService = AppInjector.get().get<MarsService>()
        /**
         * toBlocking().first() blocks until the first emitted item, inside StandIn.await.
         */
        val result = StandIn.await { marsService.getInvoices(InvoiceRequest.MONTHLY).toBlocking().first() }
        val invoices = result.response()!!.body()!!
        /**
         * Sorting makes the check independent of the order in which the service returns the
         * invoices.
         */
        assertEquals(listOf("R-2025-0001", "R-2025-0002"), invoices.map { it.number }.sorted())
    }
}
