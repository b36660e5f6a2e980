package de.talvovio.meincongstar.features.consumption

import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.oauth.AuthAction
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.features.consumption.balance.PrepaidBalanceDetails
import de.talvovio.meincongstar.features.consumption.balance.PrepaidBalanceViewModel
import de.talvovio.meincongstar.testing.StandIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

/**
 * The dashboard's prepaid balance card (ConsumptionInitializer's tile): it shows the stand-in's
 * balance of the selected prepaid contract and its top-up button opens the "topup" route; the
 * card's view model warns when the balance is low and follows the stand-in on a forced refresh.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen: the dashboard's grid composes only the cards that fit, and this one comes after the consumption cards.
@Config(qualifiers = "w400dp-h3000dp")
class PrepaidBalanceJobTest {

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

    private fun selectContract(id: String): PrepaidBalanceViewModel {
        assertTrue(StandIn.logIn())
        val injector = Injector.get()
        StandIn.await { injector.get<SelectedContractRepository>().selectAndLoadContract(id, 0) }
        return injector.get<PrepaidBalanceViewModel>()
    }

    private fun setStandInBalance(amount: String) =
        StandIn.backend!!.data.list("balances").first { it.get("contractId").asString == "C-9002" }.addProperty("amount", amount)

    /** Forces a refresh, then turns the main looper until the card's details fulfil [until] (15 s at most). */
    private fun PrepaidBalanceViewModel.refreshed(until: (PrepaidBalanceDetails.Details?) -> Boolean): PrepaidBalanceDetails.Details? {
        StandIn.await { refresh(true) }
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val details = uiState.value.details as PrepaidBalanceDetails.Details?
            if (until(details) || System.currentTimeMillis() > end) return details
            Thread.sleep(20)
        }
    }

    @Test
    fun dashboardShowsTheBalanceCardAndItsTopUpOpensTheTopUpScreen() {
        setStandInBalance("12.45")
        selectContract("C-9002")
        // What a start with a stored session finds (the app was started before the login here).
        Injector.get().get<AuthRepository>().authActionFlow.value = AuthAction.LoginResult(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        val card = texts(activity) { "Prepaid balance title" in it && "12" in it && "45" in it }
        assertTrue(card.toString(), "Prepaid balance title" in card && "12" in card && "45" in card)
        assertTrue(card.toString(), "Dein Guthaben ist niedrig." !in card)

        click(activity, "prepaid balance book more button")
        val topUp = texts(activity) { "Aktuelles Guthaben: 12,45 €" in it }
        assertEquals("topup", activity.navController.currentBackStack.lastOrNull()?.route)
        assertTrue(topUp.toString(), "Aktuelles Guthaben: 12,45 €" in topUp)
    }

    @Test
    fun lowBalanceShowsTheHintAForcedRefreshFollowsTheStandInAndAContractWithoutBalanceShowsNone() {
        setStandInBalance("3.10")
        val viewModel = selectContract("C-9002")
        val low = checkNotNull(viewModel.refreshed { it?.priceMainLabel == "3" })
        assertTrue(low.lowBalance)
        assertTrue(low.hint != null)

        // The balance changes at the stand-in (as a top-up there does): the next forced refresh shows it.
        setStandInBalance("27.05")
        val raised = checkNotNull(viewModel.refreshed { it?.priceMainLabel == "27" })
        assertEquals("27" to "05", raised.priceMainLabel to raised.priceSmallFractionLabel)
        assertNull(raised.hint)

        // A debt of less than one euro keeps its minus sign.
        setStandInBalance("-0.50")
        val debt = checkNotNull(viewModel.refreshed { it?.priceMainLabel == "-0" })
        assertEquals("-0" to "50", debt.priceMainLabel to debt.priceSmallFractionLabel)

        // A postpaid contract has no prepaid balance at the stand-in: no details, so no card.
        assertNull(selectContract("C-9001").refreshed { it == null })
    }

    @Test
    fun theTopUpFollowsTheConnectivityAfterTheCardWasMade() {
        setStandInBalance("12.45")
        val viewModel = selectContract("C-9002")
        assertTrue(checkNotNull(viewModel.refreshed { it?.priceMainLabel == "12" }).topUpAvailable)

        // The device goes offline while the card stays: its top-up is no longer offered.
        val connectivity = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java))
        connectivity.setActiveNetworkInfo(null)
        connectivity.networkCallbacks.forEach { it.onLost(ShadowNetwork.newInstance(7)) }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(checkNotNull(viewModel.uiState.value.details as PrepaidBalanceDetails.Details?).topUpAvailable)
    }

    /** The texts of every Compose root under the activity, waiting until [until] holds (15 s at most). */
    private fun texts(activity: MainActivity, until: (List<String>) -> Boolean): List<String> {
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val texts = nodes(activity.window.decorView).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
            if (until(texts) || System.currentTimeMillis() > end) return texts
            Thread.sleep(20)
        }
    }

    private fun nodes(view: View): List<SemanticsNode> {
        fun roots(v: View): List<ViewRootForTest> = listOfNotNull(v as? ViewRootForTest) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        return roots(view).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /** Taps the clickable that holds the node tagged [tag] (the button's text carries the tag). */
    private fun click(activity: MainActivity, tag: String) {
        var node: SemanticsNode? = nodes(activity.window.decorView).first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        checkNotNull(node).config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
