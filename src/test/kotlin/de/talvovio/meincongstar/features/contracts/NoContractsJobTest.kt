package de.talvovio.meincongstar.features.contracts

import de.talvovio.injection.Injector
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.features.contractselection.clickTag
import de.talvovio.meincongstar.features.contractselection.route
import de.talvovio.meincongstar.features.contractselection.startAndLogIn
import de.talvovio.meincongstar.testing.StandIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 11: a customer without contracts logs in; the dashboard hands over to the "no contracts"
 * screen, whose logout button logs out and opens the login.
 */
@RunWith(RobolectricTestRunner::class)
class NoContractsJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() { StandIn.start() }
        @AfterClass @JvmStatic fun stop() = StandIn.stop()
    }

    @Test
    fun aCustomerWithoutContractsSeesTheNoContractsScreen() {
        val routes = mutableSetOf<String>()
        val activity = startAndLogIn("paul.neumann", "Regen#2024", routes)
        val texts = StandIn.composeTexts(activity.window.decorView) { activity.route(routes) == "no_contracts_screen" && activity.getString(de.talvovio.meincongstar.R.string.logout) in it }
        assertEquals(texts.toString() + routes + Injector.get().get<AuthRepository>().isLoggedIn(), "no_contracts_screen", activity.route(routes))

        val view = activity.window.decorView
        clickTag(view, "no contracts view cancel button")
        StandIn.composeTexts(view) { activity.route(routes) == "login" }
        assertEquals("login", activity.route(routes))
        assertFalse(Injector.get().get<AuthRepository>().isLoggedIn())
    }
}
