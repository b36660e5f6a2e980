package de.talvovio.meincongstar.features.lock

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.features.main.DashboardActivity
import de.talvovio.meincongstar.features.resetpassword.ResetPasswordFirstStepActivity
import de.talvovio.meincongstar.features.resetpassword.ResetPasswordSecondStepActivity
import de.talvovio.meincongstar.features.resetpassword.ResetPasswordThirdStepActivity
import java.time.Duration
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Confirmation codes and the password reset on the backend stand-in: the stand-in
 * issues a code for the number and checks it; the reset's three screens take the number, the code
 * and the new password, which then logs in while the old one is refused.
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
    fun resetScreensSetTheNewPasswordWhichThenLogsIn() {
        val newPassword = "Regenbogen2025!"
        // Step 1, opened by the Intent the login screen's "forgot password" and the RESET_PASSWORD
        // deep link send: the user's number.
        val step1 = Robolectric.buildActivity(ResetPasswordFirstStepActivity::class.java).setup().get()
        step1.binding.emailInput.setText(MSISDN)
        step1.binding.submitButton.performClick()
        val toStep2 = waitFor { shadowOf(step1).nextStartedActivity }!!
        assertEquals(MSISDN, toStep2.getStringExtra("RESET_PASSWORD_EXTRA_MSISDN"))

        // Step 2: the code the stand-in sent by SMS.
        val code = StandIn.backend!!.data.issuedCode(StandIn.USER)!!
        val step2 = Robolectric.buildActivity(ResetPasswordSecondStepActivity::class.java, toStep2).setup().get()
        step2.binding.codeInput.setText(code)
        step2.binding.submitButton.performClick()
        val toStep3 = waitFor { shadowOf(step2).nextStartedActivity }!!

        // Step 3: a password breaking the rules can't be sent; the new one is set.
        val step3 = Robolectric.buildActivity(ResetPasswordThirdStepActivity::class.java, toStep3).setup().get()
        step3.binding.passwordInput.setText("kurz")
        assertFalse(step3.binding.submitButton.isEnabled)
        step3.binding.passwordInput.setText(newPassword)
        step3.binding.submitButton.performClick()
        val success = waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }!!
        // Its confirmation logs in with the number and the new password and opens the app.
        val session = Injector.get().get<SystemDataStore>().loginAccessToken
        assertEquals(null, session.value)
        success.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The dashboard, on a back stack of the older login.
        val opened = waitFor { shadowOf(step3).nextStartedActivity }!!
        assertEquals(DashboardActivity::class.java.name, opened.component?.className)
        assertTrue(session.value != null)

        assertTrue(StandIn.logIn(StandIn.USER, newPassword))
        assertFalse(StandIn.logIn(StandIn.USER, StandIn.PASSWORD))
    }
}
