/*
 * Opens each older activity on its own through Robolectric with an explicit Intent and waits for
 * its views to show the data loaded through StandIn. It then works the menu the way a user would
 * and checks the outcome both on screen and by reading the data back through the app's
 * repositories. waitFor turns the main looper in 20 ms steps so that posted work and the loads can
 * finish. StandIn runs once for the class, so a change made by one test stays in place for the
 * tests that run after it.
 */
package de.talvovio.meincongstar.features.profile

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.customer.CustomerRepository
import de.talvovio.meincongstar.features.changecontactdata.ChangeContactDataActivity
import de.talvovio.meincongstar.features.customerdata.CustomerDataActivity
import de.talvovio.meincongstar.features.legipin.LegiPinActivity
import de.talvovio.meincongstar.features.legipin.LegiPinRepository
import de.talvovio.meincongstar.testing.StandIn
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
 * My data through the older "meine Daten" activities, opened by the Intent their caller
 * (MyDataActivity, on the navigation drawer) makes, against the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class MyDataActivitiesJobTest {
    companion object {
        @JvmStatic @BeforeClass fun startStandIn() { StandIn.start() }
        @JvmStatic @AfterClass fun stopStandIn() { StandIn.stop(); Injector.clearAll() }
    }

    /**
     * setup() takes the activity through create, start and resume, so its views and menu exist
     * when this returns.
     */
    private fun <T : Activity> open(type: Class<T>): T =
        Robolectric.buildActivity(type, Intent(RuntimeEnvironment.getApplication(), type)).setup().get()

    @Test
    fun legiPinActivityShowsAndChangesThePin() {
        assertTrue(StandIn.logIn())
        val activity = open(LegiPinActivity::class.java)
        val value = activity.findViewById<TextView>(R.id.legi_pin_value)!!
        // The return value is not used: the wait only holds the test until the PIN "4821" has
        // arrived.
        waitFor { value.text.toString().takeIf { it == "4821" } }
        // The customer's data is not locked, so the edit action shows its enabled icon.
        waitFor { activity.viewModel.contactDataLocked.value?.takeIf { !it } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val edit = activity.binding.legiPinToolbar.menu.findItem(R.id.action_edit_legi_pin)!!
        // createdFromResId shows which drawable resource the menu icon was built from.
        assertEquals(R.drawable.ic_mode_edit_enabled, shadowOf(edit.icon!!).createdFromResId)

        shadowOf(activity).clickMenuItem(R.id.action_edit_legi_pin)
        val field = activity.findViewById<EditText>(R.id.legi_pin_new_pin)!!
        waitFor { field.takeIf { it.visibility == View.VISIBLE } }
        field.setText("5930")
        shadowOf(activity).clickMenuItem(R.id.action_save_legi_pin)

        waitFor { value.text.toString().takeIf { it == "5930" } }
        // getLegiPin can return null, so !! turns a missing PIN into an exception.
        assertEquals("5930", StandIn.await { Injector.get().get<LegiPinRepository>().getLegiPin() }!!.legiPin)
    }

    @Test
    fun changeContactDataActivityKeepsTheChangedMailOnTheStandIn() {
        assertTrue(StandIn.logIn())
        val activity = open(ChangeContactDataActivity::class.java)
        val mail = activity.findViewById<EditText>(R.id.change_contact_data_email_value)!!
        waitFor { mail.text.toString().takeIf { it == "anna.berger@mail.example" } }

        mail.setText("anna.b@post.example")
        // Holds the test until the form has reacted to the changed mail before the address fields
        // are filled in.
        waitFor { activity.binding.changeContactDataEmailRepetitionTitle.takeIf { it.visibility == View.VISIBLE } }
        activity.findViewById<EditText>(R.id.change_contact_data_street_value)!!.setText("Lindenweg")
        activity.findViewById<EditText>(R.id.change_contact_data_house_num_value)!!.setText("7")
        shadowOf(activity).clickMenuItem(R.id.action_edit_contact_data_done)

        waitFor { activity.takeIf { it.isFinishing } }
        // Finishing with RESULT_OK is how the activity reports that the change was saved.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val customer = StandIn.await { Injector.get().get<CustomerRepository>().fetchCustomer("no-cache") }
        assertEquals("anna.b@post.example", customer.emailAddress)
        assertEquals("Lindenweg 7", "${customer.postalAddress.street} ${customer.postalAddress.houseNumber}")
    }

    @Test
    fun customerDataActivityShowsTheCustomerAndItsEditActionOpensTheContactDataChange() {
        assertTrue(StandIn.logIn())
        // Reads the expected mail from the backend rather than using a fixed address, because the
        // contact-data test in this class may already have changed it, and JUnit does not fix the
        // order of the tests.
        val mail = StandIn.await { Injector.get().get<CustomerRepository>().fetchCustomer("no-cache") }.emailAddress
        val activity = open(CustomerDataActivity::class.java)
        val shown = activity.findViewById<TextView>(R.id.tv_my_data_customer_email_value)!!
        waitFor { shown.text.toString().takeIf { it == mail } }
        waitFor { activity.viewModel.customerContainerLocked.value?.takeIf { !it } }

        shadowOf(activity).clickMenuItem(R.id.action_edit_contact_data)
        // Only the Intent that was started is checked: Robolectric records it, but does not start
        // the activity.
        assertEquals(ChangeContactDataActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    /**
     * Returns the first non-null result of probe. After 60 s it probes one last time, and
     * checkNotNull throws IllegalStateException if that is still null, so a wait that never ends
     * fails the test at that point.
     */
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
