/*
 * Drives the contact-data change end to end under Robolectric against StandIn: log in, open
 * MainActivity, reach the profile, complete its confirmation-code step to open
 * ChangeContactDataScreen, type an address and press done. Navigation and async loading are
 * followed only through the nav controller's back stack and the private waitFor poll, which
 * advances the main looper between probes. Once SelectAddressScreen is on top, its sheet is laid
 * out by hand so the proposal list has rows. One row is clicked, and the saved address is read
 * back from StandIn through CustomerRepository.
 */
package de.talvovio.meincongstar.features.profile

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.customer.CustomerRepository
import de.talvovio.meincongstar.core.models.oauth.AuthAction
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.features.addresscheck.SelectAddressScreen
import de.talvovio.meincongstar.features.changecontactdata.ChangeContactDataScreen
import de.talvovio.meincongstar.testing.StandIn
import obfuscated.ConfirmationCodeResult
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Contact data: an address the stand-in's check can't match exactly opens "select_address"
 * over the form, with the typed address and the stand-in's proposals; the chosen proposal is saved.
 */
@RunWith(RobolectricTestRunner::class)
class SelectAddressJobTest {

    /**
     * StandIn runs once for the whole class: started before the first test, stopped after the
     * last.
     */
    companion object {
        @BeforeClass @JvmStatic fun start() { StandIn.start() }
        @AfterClass @JvmStatic fun stop() = StandIn.stop()
    }

    /**
     * Polls probe for up to 60 seconds of wall-clock time, each round advancing the paused main
     * looper by 20 ms so posted work runs; returns the first non-null value, or null at the
     * deadline, which the !! callers turn into a NullPointerException while callers that drop the
     * result go on.
     */
    private fun <T> waitFor(probe: () -> T?): T? {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            probe()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun anUnmatchedAddressOffersTheProposalsAndTheChosenOneIsKept() {
        assertTrue(StandIn.logIn())
        // The contract id is set before MainActivity is built, so the app starts with it selected.
        Injector.get().get<SelectedContractRepository>().storage.selectedContractId.value = "C-9002"
        Injector.get().get<AuthRepository>().authActionFlow.value = AuthAction.LoginResult(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Routes may carry a leading slash, so they are trimmed before comparing; navigating to
        // profile waits until the dashboard is on top.
        waitFor { activity.navController.currentBackStack.lastOrNull()?.route?.takeIf { it.trimStart('/') == "dashboard" } }
        activity.navController.navigate("profile")
        val profile = waitFor { activity.navController.currentBackStack.lastOrNull()?.screen?.value as? ProfileScreen }!!
        // Completes the profile's confirmation-code step by hand: the bundle's target names the
        // form, so the ProfileScreen itself moves on to ChangeContactDataScreen.
        val target = Bundle().apply { putString("confirmation code target", "change_contact_data") }
        profile.otpViewModel.value.completed.value = ConfirmationCodeResult(target, "123456")
        val form = waitFor { activity.navController.currentBackStack.lastOrNull()?.screen?.value as? ChangeContactDataScreen }!!
        // The toolbar's parent serves as the form's root view for the field lookups below.
        val root = form.getToolbar().parent as View
        val street = root.findViewById<EditText>(R.id.change_contact_data_street_value)!!
        // The fields are typed into only after the customer's current street has filled them.
        waitFor { street.text.toString().takeIf { it == "Lindenstraße" } }
        // The done item must exist before performIdentifierAction can find it.
        waitFor { form.getToolbar().menu.findItem(R.id.action_edit_contact_data_done) }

        // Lindenweg 8 is not known; the stand-in proposes Lindenweg 7 and 9 (same street), then Domstraße 1 (same zip).
        street.setText("Lindenweg")
        root.findViewById<EditText>(R.id.change_contact_data_house_num_value)!!.setText("8")
        // performIdentifierAction returns true only when the menu had the item and handled it.
        assertTrue(form.getToolbar().menu.performIdentifierAction(R.id.action_edit_contact_data_done, 0))
        val select = waitFor { activity.navController.currentBackStack.lastOrNull()?.screen?.value as? SelectAddressScreen }!!
        // Measuring and laying out the sheet at 1080x1920 by hand makes the RecyclerView create
        // its rows; without layout childCount would be 0.
        val sheet = select.dataBinding.root.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        fun TextView.shown() = text.toString()
        val original = sheet.findViewById<View>(R.id.addresscheck_original_user_input)!!
        // The typed input is shown as street and house number joined by a space: Lindenweg plus 8
        // gives Lindenweg 8.
        assertEquals("Lindenweg 8", original.findViewById<TextView>(R.id.matching_address_street)!!.shown())
        val proposals = sheet.findViewById<RecyclerView>(R.id.addresscheck_list_view)!!
        // Only laid-out rows are children, so all three proposals must fit in the 1920-pixel
        // sheet, in the order StandIn proposes them.
        assertEquals(listOf("Lindenweg 7", "Lindenweg 9", "Domstraße 1"),
            (0 until proposals.childCount).map { proposals.getChildAt(it).findViewById<TextView>(R.id.matching_address_street)!!.shown() })

        // Child 1 is the second proposal, Lindenweg 9.
        proposals.getChildAt(1).performClick()
        waitFor { activity.navController.currentBackStack.lastOrNull()?.route?.takeIf { it.trimStart('/') == "profile" } }
        // The customer is fetched again from StandIn after the save; its street and house number
        // must be the chosen proposal.
        val customer = StandIn.await { Injector.get().get<CustomerRepository>().fetchCustomer("no-cache") }
        assertEquals("Lindenweg 9", "${customer.postalAddress.street} ${customer.postalAddress.houseNumber}")
    }
}
