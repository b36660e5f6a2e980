package de.talvovio.meincongstar.core.ui

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.oauth.AuthAction
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.testing.StandIn
import obfuscated.NavTarget
import obfuscated.NavigationRegistry
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A view screen on BaseScreen, opened on the NavController: logged in, its view shows on its route.
 */
@RunWith(RobolectricTestRunner::class)
class BaseScreenTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandIn.start()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            StandIn.stop()
        }
    }

    class ProbeScreen(arguments: Bundle) : BaseScreen(arguments) {
        override fun onCreateView(savedInstanceState: Bundle?): View =
            TextView(activity).apply { text = "probe " + savedInstanceState?.getString("name") }
    }

    @Test
    fun loggedInTheScreensViewShowsOnItsRoute() {
        assertTrue(StandIn.logIn())
        Injector.get().get<SelectedContractRepository>().storage.selectedContractId.value = "C-9002"
        Injector.get().get<AuthRepository>().authActionFlow.value = AuthAction.LoginResult(true)
        val activity = open()

        assertEquals("probe", activity.navController.currentBackStack.last().route)
        assertTrue(texts(activity.window.decorView).toString(), "probe Anna" in texts(activity.window.decorView))
    }

    private fun open(): MainActivity {
        Injector.get().get<NavigationRegistry>().register(NavTarget("probe") { ProbeScreen(it) })
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.navController.navigate("probe", bundleOf("name" to "Anna"))
        idle()
        return activity
    }

    private fun idle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
