package de.talvovio.meincongstar.features.confirmationcode

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.customer.CustomerRepository
import de.talvovio.meincongstar.testing.RouteScreen
import de.talvovio.meincongstar.testing.StandIn
import obfuscated.ConfirmationCodeSharedViewModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer

/**
 * Confirmation codes from the program's start: on MainActivity the route
 * request_confirmation_code shows the selected contract's msisdn and has the stand-in send a code
 * to it, then validate_confirmation_code checks what is typed: a wrong code is refused under the
 * field, the issued one is handed back to the caller under its shared view model key.
 */
@RunWith(RobolectricTestRunner::class)
class ConfirmationCodeJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() { StandIn.start() }
        @AfterClass @JvmStatic fun stop() = StandIn.stop()
    }

    @Test
    fun theIssuedCodeIsAcceptedAndAWrongOneRefused() {
        val screen = RouteScreen("C-9002", null)
        screen.texts { screen.route == "dashboard" }
        // The contract details and the customer, as the contract selection and the profile load them.
        StandIn.await { Injector.get().get<SelectedContractRepository>().selectAndLoadContract("C-9002", 0) }
        StandIn.await { Injector.get().get<CustomerRepository>().fetchCustomer("no-cache") }
        // The code field's cursor blinks for ever: frames come only as the test moves the clock on.
        ShadowChoreographer.setPaused(true)
        screen.activity.navController.navigate("request_confirmation_code", Bundle().apply {
            putString("confirmation code title", "Kundendaten ändern")
            putString("confirmation code shared view model key", "contact data")
        })
        val number = "0151 — 7654321"
        assertTrue(number in screen.texts { number in it.joinToString() }.joinToString())
        assertEquals(null, StandIn.backend!!.data.issuedCode(StandIn.USER))

        screen.click("otp request button")
        val code = StandIn.waitFor { StandIn.backend!!.data.issuedCode(StandIn.USER) }
        screen.texts { screen.route == "validate_confirmation_code" }
        assertEquals("validate_confirmation_code", screen.route)

        screen.setText("confirmation code input field", if (code == "123456") "654321" else "123456")
        screen.click("confirmation code continue button")
        val refused = RuntimeEnvironment.getApplication().getString(R.string.validate_confirmation_code_invalid)
        assertTrue(refused in screen.texts { refused in it })

        screen.setText("confirmation code input field", code)
        screen.click("confirmation code continue button")
        val result = ViewModelProvider(screen.activity)["contact data", ConfirmationCodeSharedViewModel::class.java].completed
        assertEquals(code, StandIn.waitFor { result.value }.code)
    }
}
