/*
 * Runs one Robolectric test. It logs in with StandIn's default user and loads contract C-9001,
 * then checks that the drawer entry targets MyDataActivity and builds that activity from the
 * entry's Intent. Once the contract and the entries are shown, it follows the PIN/PUK row's click
 * to the activity that click starts.
 */
package de.talvovio.meincongstar.features.mydata

import android.view.View
import android.widget.TextView
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.features.pinpuks.PinPuksActivity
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
 * The drawer's "Meine Daten" entry opens MyDataActivity, which shows the selected contract
 * in the drawer header and its entries; the PIN/PUK entry opens PinPuksActivity.
 */
@RunWith(RobolectricTestRunner::class)
class MyDataActivityJobTest {
    companion object {
        @JvmStatic @BeforeClass fun startStandIn() { StandIn.start() }
        @JvmStatic @AfterClass fun stopStandIn() { StandIn.stop(); Injector.clearAll() }
    }

    @Test
    fun theDrawerEntryOpensMyDataAndItsPinPukEntryOpensThatScreen() {
        assertTrue(StandIn.logIn())
        StandIn.await { Injector.get().get<SelectedContractRepository>().selectAndLoadContract("C-9001", 0) }
        val app = RuntimeEnvironment.getApplication()
        // The target class is checked before the activity is built, so a wrong drawer route fails
        // here rather than later.
        val next = StandIn.openFromDrawer(R.id.drawer_item_my_data)
        assertEquals(MyDataActivity::class.java.name, next.component?.className)

        val myData = Robolectric.buildActivity(MyDataActivity::class.java, next).setup().get()
        val pinPukTitle = app.getString(R.string.my_data_sim_credentials_headline)
        // Waiting for the plan, the number and the entry's title together keeps the test from
        // reading the screen while only part of it is shown.
        val shown = waitFor {
            texts(myData.window.decorView).takeIf { "Allnet Flat M" in it && "0151 2345678" in it && pinPukTitle in it }
        }
        // The failure message lists every text that was captured.
        assertTrue(shown.toString(), app.getString(R.string.my_data_customer_data_headline) in shown)

        // first() is safe here because the wait above already saw this title; the click goes to
        // the title's parent row.
        val entry = views(myData.window.decorView).first { it is TextView && it.text.toString() == pinPukTitle }
        (entry.parent as View).performClick()
        // waitFor polls until the click has started an activity.
        val pinPuks = waitFor { shadowOf(myData).nextStartedActivity }
        assertEquals(PinPuksActivity::class.java.name, pinPuks.component?.className)
    }
}
