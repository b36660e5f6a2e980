package de.talvovio.meincongstar.features.productchange

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.oauth.AuthAction
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.testing.StandIn
import de.talvovio.stubs.backend.str
import java.time.Duration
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
 * The tariff change from the start: logged in with C-9001 (Allnet Flat M), "start_product_change" checks the
 * change and forwards to "product_change", which shows the current tariff and one card per tariff
 * the stand-in offers; choosing a card opens the configurator with that tariff's details, its
 * order button the shopping cart, whose order (legal texts accepted) the stand-in records; the
 * order confirmation then shows the new tariff.
 */
@RunWith(RobolectricTestRunner::class)
class TariffChangeScreenTest {

    companion object {
        @BeforeClass @JvmStatic fun start() { StandIn.start() }
        @AfterClass @JvmStatic fun stop() = StandIn.stop()
    }

    private fun roots(v: View): List<ViewRootForTest> = listOfNotNull(v as? ViewRootForTest) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())

    /** Every semantics node of every Compose root under [view] (the screen's ComposeView stands inside MainActivity's). */
    private fun nodes(view: View): List<SemanticsNode> {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        return roots(view).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /** The screen's ComposeView (inside MainActivity's) is not laid out by the test's frames (it stays 0 x 0): it is measured and laid out here at the window's size, so its pager lays out its pages. */
    private fun layOut(decor: View) = roots(decor).drop(1).map { it.view }.forEach {
        it.measure(View.MeasureSpec.makeMeasureSpec(decor.width.coerceAtLeast(720), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(decor.height.coerceAtLeast(1280), View.MeasureSpec.AT_MOST))
        it.layout(0, 0, it.measuredWidth, it.measuredHeight)
    }

    private val SemanticsNode.tag get() = config.getOrNull(SemanticsProperties.TestTag)

    private fun clickable(n: SemanticsNode): SemanticsNode? =
        n.takeIf { SemanticsActions.OnClick in it.config } ?: n.children.firstNotNullOfOrNull(::clickable)

    private fun awaitNodes(view: View, until: (List<SemanticsNode>) -> Boolean): List<SemanticsNode> {
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            // The clock moves on, so frames run: the pager lays out (and composes) its pages then.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            layOut(view)
            val nodes = nodes(view)
            if (until(nodes) || System.currentTimeMillis() > end) return nodes
            Thread.sleep(20)
        }
    }

    @Test
    fun theChosenTariffIsConfiguredAndOrdered() {
        assertTrue(StandIn.logIn())
        Injector.get().get<SelectedContractRepository>().storage.selectedContractId.value = "C-9001"
        Injector.get().get<AuthRepository>().authActionFlow.value = AuthAction.LoginResult(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The starter checks the change on the stand-in and forwards to the selection.
        activity.navController.navigate("start_product_change")
        val nodes = awaitNodes(activity.window.decorView) { n -> n.any { it.tag == "product card1" } }

        assertEquals("product_change", activity.navController.currentBackStack.lastOrNull()?.route?.trimStart('/'))
        val texts = nodes.flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        assertTrue(texts.toString(), "Allnet Flat M" in texts)
        // Allnet Flat S and L are on offer, the contract's own tariff is not.
        assertEquals(listOf("product card0", "product card1"), nodes.mapNotNull { it.tag }.filter { it.startsWith("product card") }.distinct())

        val card = nodes.first { it.tag == "product card1" }
        clickable(card)!!.config[SemanticsActions.OnClick].action!!()

        // The tariff is configured in the app: the configurator loads its details from the stand-in.
        val name = awaitView<TextView>(activity, R.id.product_change_configurator_name) { it.text == "Allnet Flat L" }
        assertEquals("product_change_configurator", route(activity))
        assertEquals("Allnet Flat L", name.text)
        activity.findViewById<View>(R.id.product_change_configurator_order)!!.performClick()

        // The cart: both legal texts accepted, the order goes to the stand-in.
        var cart = awaitNodes(activity.window.decorView) { n -> n.any { it.tag == "shopping cart order button" } }
        assertEquals("product_change_shopping_cart", route(activity))
        fun has(n: SemanticsNode, tag: String): Boolean = n.tag == tag || n.children.any { has(it, tag) }
        // The innermost clickable node holding the tag (a button's tag sits on its text).
        fun click(tag: String) {
            cart.last { SemanticsActions.OnClick in it.config && has(it, tag) }.config[SemanticsActions.OnClick].action!!()
            cart = awaitNodes(activity.window.decorView) { true }
        }
        click("shopping cart agb checkbox")
        click("shopping cart withdrawal checkbox")
        click("shopping cart order button")

        val headline = awaitView<TextView>(activity, R.id.product_change_order_status_headline) { it.text.isNotEmpty() }
        assertEquals("product_change_order_confirmation", route(activity))
        assertEquals("P-ALLNET-L", StandIn.backend!!.data.list("productChangeOrders").single().str("productId"))
        assertTrue(headline.text.toString(), headline.text.contains("Tarifwechsel ist beauftragt"))
        val tariff = activity.findViewById<TextView>(R.id.product_change_order_status_tariff)!!
        assertEquals("Ihr neuer Tarif: Allnet Flat L", tariff.text.toString())

        // The order waits on the stand-in: the starter now opens the change in progress.
        activity.navController.navigate("start_product_change")
        val inProgress = awaitView<TextView>(activity, R.id.product_change_order_status_headline) { it.text.contains("läuft bereits") }
        assertEquals("product_change_in_progress", route(activity))
        assertTrue(inProgress.text.toString(), inProgress.text.contains("läuft bereits"))
    }

    private fun route(activity: MainActivity) = activity.navController.currentBackStack.lastOrNull()?.route?.trimStart('/')

    private fun <V : View> awaitView(activity: MainActivity, id: Int, until: (V) -> Boolean): V {
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            val view = activity.findViewById<V>(id)
            if ((view != null && until(view)) || System.currentTimeMillis() > end) return view!!
            Thread.sleep(20)
        }
    }
}
