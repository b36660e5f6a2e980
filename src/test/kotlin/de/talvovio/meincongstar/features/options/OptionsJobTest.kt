package de.talvovio.meincongstar.features.options

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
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
import de.talvovio.meincongstar.features.options.checkout.OptionOrderCheckoutViewModel
import de.talvovio.meincongstar.testing.StandIn
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Options, from the program's start: the "options" route (OptionsInitializer) lists the
 * contract's options from the stand-in; choosing a bookable one opens its checkout
 * ("option_order_checkout"), whose order, once the terms are accepted, books it on the stand-in and
 * closes the checkout; the options screen then lists it as booked.
 */
@RunWith(RobolectricTestRunner::class)
class OptionsJobTest {
    companion object {
        @JvmStatic @BeforeClass fun startStandIn() { StandIn.start() }
        @JvmStatic @AfterClass fun stopStandIn() { StandIn.stop(); Injector.clearAll() }
    }

    @Test
    fun aChosenOptionIsBookedThroughTheCheckoutAndThenShowsAsBooked() {
        StandIn.logIn()
        StandIn.await { Injector.get().get<SelectedContractRepository>().selectAndLoadContract("C-9001", 0) }
        Injector.get().get<AuthRepository>().authActionFlow.value = AuthAction.LoginResult(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.navController.navigate("options")
        val root = activity.window.decorView

        // The data page offers the 5 GB option; a tap on its row opens its checkout.
        val optionsStore = activity.navController.currentBackStack.last().stateOwner.viewModelStore
        val optionsModel = optionsStore.keys().map { optionsStore.get(it) }.filterIsInstance<OptionsViewModel>().single()
        val pages = waitFor { optionsModel.uiState.value.pages.takeIf { it.isNotEmpty() } }
        val row = waitFor { nodes(root).firstOrNull { n -> SemanticsActions.OnClick in n.config && n.children.any { it.config.getOrNull(SemanticsProperties.TestTag).orEmpty().let { t -> t.startsWith("available option") && t.endsWith("'Datenoption 5 GB'") } } } }
        row.config[SemanticsActions.OnClick].action!!()
        waitFor { activity.navController.currentBackStack.last().route.takeIf { it == "option_order_checkout" } }
        val product = waitFor { root.findViewById<TextView>(R.id.option_checkout_product) }
        assertEquals("Datenoption 5 GB", product.text.toString())

        // With the terms and the withdrawal notice accepted, the order books it and the checkout closes.
        root.requireViewById<CheckBox>(R.id.option_checkout_terms).performClick()
        root.requireViewById<CheckBox>(R.id.option_checkout_withdrawal).performClick()
        idle()
        root.requireViewById<View>(R.id.option_checkout_order).performClick()
        waitFor { activity.navController.currentBackStack.last().route.takeIf { it == "options" } }

        val data = waitFor { optionsModel.uiState.value.pages.firstOrNull()?.takeIf { p -> p.bookedOptions.any { it.name == "Datenoption 5 GB" } } }
        assertEquals(emptyList<String>(), data.availableOptions.map { it.name })

        // Ordered once more, the stand-in refuses it: the checkout stays open and shows the reason.
        optionsModel.showCheckout(optionsModel.contract.value!!, pages[0].availableOptions.single())
        waitFor { activity.navController.currentBackStack.last().route.takeIf { it == "option_order_checkout" } }
        idle()
        root.requireViewById<CheckBox>(R.id.option_checkout_terms).performClick()
        root.requireViewById<CheckBox>(R.id.option_checkout_withdrawal).performClick()
        idle()
        root.requireViewById<View>(R.id.option_checkout_order).performClick()
        val checkout = activity.navController.currentBackStack.last().stateOwner.viewModelStore
        val checkoutModel = checkout.keys().map { checkout.get(it) }.filterIsInstance<OptionOrderCheckoutViewModel>().single()
        assertEquals("Die Option ist bereits gebucht.", waitFor { checkoutModel.onError.value })
        assertEquals("option_order_checkout", activity.navController.currentBackStack.last().route)
    }

    private fun <T> waitFor(probe: () -> T?): T {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) { idle(); probe()?.let { return it }; Thread.sleep(20) }
        return checkNotNull(probe())
    }

    private fun roots(v: View): List<ViewRootForTest> = listOfNotNull(v as? ViewRootForTest) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())

    /** Every semantics node under [view]; each Compose root is first measured and laid out, as its draw pass would (Robolectric draws no frames). */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun nodes(view: View): List<SemanticsNode> {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        return roots(view).onEach { it.measureAndLayoutForTest() }.flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
}
