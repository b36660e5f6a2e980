/*
 * Checks the "contract" route in two ways. The first test builds MainActivity itself after login,
 * stores C-9001 as the selected contract and sets a successful login result. It then navigates to
 * "contract" and polls the Compose texts under the decor view until the tariff's data line shows.
 * The second test goes through RouteScreen, taps the product card and reads the classic TextViews
 * of "my_contract" by resource id, then checks that the window carries FLAG_SECURE.
 */
package de.talvovio.meincongstar.features.contract

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.oauth.AuthAction
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.testing.RouteScreen
import de.talvovio.meincongstar.testing.StandIn
import android.widget.TextView
import de.talvovio.meincongstar.R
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
 * Logged in, the contract overview ContractInitializer registers ("contract") shows the
 * selected contract's tariff and its data from the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class MyContractJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() { StandIn.start() }
        @AfterClass @JvmStatic fun stop() = StandIn.stop()
    }

    /** The texts of every Compose root under [view] (the screen's ComposeView stands inside MainActivity's), waited for until [until] holds (15 s at most). */
    private fun shown(view: View, until: (List<String>) -> Boolean): List<String> {
        // A depth-first walk that keeps each view implementing ViewRootForTest, so a Compose root
        // nested inside another view's tree is found as well. Parents come before their children.
        fun roots(v: View): List<ViewRootForTest> = listOfNotNull(v as? ViewRootForTest) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        // Reads the unmerged tree, so each Text entry stays a separate string instead of being
        // merged into its parent's, and every node's Text list can add several.
        fun collect(node: SemanticsNode): List<String> =
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { collect(it) }
        // The deadline is 60 000 ms from now. After that the loop returns the last texts it read,
        // so a failing assertion still prints what was shown.
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            // Each pass idles the main looper so posted work such as composition runs, and the 20
            // ms sleep leaves time for work off the main thread.
            shadowOf(Looper.getMainLooper()).idle()
            val texts = roots(view).flatMap { collect(it.semanticsOwner.unmergedRootSemanticsNode) }
            if (until(texts) || System.currentTimeMillis() > end) return texts
            Thread.sleep(20)
        }
    }

    @Test
    fun theContractRouteShowsTheSelectedContractsTariffAndData() {
        assertTrue(StandIn.logIn())
        // Only the stored id is set. Unlike selectAndLoadContract, nothing here waits for the
        // contract to load.
        Injector.get().get<SelectedContractRepository>().storage.selectedContractId.value = "C-9001"
        Injector.get().get<AuthRepository>().authActionFlow.value = AuthAction.LoginResult(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Lets queued start-up work on the main looper run before the test navigates.
        shadowOf(Looper.getMainLooper()).idle()

        activity.navController.navigate("contract")
        val texts = shown(activity.window.decorView) { "20 GB Datenvolumen mit 5G" in it }

        assertEquals("contract", activity.navController.currentBackStack.lastOrNull()?.route?.trimStart('/'))
        // containsAll needs exact matches, so each string must be one whole Text entry.
        assertTrue(texts.toString(), texts.containsAll(listOf("Allnet Flat M", "20 GB Datenvolumen mit 5G", "Allnet-Flat in alle deutschen Netze")))
    }

    @Test
    fun theProductCardOpensMyContractWithTheContractsData() {
        val screen = RouteScreen("C-9001", "contract")
        screen.click("current product title")
        // Null while no TextView with that id is in the decor view's tree, for example before
        // "my_contract" is shown.
        val shown = { id: Int -> screen.activity.window.decorView.findViewById<TextView>(id)?.text?.toString() }
        // screen.texts is used here only to wait. Its result is dropped, and the condition checks
        // the contract number view instead.
        screen.texts { shown(R.id.my_contract_contract_number_value) == "V-5550001" }
        assertEquals("my_contract", screen.route)
        assertEquals("Allnet Flat M", shown(R.id.my_contract_tariff_value))
        assertEquals("V-5550001", shown(R.id.my_contract_contract_number_value))
        // The contract's details stay out of screenshots and the recents preview while shown.
        assertTrue(screen.activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
    }
}
