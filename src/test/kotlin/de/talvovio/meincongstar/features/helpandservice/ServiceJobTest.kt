/*
 * Tests the newer route-based help and service screen through RouteScreen, which each test builds
 * for contract "C-9002" on the "service" route. The service list is made of plain views rather
 * than Compose nodes, so rows and tapRow walk the Android view tree, while texts, click and route
 * come from RouteScreen. Each test first waits for "Service-Hotline" to be shown, then taps a row
 * and checks the route it reaches or the Intent it starts: the legal and licences routes, an
 * outside help page, the store page, or a feedback mail that carries the contract number.
 */
package de.talvovio.meincongstar.features.helpandservice

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.testing.RouteScreen
import de.talvovio.meincongstar.testing.StandIn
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
 * The "service" route (help and service) and the "legal" route it opens, from the start, logged in.
 */
@RunWith(RobolectricTestRunner::class)
class ServiceJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() { StandIn.start() }
        @AfterClass @JvmStatic fun stop() { StandIn.stop() }
    }

    /** The plain views' texts (the service list's rows) under the activity. */
    private fun RouteScreen.rows(): List<TextView> {
        // Returns the view itself if it is a TextView plus every TextView below it, depth-first;
        // Button and EditText are TextView subclasses, so they are collected too.
        fun all(v: View): List<TextView> = listOfNotNull(v as? TextView) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        // texts() is called before the walk and its result is dropped.
        texts()
        return all(activity.window.decorView)
    }

    /** Taps the list row (a plain view) showing [text]. */
    private fun RouteScreen.tapRow(text: String) {
        // Fails with "no row" and the text when no TextView matches exactly; if the row's
        // performClick returns false, the parent item view is clicked instead.
        val row = checkNotNull(rows().firstOrNull { it.text.toString() == text }) { "no row $text" }
        // A row's click listener sits on the text itself or on the item view around it.
        if (!row.performClick()) (row.parent as View).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun serviceShowsTheHotlineAndOpensTheLegalPage() {
        val screen = RouteScreen("C-9002", "service")
        // The hotline heading marks the screen as loaded; the check below needs the number and
        // hours in the same text list.
        val shown = screen.texts { "Service-Hotline" in it }
        // Number and opening hours from the remote config's serviceHotlineInfos.
        assertTrue(shown.toString(), "0800 1234567" in shown && "So 9 bis 18 Uhr" in shown)
        // The remote config switches the chat on and the WhatsApp service off.
        val rows = screen.rows().map { it.text.toString() }
        assertTrue(rows.toString(), "Chat mit dem Service" in rows && "WhatsApp-Service" !in rows)
        // "Rechtliches" is a plain view row, so it needs tapRow, while the licence entry below is
        // clicked through RouteScreen.click.
        screen.tapRow("Rechtliches")
        assertEquals("legal", screen.route)
        assertTrue("Impressum" in screen.texts { "Impressum" in it })
        screen.click("Open-Source-Lizenzen")
        assertEquals("licenses", screen.route)
    }

    @Test
    fun aHelpRowOpensItsPageOutsideTheApp() {
        val screen = RouteScreen("C-9002", "service")
        screen.texts { "Service-Hotline" in it }
        screen.tapRow("Hilfe und FAQ")
        // The help row starts an Intent whose data is a web address, so it opens outside the app
        // rather than on a route.
        assertEquals("https://localhost/hilfe", shadowOf(screen.activity).nextStartedActivity.data.toString())
    }

    @Test
    fun theRatingEntryOpensTheStorePage() {
        val screen = RouteScreen("C-9002", "service")
        screen.texts { "Service-Hotline" in it }
        screen.tapRow("Feedback geben")
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 2, 2)
        // Position 2 of the dialog's list is the rating entry; its store Intent is read from the
        // application's shadow, not the activity's.
        shadowOf(Looper.getMainLooper()).idle()
        val store = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("market://details?id=de.talvovio.meincongstar", store.data.toString())
    }

    @Test
    fun aReportedProblemGoesToTheMailAppWithTheContract() {
        val screen = RouteScreen("C-9002", "service")
        screen.texts { "Service-Hotline" in it }
        // The contract the dashboard loads, whose number the mail carries.
        StandIn.await { Injector.get().get<SelectedContractRepository>().selectAndLoadContract("C-9002", 0) }
        screen.tapRow("Feedback geben")
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        shadowOf(Looper.getMainLooper()).idle()
        // Position 1 of the dialog's list leads to the "feedback" route.
        assertEquals("feedback", screen.route)
        screen.texts()
        // Finds the first EditText depth-first, or null when there is none; checkNotNull below
        // fails then.
        fun find(v: View): EditText? = v as? EditText
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        checkNotNull(find(screen.activity.window.decorView)).setText("Die App stürzt ab.")
        shadowOf(Looper.getMainLooper()).idle()
        // tapRow also reaches the send button, because rows collects every TextView, buttons
        // included.
        screen.tapRow("Senden")
        val mail = shadowOf(screen.activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("Problem mit der App", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        val text = mail.getStringExtra(Intent.EXTRA_TEXT).orEmpty()
        // The mail text must hold the typed message and "V-5550002", the number of the contract
        // loaded above.
        assertTrue(text, "Die App stürzt ab." in text && "Vertragsnummer: V-5550002" in text)
    }
}
