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
 * Job 14, options, from the program's start: the "options" route (OptionsInitializer) lists the
 * contract's options from the stand-in; a tap on a bookable one opens its checkout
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
    fun aTappedOptionIsBookedThroughTheCheckoutAndThenShowsAsBooked() {
        StandIn.logIn()
        StandIn.await { Injector.get().get<SelectedContractRepository>().selectAndLoadContract("C-9001", 0) }
        Injector.get().get<AuthRepository>().authActionFlow.value = AuthAction.LoginResult(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.navController.navigate("options")
        val root = activity.window.decorView

        // The data page offers the 5 GB option; a tap on it opens its checkout.
        runCatching { waitFor { nodes(root).firstOrNull { n -> SemanticsActions.OnClick in n.config && n.texts().contains("Datenoption 5 GB") } } }
            .onFailure { println("DEBUG route=" + activity.navController.currentBackStack.map { it.route } + " roots=" + nodes(root).size + " texts=" + nodes(root).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } } + " clickable=" + nodes(root).filter { SemanticsActions.OnClick in it.config }.map { it.texts() }) }
        waitFor { nodes(root).firstOrNull { n -> SemanticsActions.OnClick in n.config && n.texts().contains("Datenoption 5 GB") } }
            .config[SemanticsActions.OnClick].action!!()
        waitFor { activity.navController.currentBackStack.last().route.takeIf { it == "option_order_checkout" } }
        val product = waitFor { root.findViewById<TextView>(R.id.option_checkout_product) }
        assertEquals("Datenoption 5 GB", product.text.toString())

        // With the terms and the withdrawal notice accepted, the order books it and the checkout closes.
        root.requireViewById<CheckBox>(R.id.option_checkout_terms).performClick()
        root.requireViewById<CheckBox>(R.id.option_checkout_withdrawal).performClick()
        idle()
        root.requireViewById<View>(R.id.option_checkout_order).performClick()
        waitFor { activity.navController.currentBackStack.last().route.takeIf { it == "options" } }

        val store = activity.navController.currentBackStack.last().stateOwner.viewModelStore
        val viewModel = store.keys().map { store.get(it) }.filterIsInstance<OptionsViewModel>().single()
        val data = waitFor { viewModel.uiState.value.pages.firstOrNull()?.takeIf { p -> p.bookedOptions.any { it.name == "Datenoption 5 GB" } } }
        assertEquals(emptyList<String>(), data.availableOptions.map { it.name })
    }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

    /** The semantics nodes of every Compose root under [view] (the screen's ComposeView stands inside MainActivity's). */
    private fun nodes(view: View): List<SemanticsNode> {
        fun roots(v: View): List<ViewRootForTest> = listOfNotNull(v as? ViewRootForTest) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        return roots(view).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun <T> waitFor(probe: () -> T?): T {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) { idle(); probe()?.let { return it }; Thread.sleep(20) }
        return checkNotNull(probe())
    }

    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
}
