package de.talvovio.meincongstar


import de.talvovio.injection.Injector
import obfuscated.NavigationRegistry
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The Application from the manifest starts and its onCreate runs through the project's start: the
 * feature initializers have registered the login route.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun applicationStartRegistersLoginRoute() {
        assertTrue(RuntimeEnvironment.getApplication() is TalvovioApp)
        val registry = Injector.get().get<NavigationRegistry>()
        assertTrue("login route not registered", registry.entries.containsKey("login"))
    }
}
