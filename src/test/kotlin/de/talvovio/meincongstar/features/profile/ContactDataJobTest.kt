package de.talvovio.meincongstar.features.profile

import android.os.Looper
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.oauth.AuthAction
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.features.changecontactdata.ChangeContactDataScreen
import de.talvovio.meincongstar.testing.StandIn
import org.junit.AfterClass
import android.view.View
import de.talvovio.meincongstar.core.models.customer.CustomerRepository
import android.os.Bundle
import obfuscated.ConfirmationCodeResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Contact data: after the confirmation code, the profile opens "change_contact_data"
 * (ContactDataInitializer); its form refuses an e-mail without a domain ending, and the stand-in keeps
 * a valid change. A class of its own: each class starts in its own JVM, as a device starts the app.
 */
@RunWith(RobolectricTestRunner::class)
class ContactDataJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() { StandIn.start() }
        @AfterClass @JvmStatic fun stop() = StandIn.stop()
    }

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
    fun theConfirmedProfileOpensTheContactDataChangeWhichRefusesABadMailAndTheStandInKeepsTheChange() {
        assertTrue(StandIn.logIn())
        Injector.get().get<SelectedContractRepository>().storage.selectedContractId.value = "C-9002"
        Injector.get().get<AuthRepository>().authActionFlow.value = AuthAction.LoginResult(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.navController.currentBackStack.lastOrNull()?.route?.takeIf { it.trimStart('/') == "dashboard" } }
        activity.navController.navigate("profile")
        val profile = waitFor { activity.navController.currentBackStack.lastOrNull()?.screen?.value as? ProfileScreen }!!
        // The OTP sheet hands back the code with the target the profile asked for.
        val target = Bundle().apply { putString("confirmation code target", "change_contact_data") }
        profile.otpViewModel.value.completed.value = ConfirmationCodeResult(target, "123456")
        val screen = waitFor { activity.navController.currentBackStack.lastOrNull()?.screen?.value as? ChangeContactDataScreen }!!
        // The form's layout, around the toolbar that stands in it.
        val form = screen.getToolbar().parent as View
        fun field(id: Int): android.widget.EditText = form.findViewById<android.widget.EditText>(id)!!
        val mail = field(R.id.change_contact_data_email_value)
        assertNotNull(waitFor { mail.text.toString().takeIf { it == "anna.berger@mail.example" } })
        assertEquals("Lindenstraße", field(R.id.change_contact_data_street_value).text.toString())
        waitFor { screen.getToolbar().menu.findItem(R.id.action_edit_contact_data_done) }
        val done = { screen.getToolbar().menu.performIdentifierAction(R.id.action_edit_contact_data_done, 0) }
        val customers = Injector.get().get<CustomerRepository>()

        // A mail address without a domain ending fails the form's rule; nothing is sent.
        mail.setText("anna@mail")
        assertTrue(done())
        assertNotNull(waitFor { mail.error })
        assertEquals("anna.berger@mail.example", StandIn.await { customers.fetchCustomer("no-cache") }.emailAddress)

        // A valid change: the new address matches the stand-in's address check, and all is kept.
        mail.setText("anna.b@post.example")
        field(R.id.change_contact_data_street_value).setText("Lindenweg")
        field(R.id.change_contact_data_house_num_value).setText("7")
        field(R.id.change_contact_data_land_line_area_code_value).setText("0221")
        field(R.id.change_contact_data_land_line_line_number_value).setText("445566")
        assertTrue(done())
        waitFor { activity.navController.currentBackStack.lastOrNull()?.route?.takeIf { !it.endsWith("change_contact_data") } }
        val customer = StandIn.await { customers.fetchCustomer("no-cache") }
        assertEquals("anna.b@post.example", customer.emailAddress)
        assertEquals("Lindenweg 7", "${customer.postalAddress.street} ${customer.postalAddress.houseNumber}")
        assertEquals("0221 445566", customer.landlinePhoneNumber?.let { "${it.areaCode} ${it.number}" })
    }
}
