/*
 * Logs in on StandIn, turns privacy tracking off, selects C-9002, sets a successful login result,
 * builds MainActivity and navigates to "licenses". It then polls the Compose texts until the
 * version line appears, and checks the top route, the version and the licence link text. findRoot
 * takes only the first ViewRootForTest found depth first under the decor view, so only that root's
 * texts are searched.
 */
package de.talvovio.meincongstar.features.helpandservice

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.oauth.AuthAction
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.testing.StandIn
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
 * The "licenses" route (registered by the help-and-service initializer) shows the app version and
 * the licence text.
 */
@RunWith(RobolectricTestRunner::class)
class LicencesJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() { StandIn.start() }
        @AfterClass @JvmStatic fun stop() { StandIn.stop() }
    }

    /**
     * Twenty rounds of running the main looper's due tasks plus a 20 ms real sleep, about 400 ms
     * of wall time; idle() here does not move the looper clock.
     */
    private fun idle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }

    /**
     * Depth first, returning the first Compose root found, or null when there is none; callers
     * turn null into an exception with checkNotNull.
     */
    private fun findRoot(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findRoot(view.getChildAt(i))?.let { return it }
        return null
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    @Test
    fun licencesRouteShowsVersionAndLicenceText() {
        assertTrue(StandIn.logIn())
        Injector.get().get<SystemDataStore>().privacyTrackingEnabled.value = false
        Injector.get().get<SelectedContractRepository>().storage.selectedContractId.value = "C-9002"
        Injector.get().get<AuthRepository>().authActionFlow.value = AuthAction.LoginResult(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()

        activity.navController.navigate("licenses")
        val end = System.currentTimeMillis() + 60_000
        // The root is looked up again on each round rather than held, and "App-Version 5.9.0" must
        // be a whole text element; the wait gives up after 60 seconds.
        while (System.currentTimeMillis() < end &&
            "App-Version 5.9.0" !in texts(checkNotNull(findRoot(activity.window.decorView)).semanticsOwner.unmergedRootSemanticsNode)) idle()
        // The route is checked only after the wait, with any leading slash trimmed.
        assertEquals("licenses", activity.navController.currentBackStack.lastOrNull()?.route?.trimStart('/'))
        val shown = texts(checkNotNull(findRoot(activity.window.decorView)).semanticsOwner.unmergedRootSemanticsNode)
        assertTrue(shown.toString(), "App-Version 5.9.0" in shown)
        // The link markup is turned into a link: its label shows, the tags don't.
        assertTrue(shown.toString(), shown.any { "Apache License 2.0" in it && "<a" !in it })
    }
}
