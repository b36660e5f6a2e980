package de.talvovio.meincongstar.features.contractselection

import de.talvovio.injection.Injector
import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.models.contracts.ContractSummariesRepository
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.oauth.AuthAction
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.testing.StandIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The selected contract can no longer be administered (it ended since the login). The app's
 * lifecycle listener (NonAdministrableContractObserver, listed by ContractModule) sees the reloaded
 * contract list: the only contract still administrable is selected and loaded; with none left, the
 * selection is reset and the session ends on the login.
 */
@RunWith(RobolectricTestRunner::class)
class NonAdministrableContractJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() { StandIn.start() }
        @AfterClass @JvmStatic fun stop() = StandIn.stop()
    }

    private val contracts get() = StandIn.backend!!.data.root.getAsJsonArray("contracts")
    private fun contract(id: String) = (0 until contracts.size()).first { contracts[it].asJsonObject["id"].asString == id }

    /** Logged in as [user] with [contractId] selected, the program started on the dashboard after [change] on the stand-in. */
    private fun start(user: String, password: String, contractId: String, change: () -> Unit): MainActivity {
        StandIn.logIn(user, password)
        Injector.get().get<SystemDataStore>().selectedContractId.value = contractId
        change()
        Injector.get().get<AuthRepository>().authActionFlow.value = AuthAction.LoginResult(true)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @Test
    fun anEndedContractGivesWayToTheOnlyActiveOne() {
        val activity = start("anna.berger", "Sonne2024!", "C-9001") { contracts[contract("C-9001")].asJsonObject.addProperty("state", 9) }
        val selected = Injector.get().get<SelectedContractRepository>().observeContract()
        StandIn.composeTexts(activity.window.decorView) { selected.value?.id == "C-9002" }
        assertEquals("C-9002", Injector.get().get<SystemDataStore>().getSelectedContractId())
        assertEquals("C-9002", selected.value?.id)
    }

    @Test
    fun withNoActiveContractLeftTheSessionEnds() {
        val activity = start("jonas.keller", "Berg#2024", "C-9101") { contracts.remove(contract("C-9101")) }
        val routes = mutableSetOf<String>()
        val summaries = Injector.get().get<ContractSummariesRepository>().getContractSummariesFlow()
        StandIn.composeTexts(activity.window.decorView) { summaries.value?.isEmpty() == true && activity.route(routes) == "login" }
        assertEquals("login", activity.route(routes))
        assertEquals("-1", Injector.get().get<SystemDataStore>().getSelectedContractId())
        assertFalse(Injector.get().get<AuthRepository>().isLoggedIn())
    }
}
