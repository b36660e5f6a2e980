package de.talvovio.meincongstar.features.lock

import android.app.Activity
import android.os.Looper
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.models.oauth.AuthAction
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.features.accesslock.input.AccessLockInputEvent
import de.talvovio.meincongstar.features.accesslock.input.AccessLockInputViewModel
import de.talvovio.meincongstar.features.accesslock.validate.AccessLockValidateEvent
import de.talvovio.meincongstar.features.accesslock.validate.AccessLockValidateViewModel
import de.talvovio.meincongstar.testing.StandIn
import de.talvovio.libs.navigation.NavController
import obfuscated.AccessLockRepository
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * The access lock from the program's start: a four-digit PIN typed into the sheet that the app
 * settings' lock switch opens turns it on, the next return of MainActivity from the background shows
 * route access_lock_validate, which refuses a wrong PIN and lets the right one back to where the user was.
 */
@RunWith(RobolectricTestRunner::class)
class AccessLockJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() { StandIn.start() }
        @AfterClass @JvmStatic fun stop() = StandIn.stop()
    }

    private val injector get() = Injector.get()
    private val lock get() = injector.get<AccessLockRepository>()
    private val auth get() = injector.get<AuthRepository>()
    private fun text(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    @Before
    fun logIn() = assertTrue(StandIn.logIn("jonas.keller", "Berg#2024"))

    private fun turnOn(pin: String): AccessLockInputViewModel = injector.get<AccessLockInputViewModel>().apply {
        handleEvent(AccessLockInputEvent.PinChanged(pin))
        handleEvent(AccessLockInputEvent.Save)
    }

    private val route get() = injector.get<NavController>().currentBackStack.lastOrNull()?.route

    /** The app in the background for a second (a stop under 0.7 s does not count as leaving), then back. */
    private fun leaveAndReturn(app: ActivityController<MainActivity>) {
        app.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        app.restart().resume()
        Compose.idle()
    }

    @Test
    fun pinTurnsLockOnAndIsAskedOnReturn() {
        // What a start with a stored session finds (as in DashboardJobTest).
        auth.authActionFlow.value = AuthAction.LoginResult(true)
        val app = Robolectric.buildActivity(MainActivity::class.java).setup()
        Compose.activity = app.get()
        Compose.idle()
        // One contract: the user is on the dashboard.
        assertEquals("dashboard", route)
        // The app settings' lock switch opens the PIN sheet (route access_lock_input); its PIN turns the lock on.
        injector.get<NavController>().navigate("app_settings")
        Compose.idle()
        Compose.click("access lock switch")
        assertEquals("access_lock_input", route)
        Compose.type("bottom sheet text input", "4711")
        Compose.click("bottom sheet button")
        assertTrue(lock.isAccessLockEnabled())
        assertEquals("app_settings", route)

        // The app goes to the background and comes back: the lock screen asks for the PIN.
        leaveAndReturn(app)
        assertEquals("access_lock_validate", route)
        Compose.type("full screen text input", "1234")
        Compose.click("full screen unlock button")
        assertTrue(text(R.string.access_locked_wrong_pin_error_text) in Compose.texts())
        assertEquals("access_lock_validate", route)

        Compose.type("full screen text input", "4711")
        Compose.click("full screen unlock button")
        // Unlocked: back where the user was.
        assertEquals("app_settings", route)
    }

    /** Another screen of the app opened over MainActivity resumes before MainActivity stops: the app has not left. */
    @Test
    fun anotherScreenOfTheAppIsNoLeaving() {
        auth.authActionFlow.value = AuthAction.LoginResult(true)
        val app = Robolectric.buildActivity(MainActivity::class.java).setup()
        Compose.activity = app.get()
        Compose.idle()
        turnOn("4711")
        val background = injector.get<SystemDataStore>().loginBackgroundTimestamp
        val before = background.value
        val other = Robolectric.buildActivity(Activity::class.java).create().start()
        app.pause()
        other.resume()
        app.stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // No background time while the other screen shows, and no PIN asked on the way back.
        assertEquals(before, background.value)
        other.pause()
        app.restart().resume()
        other.stop()
        Compose.idle()
        assertNotEquals("access_lock_validate", route)
    }

    /** The lock screen stands over the contract picker too (a user with several contracts who has not chosen yet). */
    @Test
    fun lockStandsOverContractPicker() {
        assertTrue(StandIn.logIn())
        val app = Robolectric.buildActivity(MainActivity::class.java).setup()
        Compose.activity = app.get()
        Compose.idle()
        assertEquals("contracts", route)
        turnOn("4711")
        leaveAndReturn(app)
        assertEquals("access_lock_validate", route)
    }

    @Test
    fun pinRules() {
        // Not four digits: the format error, the lock stays off.
        assertEquals(text(R.string.access_locked_pin_error_text), turnOn("471").state.value.pinError)
        assertFalse(lock.isAccessLockEnabled())

        turnOn("4711")
        val screen = injector.get<AccessLockValidateViewModel>()
        screen.handleEvent(AccessLockValidateEvent.PinChanged("47"))
        screen.handleEvent(AccessLockValidateEvent.Unlock)
        assertEquals(text(R.string.access_locked_pin_error_text), screen.uiState.value.errorMessage)
    }

    @Test
    fun leavingForOwnScreenSkipsTheLockOnce() {
        turnOn("4711")
        auth.authActionFlow.value = AuthAction.None
        // As before opening the browser or the camera.
        auth.setAccessLocked(true)
        lock.onReturnToApp()
        assertEquals(AuthAction.None, auth.authActionFlow.value)
        lock.onReturnToApp()
        assertEquals(AuthAction.AccessLockRequired, auth.authActionFlow.value)
    }
}
