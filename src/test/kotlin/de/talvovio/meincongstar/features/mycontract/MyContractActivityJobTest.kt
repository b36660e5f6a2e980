/*
 * Runs one Robolectric test against StandIn, which is started once for the class. The test logs in
 * as a named user and loads contract C-7R01. It then builds MyDataActivity and MyContractActivity
 * in turn, handing each one the Intent the previous screen started. Because results arrive later,
 * every check polls through waitFor.
 */
package de.talvovio.meincongstar.features.mycontract

import android.view.View
import android.widget.TextView
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.features.mydata.MyDataActivity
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
 * The older contract screen: the drawer's "Meine Daten" opens MyDataActivity, whose
 * "Mein Vertrag" entry opens MyContractActivity; it shows the selected contract from the stand-in,
 * and its termination and prolongation buttons open the contract's pages with a web token.
 */
@RunWith(RobolectricTestRunner::class)
class MyContractActivityJobTest {
    /**
     * After StandIn stops, Injector.clearAll drops the app-wide objects tied to it, so the next
     * test class builds its own.
     */
    companion object {
        @JvmStatic @BeforeClass fun startStandIn() { StandIn.start() }
        @JvmStatic @AfterClass fun stopStandIn() { StandIn.stop(); Injector.clearAll() }
    }

    @Test
    fun myDataOpensMyContractWhichShowsTheContractAndOpensItsTerminationAndProlongationPages() {
        // logIn reports success as a Boolean, so a refused login fails here, before any screen is
        // built.
        assertTrue(StandIn.logIn("vera.roth", "Vertrag#7R"))
        // await blocks until the contract is selected and loaded, so both screens find it in place
        // when they are built.
        StandIn.await { Injector.get().get<SelectedContractRepository>().selectAndLoadContract("C-7R01", 0) }
        val app = RuntimeEnvironment.getApplication()
        // setup() takes the activity through create, start and resume.
        val myData = Robolectric.buildActivity(MyDataActivity::class.java, StandIn.openFromDrawer(R.id.drawer_item_my_data)).setup().get()
        val title = app.getString(R.string.my_data_my_contract_headline)
        // The row is found by its localized headline text rather than by an id, and the click goes
        // to the title's parent, the row itself.
        val entry = waitFor { views(myData.window.decorView).firstOrNull { it is TextView && it.text.toString() == title } }
        (entry.parent as View).performClick()
        // nextStartedActivity stays null until the click has started something, so waitFor
        // retries.
        val next = waitFor { shadowOf(myData).nextStartedActivity }
        assertEquals(MyContractActivity::class.java.name, next.component?.className)

        val myContract = Robolectric.buildActivity(MyContractActivity::class.java, next).setup().get()
        // The contract number shows up only once its data has loaded, so the other values are
        // checked after it.
        val shown = waitFor { texts(myContract.window.decorView).takeIf { "V-4713701" in it } }
        assertTrue(shown.toString(), shown.containsAll(listOf("Allnet Flat M", "01764713701", "2026-04-30")))

        myContract.findViewById<View>(R.id.my_contract_termination_button)!!.performClick()
        val termination = waitFor { shadowOf(myContract).nextStartedActivity }
        // Only the prefix is compared, because the web token's value is not fixed.
        assertTrue(termination.dataString, termination.dataString!!.startsWith("https://kuendigung.example.com/V-4713701?webtoken="))

        myContract.findViewById<View>(R.id.my_contract_prolongation_button)!!.performClick()
        // Robolectric removes each started Intent from its queue as it is read, so this is the
        // prolongation Intent and not the termination one again.
        val prolongation = waitFor { shadowOf(myContract).nextStartedActivity }
        assertTrue(prolongation.dataString, prolongation.dataString!!.startsWith("https://verlaengerung.example.com/V-4713701?webtoken="))
    }
}
