package de.talvovio.meincongstar.features.contracts

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.models.contracts.ContractSummariesRepository
import de.talvovio.meincongstar.core.models.oauth.AuthAction
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.features.contractselection.clickTag
import de.talvovio.meincongstar.features.contractselection.route
import de.talvovio.meincongstar.testing.StandIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The customer's only contract has ended (the stand-in no longer lists it) while none is
 * selected; the empty contract list is loaded, and the next screen opened (the contract selection,
 * through the dashboard's header) hands over to "no_contracts_screen", whose logout button ends the
 * session and opens the login. (A selected contract that ends logs out at once:
 * NonAdministrableContractJobTest.)
 */
@RunWith(RobolectricTestRunner::class)
class NoContractsJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() { StandIn.start() }
        @AfterClass @JvmStatic fun stop() = StandIn.stop()
    }

    @Test
    fun aCustomerWithoutContractsSeesTheNoContractsScreen() {
        StandIn.logIn("jonas.keller", "Berg#2024")
        Injector.get().get<SystemDataStore>().selectedContractId.value = "-1"
        val contracts = StandIn.backend!!.data.root.getAsJsonArray("contracts")
        contracts.remove((0 until contracts.size()).first { contracts[it].asJsonObject["id"].asString == "C-9101" })
        Injector.get().get<AuthRepository>().authActionFlow.value = AuthAction.LoginResult(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val view = activity.window.decorView
        val routes = mutableSetOf<String>()
        val summaries = Injector.get().get<ContractSummariesRepository>().getContractSummariesFlow()
        StandIn.composeTexts(view) { activity.route(routes) in setOf("dashboard", "no_contracts_screen") && summaries.value?.isEmpty() == true }
        if (activity.route(routes) == "dashboard") clickTag(view, "test tag contract selection header")
        // The screen's ComposeView stands inside MainActivity's: its logout button shows in that inner root.
        fun roots(v: View): List<View> = listOfNotNull(v.takeIf { it is ViewRootForTest }) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        val shown = { activity.route(routes) == "no_contracts_screen" &&
            roots(view).any { activity.getString(de.talvovio.meincongstar.R.string.logout) in StandIn.composeTexts(it) } }
        StandIn.composeTexts(view) { shown() }
        assertTrue(routes.toString(), shown())

        clickTag(view, "no contracts view cancel button")
        StandIn.composeTexts(view) { activity.route(routes) == "login" }
        assertEquals("login", activity.route(routes))
    }
}
