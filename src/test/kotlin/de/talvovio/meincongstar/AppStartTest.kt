package de.talvovio.meincongstar

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.core.models.oauth.AuthAction
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.remoteconfig.RemoteConfig
import de.talvovio.meincongstar.core.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The Application from the manifest starts and its onCreate runs through the project's start; on a
 * fresh install the login state that MainActivity reads asks for the login route, which MainActivity shows.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun freshStartIsLoggedOut() {
        assertTrue(RuntimeEnvironment.getApplication() is TalvovioApp)
        assertEquals(AuthAction.LoginResult(false), Injector.get().get<AuthRepository>().authActionFlow.value)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals("login", activity.navController.currentBackStack.lastOrNull()?.route)
    }

    /**
     * The start's RemoteConfigInitializer installs the remote config module, so the app's RemoteConfig
     * reads the Remote Config stand-in: a value held there (the widget's update interval) reaches the app.
     */
    @Test
    fun remoteConfigValuesReachTheApp() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("widgetAlarmManagerIntervalMillis" to 900_000L))
        val remoteConfig = Injector.get().get<RemoteConfig>()
        remoteConfig.refreshAllValues()
        assertEquals(900_000L, remoteConfig.getLong(1_860_000L).value)
    }
}
