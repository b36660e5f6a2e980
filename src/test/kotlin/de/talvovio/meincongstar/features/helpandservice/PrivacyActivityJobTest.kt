/*
 * Walks the older Activity screens by hand, building each activity from the Intent the previous
 * one started, because Robolectric only records those starts. After logging in and loading a
 * contract, the path runs drawer → ServiceActivity → LegalActivity → PrivacyActivity, where the
 * consent switch is checked against SystemDataStore, flipped, and read again from a fresh
 * PrivacyActivity built on the same Intent. tap finds a TextView by exact text and clicks it or
 * its parent.
 */
package de.talvovio.meincongstar.features.helpandservice

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.features.helpandservice.privacy.PrivacyActivity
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

/**
 * The older privacy activity: drawer "Hilfe & Service" → "Rechtliches" → "Datenschutz"
 * opens PrivacyActivity with the policy from the backend and the tracking consent switch; a switched
 * consent is kept in the store and shown again on the next visit.
 */
@RunWith(RobolectricTestRunner::class)
class PrivacyActivityJobTest {
    /**
     * StandIn is shared by the whole class; after stopping it, Injector.clearAll drops the object
     * graph so the next test class starts with fresh instances.
     */
    companion object {
        @JvmStatic @BeforeClass fun startStandIn() { StandIn.start() }
        @JvmStatic @AfterClass fun stopStandIn() { StandIn.stop(); Injector.clearAll() }
    }

    @Test
    fun legalsPrivacyEntryShowsThePolicyAndKeepsTheTrackingConsent() {
        assertTrue(StandIn.logIn())
        // Blocks until contract "C-9001" is selected and loaded, so the screens below have a
        // contract behind them.
        StandIn.await { Injector.get().get<SelectedContractRepository>().selectAndLoadContract("C-9001", 0) }
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildActivity(ServiceActivity::class.java, StandIn.openFromDrawer(R.id.drawer_item_service)).setup().get()
        tap(service, "Rechtliches")
        // waitFor polls until ServiceActivity has started something, and that Intent builds
        // LegalActivity.
        val legal = Robolectric.buildActivity(LegalActivity::class.java, waitFor { shadowOf(service).nextStartedActivity }).setup().get()
        tap(legal, app.getString(R.string.legal_privacy))
        val privacyIntent = waitFor { shadowOf(legal).nextStartedActivity }
        assertEquals(PrivacyActivity::class.java.name, privacyIntent.component?.className)

        val privacy = Robolectric.buildActivity(PrivacyActivity::class.java, privacyIntent).setup().get()
        // Waits until the policy text from the backend is shown, so the switch is inspected on a
        // loaded page.
        waitFor { texts(privacy.window.decorView).firstOrNull { "Wir verarbeiten Ihre Daten" in it } }
        val store = Injector.get().get<SystemDataStore>()
        // single() fails unless the page holds exactly one switch.
        val switch = views(privacy.window.decorView).filterIsInstance<SwitchCompat>().single()
        assertEquals(app.getString(R.string.privacy_switch_text), switch.text.toString())
        val before = switch.isChecked
        // The switch starts in the stored state; a null stored value must show unchecked.
        assertEquals(store.privacyTrackingEnabled.value == true, before)
        // Opened from the legal list, not for a result: no finish button.
        val finish = views(privacy.window.decorView).first { it is Button && it !is SwitchCompat }
        // The finish view is picked as the first Button that is not the switch, because
        // SwitchCompat is itself a Button subclass and would otherwise match.
        assertEquals(View.GONE, finish.visibility)

        // Clicking toggles the switch; draining the looper lets the activity write the new value
        // to the store before it is checked.
        switch.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(!before, store.privacyTrackingEnabled.value)

        // A second PrivacyActivity built from the same Intent must read the changed value back
        // from the store.
        val again = Robolectric.buildActivity(PrivacyActivity::class.java, privacyIntent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(!before, views(again.window.decorView).filterIsInstance<SwitchCompat>().single().isChecked)
    }

    /**
     * Waits for a TextView whose text equals text exactly; if its performClick returns false,
     * there is no listener on it and the parent item view is clicked instead. The looper is
     * drained so the started activity is recorded.
     */
    private fun tap(activity: android.app.Activity, text: String) {
        val row = waitFor { views(activity.window.decorView).firstOrNull { it is TextView && it.text.toString() == text } }
        // A row's click listener sits on the text itself or on the item view around it.
        if (!row.performClick()) (row.parent as View).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
