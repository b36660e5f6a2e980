package de.talvovio.meincongstar.features.lock

import de.talvovio.injection.Injector
import de.talvovio.meincongstar.features.resetpassword.ResetPasswordModel
import de.talvovio.meincongstar.shared.confirmationcode.ConfirmationCodeModel
import de.talvovio.meincongstar.shared.ui.validation.InputValidationError
import de.talvovio.meincongstar.testing.StandIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Confirmation codes and the password reset (jobs 5 and 6) through the app's models on the
 * backend stand-in: the stand-in issues a code for the number, checks it, and a valid code sets
 * the new password, which then logs in while the old one is refused.
 */
@RunWith(RobolectricTestRunner::class)
class ResetPasswordJobTest {

    companion object {
        const val MSISDN = "01512345678"

        @BeforeClass @JvmStatic fun start() { StandIn.start() }
        @AfterClass @JvmStatic fun stop() = StandIn.stop()
    }

    private val codes get() = Injector.get().get<ConfirmationCodeModel>()

    private fun refused(block: suspend () -> Unit): Throwable? =
        StandIn.await { runCatching { block() }.exceptionOrNull() }

    @Test
    fun confirmationCodeIsIssuedAndChecked() {
        StandIn.await { codes.requestConfirmationCode(MSISDN, "") }
        val code = StandIn.backend!!.data.issuedCode(StandIn.USER)!!
        // A code was sent, so the resend countdown runs.
        assertTrue(codes.getRemainingSecondsFor(MSISDN)!! in 1..60)

        assertTrue(refused { codes.validateConfirmationCode(MSISDN, if (code == "111111") "222222" else "111111") } is InputValidationError)
        assertTrue(refused { codes.validateConfirmationCode(MSISDN, "") } != null)
        assertEquals(null, refused { codes.validateConfirmationCode(MSISDN, code) })
    }

    @Test
    fun unknownNumberGetsNoCode() {
        val error = refused { codes.requestConfirmationCode("01700000000", "") }
        assertTrue(error is InputValidationError)
        assertEquals("1100", (error as InputValidationError).errorCode)
    }

    @Test
    fun resetInThreeStepsThenNewPasswordLogsIn() {
        val newPassword = "Regenbogen2025!"
        // Step 1: the user's number; step 2: the code from the SMS; step 3: the new password.
        StandIn.await { codes.requestConfirmationCode(MSISDN, "") }
        val code = StandIn.backend!!.data.issuedCode(StandIn.USER)!!
        StandIn.await { codes.validateConfirmationCode(MSISDN, code) }
        val response = StandIn.await { Injector.get().get<ResetPasswordModel>().setPassword(MSISDN, code, newPassword) }
        assertEquals(StandIn.USER, response.userName)

        assertTrue(StandIn.logIn(StandIn.USER, newPassword))
        assertFalse(StandIn.logIn(StandIn.USER, StandIn.PASSWORD))
        // The code is used up.
        assertTrue(refused { Injector.get().get<ResetPasswordModel>().setPassword(MSISDN, code, "Noch1Passwort!") } != null)
    }
}
