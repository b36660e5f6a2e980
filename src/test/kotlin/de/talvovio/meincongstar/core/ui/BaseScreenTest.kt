/*
 * Robolectric tests for screens built on BaseScreen and ComponentFragment. A test registers a
 * NavTarget for a route in the NavigationRegistry, starts a logged-in MainActivity, navigates to
 * the route with a name argument, and reads the texts in the decor view. ProbeScreen checks that a
 * screen's view shows on its route. ComponentProbe drives LiveData for loading and error, checking
 * that the progress dialog is shown and dismissed and that a blank error message is replaced by
 * the fallback text in the alert.
 */
package de.talvovio.meincongstar.core.ui

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.oauth.AuthAction
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.ui.dialogs.DialogHelper
import de.talvovio.meincongstar.core.ui.dialogs.TalvovioDialogs
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioProgressDialog
import de.talvovio.meincongstar.testing.StandIn
import obfuscated.NavTarget
import obfuscated.NavigationRegistry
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
 * A view screen on BaseScreen, opened on the NavController: logged in, its view shows on its route.
 * A ComponentFragment screen binds its loading and error states to the app's progress and error
 * dialogs (DialogHelper, TalvovioDialogs).
 */
@RunWith(RobolectricTestRunner::class)
class BaseScreenTest {

    companion object {
        @BeforeClass @JvmStatic fun startBackend() { StandIn.start() }
        @AfterClass @JvmStatic fun stopBackend() = StandIn.stop()
    }

    /**
     * Builds its text from the bundle passed to onCreateView, so the test's expected text shows
     * that the navigation arguments arrive there.
     */
    class ProbeScreen(arguments: Bundle) : BaseScreen(arguments) {
        override fun onCreateView(savedInstanceState: Bundle?): View =
            TextView(activity).apply { text = "probe " + savedInstanceState?.getString("name") }
    }

    /** A component screen binding its view model's loading and error states to the app's dialogs. */
    class ComponentProbe(arguments: Bundle) : ComponentFragment(arguments) {
        /**
         * Starts as true, so the progress dialog is expected as soon as the screen is created.
         */
        val loading = MutableLiveData(true)
        /**
         * Starts as null, so no alert shows until the test posts a message.
         */
        val error = MutableLiveData<String?>(null)
        var resumed = false
        /**
         * Records the resume instead of doing the base class's resume work.
         */
        override fun onResume() { resumed = true }
        override fun onCreate(savedInstanceState: Bundle?): View {
            DialogHelper.observeProgress(mainActivity(), loading, lifecycleOwner)
            // "busy" is the fallback the alert shows when the message is blank, as the test's
            // single-space message shows.
            TalvovioDialogs.showOnMessage(mainActivity(), error, lifecycleOwner, "busy")
            return TextView(mainActivity()).apply { text = "component " + args.getString("name") }
        }
    }

    @Test
    fun loggedInTheScreensViewShowsOnItsRoute() {
        val activity = open("probe") { ProbeScreen(it) }

        // The registered route has become the top of the back stack.
        assertEquals("probe", activity.navController.currentBackStack.last().route)
        assertTrue(texts(activity.window.decorView).toString(), "probe Anna" in texts(activity.window.decorView))
    }

    @Test
    fun aComponentScreenShowsProgressWhileLoadingThenTheErrorWithTheFallbackText() {
        var probe: ComponentProbe? = null
        val activity = open("component_probe") { ComponentProbe(it).also { probe = it } }

        assertTrue(texts(activity.window.decorView).toString(), "component Anna" in texts(activity.window.decorView))
        assertTrue(probe!!.resumed)
        // The latest dialog must be the progress dialog, because loading started as true; the cast
        // fails the test otherwise.
        val progress = ShadowDialog.getLatestDialog() as TalvovioProgressDialog
        assertTrue(progress.isShowing)
        probe!!.loading.value = false
        idle()
        assertFalse(progress.isShowing)

        // A blank message still raises the alert, but with the fallback text instead of the blank
        // one.
        probe!!.error.value = " "
        idle()
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(alert.isShowing)
        assertEquals("busy", alert.findViewById<TextView>(android.R.id.message)?.text.toString())
    }

    /**
     * Registers the route before the activity starts, so navigate can find it. Selecting C-9002
     * and posting LoginResult(true) opens the activity logged in, with the probe route then pushed
     * on top.
     */
    private fun open(route: String, screen: (Bundle) -> BaseScreen): MainActivity {
        assertTrue(StandIn.logIn())
        Injector.get().get<SelectedContractRepository>().storage.selectedContractId.value = "C-9002"
        Injector.get().get<AuthRepository>().authActionFlow.value = AuthAction.LoginResult(true)
        Injector.get().get<NavigationRegistry>().register(NavTarget(route) { screen(it) })
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.navController.navigate(route, bundleOf("name" to "Anna"))
        idle()
        return activity
    }

    /**
     * Twenty rounds of idling plus a 20 ms sleep give background work about 400 ms of real time to
     * post to the main looper. There is no probe, so every call waits the full time.
     */
    private fun idle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }

    /**
     * Collects texts depth-first from TextViews inside nested ViewGroups; views of any other kind
     * add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
