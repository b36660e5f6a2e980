package de.talvovio.meincongstar.features.consumption

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import de.talvovio.injection.Injector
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
 * Consumption details: from the app's start, logged in, the "data_consumption_detail" route shows
 * the selected contract's data pass from the stand-in (6.5 of 10 GB left).
 */
@RunWith(RobolectricTestRunner::class)
class ConsumptionJobTest {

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

    @Test
    fun dataConsumptionDetailShowsTheSelectedContractsPassFromTheStandIn() {
        assertTrue(StandIn.logIn())
        StandIn.await { Injector.get().get<SelectedContractRepository>().selectAndLoadContract("C-9001", 0) }
        Injector.get().get<AuthRepository>().authActionFlow.value = AuthAction.None
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        activity.navController.navigate("data_consumption_detail")
        val texts = shown(activity.window.decorView) { "6,5 GB" in it }
        assertEquals("data_consumption_detail", activity.navController.currentBackStack.lastOrNull()?.route?.trimStart('/'))
        assertTrue(texts.toString(), "6,5 GB" in texts && "of 10 GB" in texts)
    }

    /** The texts of every Compose root under [view], waited for until [until] holds (15 s at most). */
    private fun shown(view: View, until: (List<String>) -> Boolean): List<String> {
        fun roots(v: View): List<ViewRootForTest> = listOfNotNull(v as? ViewRootForTest) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        fun texts(n: SemanticsNode): List<String> =
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap { texts(it) }
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val all = roots(view).flatMap { texts(it.semanticsOwner.unmergedRootSemanticsNode) }
            if (until(all) || System.currentTimeMillis() > end) return all
            Thread.sleep(20)
        }
    }
}
