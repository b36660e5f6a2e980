/*
 * Builds a SuccessorContract by hand, passes it as a Parcelable extra to
 * ChangeTariffInProgressActivity and checks the texts and the selected step the screen renders.
 * The customer is fetched first so the screen can show the name. Texts are matched by substring
 * because the dates and the number sit inside longer sentences. The file's own waitFor returns
 * null instead of failing on timeout, so the assertions after it report the shown texts.
 */
package de.talvovio.meincongstar.features.changetariff

import android.content.Intent
import android.os.Looper
import android.os.Parcelable
import android.widget.TextView
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.core.models.customer.CustomerRepository
import de.talvovio.meincongstar.features.contracts.mars.ContractType
import de.talvovio.meincongstar.shared.network.buildHeader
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
 * The older tariff change: the in-progress screen, opened with the Intent its starters make
 * for a running change ("successor contract"), shows the customer, the contract's number, the
 * successor tariff with its order date and the change date in its steps.
 */
@RunWith(RobolectricTestRunner::class)
class ChangeTariffInProgressJobTest {
    companion object {
        @JvmStatic @BeforeClass fun startStandIn() { StandIn.start() }
        @JvmStatic @AfterClass fun stopStandIn() { StandIn.stop(); Injector.clearAll() }
    }

    @Test
    fun aRunningChangeShowsItsSuccessorAndDates() {
        assertTrue(StandIn.logIn())
        // The classic contract C-9001 is selected before the customer fetch and before the screen
        // opens.
        StandIn.selectClassicContract("C-9001")
        // The customer as the dashboard's screens fetch it (BaseScreenViewModel).
        StandIn.await { Injector.get().get<CustomerRepository>().fetchCustomer(buildHeader()) }
        val app = RuntimeEnvironment.getApplication()
        val successor = ChangeTariffData.SuccessorContract(
            no = "C-9001-N", name = "Allnet Flat L", startDateService = "01.01.2027",
            orderDate = "15.12.2026", type = ContractType.POST_PAID
        )
        // The cast picks the putExtra overload for Parcelable.
        val intent = Intent(app, ChangeTariffInProgressActivity::class.java)
            .putExtra("successor contract", successor as Parcelable)
        val screen = Robolectric.buildActivity(ChangeTariffInProgressActivity::class.java, intent).setup().get()

        // All three texts must be present in the same pass, so both the successor data and the
        // customer's name have rendered before the checks run.
        waitFor { texts(screen.window.decorView).takeIf { t -> t.any { "Allnet Flat L" in it } && t.any { "01.01.2027" in it } && t.any { "Anna" in it } } }
        val shown = texts(screen.window.decorView)
        assertTrue(shown.toString(), shown.any { "Anna" in it } && shown.any { "Ihr neuer Tarif gilt ab dem 01.01.2027." in it })
        // The order date and the number are expected within the same single text.
        assertTrue(shown.toString(), shown.any { "15.12.2026" in it && "2345678" in it })
        assertTrue(shown.toString(), shown.any { "Der Tarifwechsel für Ihre Rufnummer" in it && "2345678" in it })
        // The running change's screen starts on its second step, the change date.
        val steps = views(screen.window.decorView).filterIsInstance<TextView>().filter { it.isSelected }.map { it.text.toString() }
        // Only text views marked selected are collected, and exactly one, the change date step,
        // may be.
        assertEquals(listOf("Wechseltermin"), steps)
    }

    /**
     * Polls probe for up to 60 000 ms, advancing the main looper by ten 20 ms steps before each
     * try and sleeping 20 ms after it. On timeout it returns one last probe result, which may be
     * null, rather than throwing.
     */
    private fun <T> waitFor(probe: () -> T?): T? {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
            probe()?.let { return it }
            Thread.sleep(20)
        }
        return probe()
    }
}
