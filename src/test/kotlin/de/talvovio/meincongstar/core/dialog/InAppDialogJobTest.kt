package de.talvovio.meincongstar.core.dialog

import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.testing.RouteScreen
import de.talvovio.meincongstar.testing.StandIn
import java.time.Duration
import obfuscated.DialogDataStore
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The in-app dialog queue's hint dialog: a prepaid contract whose balance is low (the
 * stand-in's low-balance flag) and whose end date lies more than nine days back shows the hint
 * over the dashboard at the start; its button opens the top-up.
 */
@RunWith(RobolectricTestRunner::class)
class InAppDialogJobTest {
    companion object {
        @BeforeClass @JvmStatic fun start() { StandIn.start() }
        @AfterClass @JvmStatic fun stop() { StandIn.stop(); Injector.clearAll() }
    }

    @Test
    fun aLowPrepaidBalanceShowsTheTopUpHintOnTheDashboard() {
        // C-9901: 1.20 EUR left, the contract's end date 2025-06-30.
        val screen = RouteScreen("C-9901", null, "lara.fink", "Bach#2024")
        val hint = waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        assertEquals("Dein Guthaben ist niedrig.", hint.findViewById<TextView>(android.R.id.message)?.text.toString())
        val queue = Injector.get().get<DialogDataStore>().dialogs.value.orEmpty()
        assertTrue(queue.toString(), queue.single { it.name == DialogName.PREPAID_TOP_UP_LOW }.lastTimeShown > 0)

        hint.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals("topup", waitFor { screen.route.takeIf { it == "topup" } })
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
