package de.talvovio.meincongstar.features.options

import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.testing.RouteScreen
import de.talvovio.meincongstar.testing.StandIn
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Cancelling an option, from the program's start: on the "options" route a tap on a booked
 * option opens "booked_option_details"; its button, once confirmed, cancels it on the stand-in and
 * goes back to the options, which show its requested end; cancelled again, the stand-in's refusal keeps
 * the details open with its reason.
 */
@RunWith(RobolectricTestRunner::class)
class BookedOptionJobTest {
    companion object {
        @JvmStatic @BeforeClass fun startStandIn() { StandIn.start() }
        @JvmStatic @AfterClass fun stopStandIn() { StandIn.stop(); Injector.clearAll() }
    }

    @Test
    fun aBookedOptionIsCancelledFromItsDetails() {
        val screen = RouteScreen("C-9001", "options")
        screen.click("tab for category 'ROAMING'")
        screen.click("booked option of type ROAMING named 'EU-Roaming Plus'")
        waitFor { screen.route.takeIf { it == "booked_option_details" } }
        val root = screen.activity.window.decorView
        waitFor { root.findViewById<TextView>(R.id.bookedOptionSubtitleText)?.text?.toString()?.takeIf { it == "EU-Roaming Plus" } }

        waitFor { root.findViewById<TextView>(R.id.bookedOptionActionButton)?.takeIf { it.isEnabled } }.performClick()
        val confirm = waitFor { ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog }
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        waitFor { screen.route.takeIf { it == "options" } }
        val groups = Injector.get().get<OptionGroupsModel>().getOptionGroupsFlow().value.orEmpty()
        assertNotNull(groups.flatMap { it.bookedOptions }.single { it.name == "EU-Roaming Plus" }.endDateRequested)

        // Cancelled once more, the stand-in refuses it: the details stay open with its reason.
        screen.activity.navController.navigate("booked_option_details", Bundle().apply { putString("optionId", "PO-ROAM-EU") })
        val store = waitFor { screen.activity.navController.currentBackStack.last().takeIf { it.route == "booked_option_details" } }.stateOwner.viewModelStore
        val details = store.keys().map { store.get(it) }.filterIsInstance<BookedOptionDetailViewModel>().single()
        waitFor { details.bookedOption.value }
        details.cancelOption()
        assertEquals("Die Option kann nicht gekündigt werden.", waitFor { details.errorMessage.value })
        assertEquals("booked_option_details", screen.route)
    }

    private fun <T> waitFor(probe: () -> T?): T {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            probe()?.let { return it }
            Thread.sleep(20)
        }
        return checkNotNull(probe())
    }
}
