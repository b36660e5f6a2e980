package de.talvovio.meincongstar.features.bookdatapasses

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.features.datapasses.BookDataPassRepository
import de.talvovio.meincongstar.testing.StandIn
import de.talvovio.meincongstar.testing.StandIn.texts
import de.talvovio.meincongstar.testing.StandIn.views
import java.time.Duration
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

/**
 * Data passes through the older activities, opened by the Intent its callers make (the data consumption
 * screen, the DATAPASS deep link): ChooseFromAvailableDataPassesActivity lists the stand-in's passes,
 * a tap opens DataPassCheckoutActivity, whose button books the pass on the stand-in, and
 * DataPassBookSuccessActivity follows.
 */
@RunWith(RobolectricTestRunner::class)
class ChooseDataPassJobTest {
    companion object {
        @JvmStatic @BeforeClass fun startStandIn() { StandIn.start() }
        @JvmStatic @AfterClass fun stopStandIn() { StandIn.stop(); Injector.clearAll() }
    }

    @Test
    fun listsTheContractsPassesAndBooksTheTappedOne() {
        assertTrue(StandIn.logIn())
        // The contract is selected and loaded before the list opens, so the list has a contract to
        // show passes for.
        StandIn.await { Injector.get().get<SelectedContractRepository>().selectAndLoadContract("C-9001", 0) }
        val app = RuntimeEnvironment.getApplication()
        val list = Robolectric.buildActivity(ChooseFromAvailableDataPassesActivity::class.java,
            Intent(app, ChooseFromAvailableDataPassesActivity::class.java)).setup().get()

        // The 10 GB pass marks the list as loaded. The 5 GB row is then clicked through its text's
        // parent view.
        val rows = waitFor { texts(list.window.decorView).takeIf { "Speedpass 10 GB" in it } }
        assertTrue(rows.containsAll(listOf("Speedpass 5 GB", "7 Tage", "Speedpass 10 GB", "30 Tage")))
        views(list.window.decorView).filterIsInstance<TextView>().single { it.text == "Speedpass 5 GB" }
            .let { it.parent as View }.performClick()

        val checkout = start(waitFor { shadowOf(list).nextStartedActivity }, DataPassCheckoutActivity::class.java)
        // The booking button is found as the only Button among the toolbar's siblings. single
        // fails if there is none or more than one.
        val form = checkout.findViewById<View>(R.id.datapass_checkout_toolbar)!!.parent as ViewGroup
        (0 until form.childCount).map { form.getChildAt(it) }.filterIsInstance<Button>().single().performClick()

        val success = start(waitFor { shadowOf(checkout).nextStartedActivity }, DataPassBookSuccessActivity::class.java)
        assertTrue(success.getString(R.string.datapass_checkout_datapass_booked_success_title) in texts(success.window.decorView))
        val bookable = StandIn.await { Injector.get().get<BookDataPassRepository>().getBookableDataPasses() }
        // Booking removes the 5 GB pass from the bookable list, so only the 10 GB pass remains.
        assertEquals(listOf("DP-10GB"), bookable.map { it.id })
    }

    /**
     * Fails with the expected class name if the intent targets another activity, then builds, sets
     * up and returns that activity.
     */
    private fun <T : Activity> start(intent: Intent, type: Class<T>): T {
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Polls probe until it returns non-null, idling the main looper before each try and sleeping
     * 20 ms between tries. After 60 000 ms a last probe runs, and checkNotNull throws if it is
     * still null.
     */
    private fun <T> waitFor(probe: () -> T?): T {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) { idle(); probe()?.let { return it }; Thread.sleep(20) }
        return checkNotNull(probe())
    }

    /**
     * Ten steps of 20 ms move the looper clock forward by 200 ms in total, running any posted work
     * due in that window.
     */
    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
}
