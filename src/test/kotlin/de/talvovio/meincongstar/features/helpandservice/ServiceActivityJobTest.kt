/*
 * Covers the older Activity screens for help and service in one long test. Each step builds the
 * next activity from the Intent the previous one recorded: the drawer entry opens ServiceActivity,
 * its "Rechtliches" row opens LegalActivity and then LicencesActivity, and its "Feedback geben"
 * row opens a chooser dialog leading to FeedbackActivity. The feedback send must hand the typed
 * message and the selected contract's number to a mail app. tap clicks a row by its exact text.
 */
package de.talvovio.meincongstar.features.helpandservice

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.features.feedback.FeedbackActivity
import de.talvovio.meincongstar.features.helpandservice.service.ServiceActivity
import de.talvovio.meincongstar.testing.StandIn
import de.talvovio.meincongstar.testing.StandIn.texts
import de.talvovio.meincongstar.testing.StandIn.views
import de.talvovio.meincongstar.testing.StandIn.waitFor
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
import org.robolectric.shadows.ShadowDialog

/**
 * Help and service in the older Activity generation: the drawer's "Hilfe & Service" entry opens
 * ServiceActivity with its entries; "Rechtliches" opens LegalActivity, whose licences entry opens
 * LicencesActivity; "Feedback geben" / "Problem melden" opens FeedbackActivity, whose send button
 * hands the message with the contract number to the mail app.
 */
@RunWith(RobolectricTestRunner::class)
class ServiceActivityJobTest {
    /**
     * StandIn is shared by the class; Injector.clearAll afterwards drops the object graph.
     */
    companion object {
        @JvmStatic @BeforeClass fun startStandIn() { StandIn.start() }
        @JvmStatic @AfterClass fun stopStandIn() { StandIn.stop(); Injector.clearAll() }
    }

    @Test
    fun theDrawerEntryOpensServiceWhoseEntriesOpenLegalLicencesAndFeedback() {
        assertTrue(StandIn.logIn())
        // The contract must be loaded before the feedback mail is built, since its number is
        // expected in the mail text.
        StandIn.await { Injector.get().get<SelectedContractRepository>().selectAndLoadContract("C-9001", 0) }
        val app = RuntimeEnvironment.getApplication()
        val next = StandIn.openFromDrawer(R.id.drawer_item_service)
        assertEquals(ServiceActivity::class.java.name, next.component?.className)

        val service = Robolectric.buildActivity(ServiceActivity::class.java, next).setup().get()
        // The remote config switches the chat on and the WhatsApp service off.
        val rows = waitFor { texts(service.window.decorView).takeIf { "Rechtliches" in it && "Feedback geben" in it } }
        // The wait ends only once both rows are shown, so the row checks run on a filled list; the
        // assert message is every shown text.
        assertTrue(rows.toString(), "Hilfe und FAQ" in rows && "Chat mit dem Service" in rows && "WhatsApp-Service" !in rows)

        tap(service, "Rechtliches")
        val legalIntent = waitFor { shadowOf(service).nextStartedActivity }
        assertEquals(LegalActivity::class.java.name, legalIntent.component?.className)
        val legal = Robolectric.buildActivity(LegalActivity::class.java, legalIntent).setup().get()
        // Waits for "Impressum", so the legal list is filled before the licences row is searched.
        waitFor { texts(legal.window.decorView).takeIf { "Impressum" in it } }
        tap(legal, app.getString(R.string.legal_licences))
        val licences = waitFor { shadowOf(legal).nextStartedActivity }
        assertEquals(LicencesActivity::class.java.name, licences.component?.className)

        // This row opens an AlertDialog; the item click at position 1 on its list leads to
        // FeedbackActivity, and the subject checked below marks it as the problem report.
        tap(service, "Feedback geben")
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        val feedbackIntent = waitFor { shadowOf(service).nextStartedActivity }
        assertEquals(FeedbackActivity::class.java.name, feedbackIntent.component?.className)
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java, feedbackIntent).setup().get()
        // The message goes into the first EditText found in the view tree.
        views(feedback.window.decorView).filterIsInstance<EditText>().first().setText("Die App stürzt ab.")
        tap(feedback, app.getString(R.string.feedback_send))
        // The send button starts a SENDTO Intent, recorded on the activity's shadow.
        val mail = waitFor { shadowOf(feedback).nextStartedActivity }
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("Problem mit der App", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        val text = mail.getStringExtra(Intent.EXTRA_TEXT).orEmpty()
        // Contract "C-9001" was selected above; its number "V-5550001" must appear in the mail
        // text next to the message.
        assertTrue(text, "Die App stürzt ab." in text && "Vertragsnummer: V-5550001" in text)
    }

    /**
     * Waits for a TextView whose text equals text exactly; if its performClick returns false, the
     * parent item view is clicked instead, and the looper is drained afterwards.
     */
    private fun tap(activity: android.app.Activity, text: String) {
        val row = waitFor { views(activity.window.decorView).firstOrNull { it is TextView && it.text.toString() == text } }
        // A row's click listener sits on the text itself or on the item view around it.
        if (!row.performClick()) (row.parent as View).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
