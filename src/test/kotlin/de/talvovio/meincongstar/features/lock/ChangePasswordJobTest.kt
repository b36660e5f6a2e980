package de.talvovio.meincongstar.features.lock

import de.talvovio.injection.Injector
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
import org.robolectric.RobolectricTestRunner

/**
 * Change password (job 7) through the app's ChangePasswordModel for the logged-in user: the
 * stand-in keeps the new password; its refusals come back as the app's ChangePasswordErrors.
 */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() { StandIn.start() }
        @AfterClass @JvmStatic fun stop() = StandIn.stop()
    }

    private val model get() = Injector.get().get<ChangePasswordModel>()

    @Before
    fun logIn() {
        assertTrue(StandIn.logIn())
        // The web login does not learn the user name; the classic login and the reset store it so.
        Injector.get().get<AuthModel>().storeUserName(StandIn.USER)
    }

    private fun errorOf(old: String, new: String): ChangePasswordError? = StandIn.await {
        runCatching { model.changePassword("test-correlation", old, new) }.exceptionOrNull()
            ?.let { (it as? ChangePasswordException)?.error ?: throw AssertionError("not a refusal the app knows", it) }
    }

    @Test
    fun changedPasswordIsKeptAndLogsIn() {
        assertEquals(null, errorOf(StandIn.PASSWORD, "Sternenhimmel42!"))
        assertEquals("Sternenhimmel42!", StandIn.backend!!.data.account(StandIn.USER)!!.get("password").asString)
        assertTrue(StandIn.logIn(StandIn.USER, "Sternenhimmel42!"))
    }

    @Test
    fun refusalsMapToTheAppsErrors() {
        assertEquals(ChangePasswordError.CURRENT_PWD_INVALID, errorOf("falsch-falsch", "Sternenhimmel42!"))
        assertEquals(ChangePasswordError.PWD_TOO_SHORT, errorOf(StandIn.PASSWORD, "kurz"))
        assertEquals(ChangePasswordError.PWD_EQUAL_CUSTOMER_NAME, errorOf(StandIn.PASSWORD, StandIn.USER))
        assertEquals(ChangePasswordError.PWD_EQUAL_OLD_PWD, errorOf(StandIn.PASSWORD, StandIn.PASSWORD))
        assertEquals(StandIn.PASSWORD, StandIn.backend!!.data.account(StandIn.USER)!!.get("password").asString)
    }
}
