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
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.testing.RouteScreen
import de.talvovio.meincongstar.testing.StandIn
import de.talvovio.stubs.backend.str
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Tariff change from prepaid to a contract without a bank account on file: C-9201 (lena.vogt, none on the
 * stand-in) chooses "Allnet Flat S Vertrag" (a contract tariff); the configurator's order button
 * opens "product_change_bank_account", which refuses a wrong IBAN and, with a valid one and the SEPA
 * mandate, goes on to the shopping cart, whose order carries the checked account.
 */
@RunWith(RobolectricTestRunner::class)
class TariffChangeBankAccountJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() { StandIn.start() }
        @AfterClass @JvmStatic fun stop() = StandIn.stop()
    }

    @Test
    fun aPrepaidContractWithoutBankAccountAsksForTheIban() {
        val screen = RouteScreen("C-9201", "start_product_change", "lena.vogt", "Fluss-2024")
        // The pages list the prepaid offers first: card1 is the contract tariff.
        await(screen) { tagged(screen, "product card1") != null }
        tap(screen, "product card1")
        val name = { screen.activity.findViewById<TextView>(R.id.product_change_configurator_name)?.text?.toString() }
        await(screen) { name() == "Allnet Flat S Vertrag" }
        assertEquals(screen.route + " " + screen.texts(), "Allnet Flat S Vertrag", name())
        screen.activity.findViewById<View>(R.id.product_change_configurator_order)!!.performClick()

        await(screen) { screen.route == "product_change_bank_account" && tagged(screen, "bank account iban") != null }
        assertEquals(screen.texts().toString(), "product_change_bank_account", screen.route)
        screen.setText("bank account iban", "DE00 3704 0044 0532 0130 00")
        tap(screen, "bank account sepa checkbox")
        tap(screen, "bank account submit")
        await(screen) { "Bank account error iban" in screen.texts() }
        assertTrue(screen.texts().toString(), "Bank account error iban" in screen.texts())
        assertEquals("product_change_bank_account", screen.route)

        screen.setText("bank account iban", "DE89 3704 0044 0532 0130 00")
        tap(screen, "bank account submit")
        await(screen) { screen.route == "product_change_shopping_cart" }
        assertEquals(screen.texts().toString(), "product_change_shopping_cart", screen.route)

        listOf("shopping cart agb checkbox", "shopping cart withdrawal checkbox", "shopping cart order button").forEach { tap(screen, it) }
        await(screen) { screen.route == "product_change_order_confirmation" }
        val ordered = StandIn.backend!!.data.list("productChangeOrders").single { it.str("contractId") == "C-9201" }
        assertEquals("DE89370400440532013000", ordered.getAsJsonObject("bankAccount").str("iban"))
    }

    private fun tagged(screen: RouteScreen, tag: String) = screen.nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    /** Clicks the first clickable node in or, failing that, around the node tagged [tag], once it shows. */
    private fun tap(screen: RouteScreen, tag: String) {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        fun target() = tagged(screen, tag)?.let { t ->
            (all(t) + generateSequence(t.parent) { it.parent }).firstOrNull { SemanticsActions.OnClick in it.config }
        }
        await(screen) { target() != null }
        assertNotNull("$tag on ${screen.route}: ${screen.texts()}", target())
        target()!!.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun roots(v: View): List<ViewRootForTest> = listOfNotNull(v as? ViewRootForTest) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())

    /** Turns the main looper until [until] holds (60 s at most); the screens' ComposeViews, which the test's frames leave at 0 x 0, are laid out at the window's size so lazy content composes. */
    private fun await(screen: RouteScreen, until: () -> Boolean) {
        val decor = screen.activity.window.decorView
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            roots(decor).drop(1).map { it.view }.forEach {
                it.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST))
                it.layout(0, 0, it.measuredWidth, it.measuredHeight)
            }
            if (runCatching(until).getOrDefault(false)) return
            Thread.sleep(20)
        }
    }
}
