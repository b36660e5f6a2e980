/*
 * Checks that what's new shows only once, using Timber log messages as the observable. A planted
 * tree keeps only the in-app review messages. After log-in, contract selection and customer setup,
 * DashboardActivity is launched twice. The first launch must log exactly one review request, and
 * the second must add none.
 */
package de.talvovio.meincongstar.features.whatsnew

import android.content.Intent
import android.os.Looper
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.features.main.DashboardActivity
import de.talvovio.meincongstar.shared.SystemDataStore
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
import timber.log.Timber

/**
 * What's new shows once: the drawer dashboard's first resume posts the what's-new event, which
 * DashboardActivity answers with the in-app review (its first-commit line); the id is then stored, so a
 * later dashboard shows it no more.
 */
@RunWith(RobolectricTestRunner::class)
class WhatsNewJobTest {
    companion object {
        @JvmStatic @BeforeClass fun startStandIn() { StandIn.start() }
        @JvmStatic @AfterClass fun stopStandIn() { StandIn.stop(); Injector.clearAll() }
    }

    private val reviews = mutableListOf<String>()
    /**
     * Only messages with the review prefix are kept, so other logging during the dashboard's start
     * does not disturb the count.
     */
    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            if (message.startsWith("In-app review requested")) reviews += message
        }
    }

    @Test
    fun whatsNewShowsOnTheFirstDashboardOnly() {
        // The tree is planted here and uprooted in finally, so it stops collecting once this test
        // ends, even on failure.
        Timber.plant(tree)
        try {
            assertTrue(StandIn.logIn())
            StandIn.await { Injector.get().get<SelectedContractRepository>().selectAndLoadContract("C-9001", 0) }
            Injector.get().get<SystemDataStore>().setCustomerId("4711001")
            StandIn.selectClassicContract("C-9001")
            val app = RuntimeEnvironment.getApplication()

            Robolectric.buildActivity(DashboardActivity::class.java, Intent(app, DashboardActivity::class.java)).setup()
            // Idling the main looper runs the posted what's-new event and its handling before the
            // assertion.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf("In-app review requested from DashboardActivity"), reviews)

            // A second dashboard must leave the count at one, since the stored id keeps what's new
            // from showing again.
            Robolectric.buildActivity(DashboardActivity::class.java, Intent(app, DashboardActivity::class.java)).setup()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(1, reviews.size)
        } finally {
            Timber.uproot(tree)
        }
    }
}
