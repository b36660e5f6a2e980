/*
 * Checks the screen-unlock receiver by logging in, setting the permanent-login flag and a
 * background timestamp some minutes in the past, then broadcasting USER_PRESENT. The logout case
 * waits for the auth model to report unauthenticated. The keep cases wait one second and then
 * assert the login still holds.
 */
package de.talvovio.meincongstar.shared.util

import android.content.Intent
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.core.models.oauth.AuthModel
import de.talvovio.meincongstar.testing.StandIn
import de.talvovio.meincongstar.testing.StandIn.waitFor
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/**
 * The screen-unlock receiver (manifest, USER_PRESENT): an unlock after the session expired
 * while the screen was locked logs out; an unlock within the session, or with permanent login on,
 * keeps the login.
 */
@RunWith(RobolectricTestRunner::class)
class ScreenUnlockedBroadcastReceiverTest {
    companion object {
        @JvmStatic @BeforeClass fun startStandIn() { StandIn.start() }
        /**
         * Besides stopping the backend, the injector's objects are cleared after the class.
         */
        @JvmStatic @AfterClass fun stopStandIn() { StandIn.stop(); Injector.clearAll() }
    }

    private fun unlockAfterLockedFor(minutes: Long, permanentLogin: Boolean): AuthModel {
        assertTrue(StandIn.logIn())
        val auth = Injector.get().get<AuthModel>()
        auth.systemDataStore.loginPermanentlyEnabled.value = permanentLogin
        // Backdates the timestamp: 21 minutes is 21 × 60 000 = 1 260 000 ms before now.
        auth.systemDataStore.loginBackgroundTimestamp.value = System.currentTimeMillis() - minutes * 60_000
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(Intent.ACTION_USER_PRESENT))
        shadowOf(Looper.getMainLooper()).idle()
        return auth
    }

    @Test
    fun anUnlockAfterTheSessionExpiredLogsOut() {
        val auth = unlockAfterLockedFor(21, permanentLogin = false)
        // waitFor returns once isAuthenticated is false; otherwise it fails after a minute.
        waitFor { auth.takeIf { !it.isAuthenticated } }
    }

    @Test
    fun anUnlockWithinTheSessionOrWithPermanentLoginKeepsTheLogin() {
        val auth = unlockAfterLockedFor(5, permanentLogin = false)
        // A check that nothing happens cannot wait for a change, so a fixed second gives the
        // receiver time to act before the assertion.
        Thread.sleep(1000)
        assertTrue(auth.isAuthenticated)
        // Sixty minutes locked with permanent login on must still keep the login.
        unlockAfterLockedFor(60, permanentLogin = true)
        Thread.sleep(1000)
        assertTrue(auth.isAuthenticated)
    }
}
