package de.talvovio.meincongstar.features.options

import android.content.Intent
import android.net.Uri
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
import de.talvovio.meincongstar.testing.StandIn.waitFor
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Options from a link: MainActivity with the OPTIONS link (ContractOptionsDeepLink) shows the options
 * route with the contract's options from the stand-in (the legacy drawer's entry opens the classic
 * OptionsActivity, OptionsActivityJobTest). Once that MainActivity is gone, the same link naming an option (com-option-ids)
 * opens that option's checkout in a new one (NavController.attachActivity must not destroy the
 * never shown dashboard entry under the options and throw). The options' toolbar is the app's, so its
 * Up returns to the contract screen under them.
 */
@RunWith(RobolectricTestRunner::class)
class OptionsLinkJobTest {
    companion object {
        @JvmStatic @BeforeClass fun startStandIn() { StandIn.start() }
        @JvmStatic @AfterClass fun stopStandIn() { StandIn.stop(); Injector.clearAll() }
    }

    @Test
    fun theOptionsLinkShowsTheOptionsAndALinkWithAnOptionOpensItsCheckout() {
        StandIn.logIn()
        StandIn.await { Injector.get().get<SelectedContractRepository>().selectAndLoadContract("C-9001", 0) }
        val app = RuntimeEnvironment.getApplication()
        // The OPTIONS link as the app's links name it (an external link or a push opens it).
        val link = Intent(app, MainActivity::class.java)
            .setData(Uri.parse(app.getString(R.string.deep_link_scheme) + "://deeplink?action=openView&type=OPTIONS"))
        val linkUri = link.data.toString() // the started MainActivity consumes its Intent's data

        Injector.get().get<AuthRepository>().authActionFlow.value = AuthAction.LoginResult(true)
        val shown = Robolectric.buildActivity(MainActivity::class.java, link).setup()
        val options = shown.get()
        waitFor { options.navController.currentBackStack.last().route.takeIf { it == "options" } }
        val store = options.navController.currentBackStack.last().stateOwner.viewModelStore
        val model = store.keys().map { store.get(it) }.filterIsInstance<OptionsViewModel>().single()
        val data = waitFor { model.uiState.value.pages.firstOrNull { p -> p.availableOptions.isNotEmpty() } }
        assertEquals(listOf("Datenoption 5 GB"), data.availableOptions.map { it.name })
        // The options' toolbar is the app's: its Up returns to the contract screen the link put under them.
        assertEquals(listOf("contract", "options"), options.navController.currentBackStack.takeLast(2).map { it.route })
        waitFor { upOf(options.window.decorView, "Optionen") }.config[SemanticsActions.OnClick].action!!()
        assertEquals("contract", waitFor { options.navController.currentBackStack.last().route.takeIf { it != "options" } })

        val optionId = data.availableOptions.single().id
        shown.pause().stop().destroy()
        val withOption = Intent(link).setData(Uri.parse("$linkUri&com-option-ids=$optionId"))
        val checkout = Robolectric.buildActivity(MainActivity::class.java, withOption).setup().get()
        waitFor { checkout.navController.currentBackStack.last().route.takeIf { it == "option_order_checkout" } }
        assertEquals("Datenoption 5 GB", waitFor { checkout.window.decorView.findViewById<TextView>(R.id.option_checkout_product) }.text.toString())
    }

    /** The Up button of the Compose toolbar titled [title] under [view] (each root measured first: Robolectric draws no frames). */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun upOf(view: View, title: String): SemanticsNode? {
        fun roots(v: View): List<ViewRootForTest> = listOfNotNull(v as? ViewRootForTest) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        fun tag(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.TestTag)
        return roots(view).map { it.measureAndLayoutForTest(); all(it.semanticsOwner.unmergedRootSemanticsNode) }
            .firstOrNull { nodes -> nodes.any { tag(it) == "test_tag_toolbar" && it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == title } == true } }
            ?.firstOrNull { tag(it) == "test_tag_navigate_up" && SemanticsActions.OnClick in it.config }
    }
}
