package de.talvovio.meincongstar.features.lock

import android.os.Looper
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.oauth.AuthAction
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.features.accesslock.input.AccessLockInputEvent
import de.talvovio.meincongstar.features.accesslock.input.AccessLockInputViewModel
import de.talvovio.meincongstar.features.accesslock.validate.AccessLockValidateEvent
import de.talvovio.meincongstar.features.accesslock.validate.AccessLockValidateViewModel
import de.talvovio.meincongstar.testing.StandIn
import obfuscated.AccessLockRepository
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The access lock (job 4) through its view models and repository: a four-digit PIN turns it on,
 * the next return to the app asks for it, the right PIN unlocks and a wrong one is refused.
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
    fun logIn() = assertTrue(StandIn.logIn())

    private fun turnOn(pin: String): AccessLockInputViewModel = injector.get<AccessLockInputViewModel>().apply {
        handleEvent(AccessLockInputEvent.PinChanged(pin))
        handleEvent(AccessLockInputEvent.Save)
    }

    @Test
    fun pinTurnsLockOnAndIsAskedOnReturn() {
        turnOn("4711")
        assertTrue(lock.isAccessLockEnabled())

        lock.onReturnToApp()
        assertEquals(AuthAction.AccessLockRequired, auth.authActionFlow.value)

        val screen = injector.get<AccessLockValidateViewModel>()
        screen.handleEvent(AccessLockValidateEvent.PinChanged("1234"))
        screen.handleEvent(AccessLockValidateEvent.Unlock)
        assertEquals(text(R.string.access_locked_wrong_pin_error_text), screen.uiState.value.errorMessage)

        screen.handleEvent(AccessLockValidateEvent.PinChanged("4711"))
        // With nothing below the lock screen, unlocking opens the dashboard in the app's activity.
        auth.authActionFlow.value = AuthAction.None
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        screen.handleEvent(AccessLockValidateEvent.Unlock)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("dashboard", activity.navController.currentBackStack.lastOrNull()?.route)
        assertEquals(null, screen.uiState.value.errorMessage)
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
