package de.talvovio.meincongstar.features.contracts

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.core.models.contracts.ContractSummariesRepository
import de.talvovio.meincongstar.features.contractselection.clickTag
import de.talvovio.meincongstar.features.contractselection.route
import de.talvovio.meincongstar.features.contractselection.startAndLogIn
import de.talvovio.meincongstar.testing.StandIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 11: a customer whose contracts are no longer listed logs in through the login screen; with no
 * contract to select, the app hands over to "no_contracts_screen" (through the contract selection
 * where the dashboard shows first), whose logout button ends the session and opens the login. (A
 * contract that ends while selected logs out at once: NonAdministrableContractJobTest.)
 */
@RunWith(RobolectricTestRunner::class)
class NoContractsJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() { StandIn.start() }
        @AfterClass @JvmStatic fun stop() = StandIn.stop()
    }

    @Test
    fun aCustomerWithoutContractsSeesTheNoContractsScreen() {
        val contracts = StandIn.backend!!.data.root.getAsJsonArray("contracts")
        contracts.remove((0 until contracts.size()).first { contracts[it].asJsonObject["id"].asString == "C-9101" })
        val routes = mutableSetOf<String>()
        val activity = startAndLogIn("jonas.keller", "Berg#2024", routes)
        val view = activity.window.decorView
        val summaries = Injector.get().get<ContractSummariesRepository>().getContractSummariesFlow()
        // The screen's ComposeView stands inside MainActivity's: its logout button shows in that inner root.
        fun roots(v: View): List<View> = listOfNotNull(v.takeIf { it is ViewRootForTest }) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        val shown = { activity.route(routes) == "no_contracts_screen" &&
            roots(view).any { activity.getString(de.talvovio.meincongstar.R.string.logout) in StandIn.composeTexts(it) } }
        StandIn.composeTexts(view) { shown() || (activity.route(routes) == "dashboard" && summaries.value?.isEmpty() == true) }
        if (!shown()) clickTag(view, "test tag contract selection header")
        StandIn.composeTexts(view) { shown() }
        assertTrue(routes.toString(), shown())

        clickTag(view, "no contracts view cancel button")
        StandIn.composeTexts(view) { activity.route(routes) == "login" }
        assertEquals("login", activity.route(routes))
    }
}
