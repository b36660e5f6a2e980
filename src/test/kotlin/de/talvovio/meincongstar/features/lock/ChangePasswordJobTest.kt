/*
 * Tests the password change in two ways, each after a fresh login and stored user name from
 * @Before. One test drives ChangePasswordScreen inside MainActivity, polls the StandIn backend's
 * account record until it holds the new password, logs in with it, and then writes the seed
 * password back. The other calls ChangePasswordModel directly and checks how each refusal maps.
 * The write-back lets either test run first, since every @Before logs in with StandIn.PASSWORD.
 */
package de.talvovio.meincongstar.features.lock

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.oauth.AuthAction
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.features.changepassword.ChangePasswordScreen
import de.talvovio.meincongstar.core.models.oauth.AuthModel
import de.talvovio.meincongstar.core.network.mars.changepassword.ChangePasswordError
import de.talvovio.meincongstar.core.network.mars.changepassword.ChangePasswordException
import de.talvovio.meincongstar.features.changepassword.ChangePasswordModel
import de.talvovio.meincongstar.testing.StandIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import org.robolectric.RobolectricTestRunner

/**
 * Change password for the logged-in user: on the "change_password" route that
 * ProfileChangePasswordInitializer registers, the old and new password typed into ChangePasswordScreen
 * are sent; the stand-in keeps the new one, which then logs in. Its refusals come back as the app's
 * ChangePasswordErrors (through ChangePasswordModel).
 */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() { StandIn.start() }
        @AfterClass @JvmStatic fun stop() = StandIn.stop()
    }

    /**
     * A getter, so each use looks the model up in the current injector again.
     */
    private val model get() = Injector.get().get<ChangePasswordModel>()

    @Before
    fun logIn() {
        assertTrue(StandIn.logIn())
        // The web login does not learn the user name; the classic login and the reset store it so.
        Injector.get().get<AuthModel>().storeUserName(StandIn.USER)
    }

    /**
     * Gives null when the change succeeds and the ChangePasswordError when it is refused; any
     * other exception becomes an AssertionError, so an unexpected failure cannot pass as success.
     */
    private fun errorOf(old: String, new: String): ChangePasswordError? = StandIn.await {
        runCatching { model.changePassword("test-correlation", old, new) }.exceptionOrNull()
            ?.let { (it as? ChangePasswordException)?.error ?: throw AssertionError("not a refusal the app knows", it) }
    }

    /**
     * Polls for up to 60 s: each round advances the main looper 20 ms so posted work runs, then
     * sleeps 20 ms of real time for background threads. It gives null on timeout, which the
     * callers using !! turn into a failure.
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
    fun theChangePasswordRouteChangesItAndTheNewOneLogsIn() {
        // Contract C-9002 is chosen and a successful login result is set before the activity
        // exists, so the dashboard route waited for below can appear.
        Injector.get().get<SelectedContractRepository>().storage.selectedContractId.value = "C-9002"
        Injector.get().get<AuthRepository>().authActionFlow.value = AuthAction.LoginResult(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // trimStart('/') accepts the route with or without a leading slash.
        waitFor { activity.navController.currentBackStack.lastOrNull()?.route?.takeIf { it.trimStart('/') == "dashboard" } }
        activity.navController.navigate("change_password")
        waitFor { activity.navController.currentBackStack.lastOrNull()?.screen?.value as? ChangePasswordScreen }!!
        // The field is polled for, since the screen's views exist only after the screen is shown.
        waitFor { activity.findViewById<EditText>(R.id.change_password_edit_text_old_password) }!!.setText(StandIn.PASSWORD)
        activity.requireViewById<EditText>(R.id.change_password_edit_text_new_password).setText("Sternenhimmel42!")
        // performClick returns true only when a click listener was attached.
        assertTrue(activity.requireViewById<Button>(R.id.change_password_button).performClick())
        // The stand-in keeps the new one (the screen then waits for the device's credential prompt).
        waitFor { StandIn.backend!!.data.account(StandIn.USER)!!.get("password").asString.takeIf { it == "Sternenhimmel42!" } }
        // The poll above returns null on timeout without failing, so this assert is what fails if
        // the password never changed.
        assertEquals("Sternenhimmel42!", StandIn.backend!!.data.account(StandIn.USER)!!.get("password").asString)
        assertTrue(StandIn.logIn(StandIn.USER, "Sternenhimmel42!"))
        // The other test logs in with the seed's password.
        StandIn.backend!!.data.account(StandIn.USER)!!.addProperty("password", StandIn.PASSWORD)
    }

    @Test
    fun refusalsMapToTheAppsErrors() {
        assertEquals(ChangePasswordError.CURRENT_PWD_INVALID, errorOf("falsch-falsch", "Sternenhimmel42!"))
        assertEquals(ChangePasswordError.PWD_TOO_SHORT, errorOf(StandIn.PASSWORD, "kurz"))
        assertEquals(ChangePasswordError.PWD_EQUAL_CUSTOMER_NAME, errorOf(StandIn.PASSWORD, StandIn.USER))
        assertEquals(ChangePasswordError.PWD_EQUAL_OLD_PWD, errorOf(StandIn.PASSWORD, StandIn.PASSWORD))
        // None of the four refusals changed the stored password.
        assertEquals(StandIn.PASSWORD, StandIn.backend!!.data.account(StandIn.USER)!!.get("password").asString)
    }
}
