/*
 * Drives LoginActivity under Robolectric against StandIn: each test opens the activity from its
 * explicit Intent, fills the username and password fields, clicks the data-bound login button and
 * then polls until the expected activity start, status or dialog appears. Each submit also
 * replaces the shown lambda, so the waits that follow give StandIn a text of the view model's
 * current input, enablement, status and next action along with the button's state. StandIn is
 * started once for the class, and the Injector is cleared only after both tests, so both tests
 * share its objects.
 */
package de.talvovio.meincongstar.features.login

import android.content.DialogInterface
import android.content.Intent
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.databinding.ActivityLoginBinding
import de.talvovio.meincongstar.features.main.DashboardActivity
import de.talvovio.meincongstar.features.resetpassword.ResetPasswordFirstStepActivity
import de.talvovio.meincongstar.testing.StandIn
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
 * The older password login (LoginActivity, opened by its explicit Intent: its
 * first-commit caller, the win-back deep link, is not built): the stand-in checks the password,
 * a single contract is selected and DashboardActivity follows; a wrong password is refused, and a
 * second one offers the password reset, whose first step opens.
 */
@RunWith(RobolectricTestRunner::class)
class LoginActivityJobTest {
    /**
     * Class-level set-up and tear-down, run once around both tests rather than around each one.
     */
    companion object {
        @JvmStatic @BeforeClass fun startStandIn() { StandIn.start() }
        @JvmStatic @AfterClass fun stopStandIn() { StandIn.stop(); Injector.clearAll() }
    }

    /**
     * setup() takes the activity through create, start and resume, so its content view, binding
     * and view model exist before submit touches them.
     */
    private fun openLogin(): LoginActivity {
        val app = RuntimeEnvironment.getApplication()
        return Robolectric.buildActivity(LoginActivity::class.java, Intent(app, LoginActivity::class.java)).setup().get()
    }

    private fun submit(login: LoginActivity, username: String, password: String) {
        login.findViewById<EditText>(R.id.login_username_text)!!.setText(username)
        login.findViewById<EditText>(R.id.login_password_text)!!.setText(password)
        // The first child of the content frame is the root view that data binding inflated, and
        // DataBindingUtil.getBinding fails the `!!` if no binding is attached to it.
        val root = login.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        val binding = DataBindingUtil.getBinding<ActivityLoginBinding>(root)!!
        // Example after the first wrong attempt: "user=jonas.keller pw=falsch enabled=… button=…
        // status=… next=…", read fresh each time the lambda runs.
        shown = { login.viewModel.let { vm -> "user=${vm.username.value} pw=${vm.password.value} enabled=${vm.loginEnabled.value} button=${binding.loginButton.isEnabled} status=${vm.status.value} next=${vm.nextViewAction.value}" } }
        // The click is not followed by idling here; the waitFor calls after each submit drive the
        // rest of the work.
        binding.loginButton.performClick()
    }

    @Test
    fun theRightPasswordLogsInAndOpensTheDashboard() {
        val login = openLogin()
        submit(login, "jonas.keller", "Berg#2024")
        // Polls until Robolectric records a started activity, which covers the asynchronous login
        // against StandIn.
        val next = waitFor { shadowOf(login).nextStartedActivity }
        assertEquals(DashboardActivity::class.java.name, next.component?.className)
        assertTrue(login.isFinishing)
        // The dashboard is expected only once the injected SelectedContractRepository reports a
        // selected contract.
        assertTrue(Injector.get().get<SelectedContractRepository>().hasContractSelected())
    }

    @Test
    fun aWrongPasswordIsRefusedAndASecondOneOffersTheReset() {
        val login = openLogin()
        // The expected status is read from the app's resources, so the check follows the app's own
        // wording.
        val refused = RuntimeEnvironment.getApplication().getString(R.string.login_error_wrong_credentials)
        submit(login, "jonas.keller", "falsch")
        // Only a status equal to the wrong-credentials text ends the wait; a null or any other
        // status keeps polling.
        waitFor { login.viewModel.status.value?.takeIf { it == refused } }
        // Passes when no dialog exists or one exists but is hidden, because the check is `!=
        // true`.
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing != true)

        submit(login, "jonas.keller", "auch falsch")
        // The second refusal is expected to show an AlertDialog; a dialog of another type or a
        // hidden one keeps the wait going.
        val hint = waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        hint.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val next = waitFor { shadowOf(login).nextStartedActivity }
        assertEquals(ResetPasswordFirstStepActivity::class.java.name, next.component?.className)
    }

    /**
     * Empty until the first submit replaces it.
     */
    private var shown: () -> String = { "" }

    /**
     * Turns a nullable probe into a non-null result by leaving the polling to StandIn.waitFor,
     * which also receives shown.
     */
    private fun <T> waitFor(probe: () -> T?): T = StandIn.waitFor(shown, probe)
}
