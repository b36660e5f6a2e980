package de.talvovio.meincongstar.features.options

import android.os.Looper
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.oauth.AuthAction
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.network.mars.options.OrderOptionRequest
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.features.options.checkout.OptionOrderModel
import de.talvovio.meincongstar.testing.StandIn
import java.time.Duration
import java.util.UUID
import obfuscated.NavigationRegistry
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 14, options: the options screen on the app's "options" route (OptionsInitializer registers it at
 * the program's start; the contract screen opens it with navigate("options")) loads the contract's
 * booked and bookable options per group from the stand-in; choosing one prepares its checkout, and the
 * checkout's OptionOrderModel books it, after which the screen shows it booked. The checkout screen
 * itself ("option_order_checkout") is not in the build yet, so the order is placed on its model.
 */
@RunWith(RobolectricTestRunner::class)
class OptionsApiTest {
    companion object {
        @JvmStatic @BeforeClass fun startStandIn() { StandIn.start() }
        @JvmStatic @AfterClass fun stopStandIn() { StandIn.stop(); Injector.clearAll() }
    }

    @Test
    fun aChosenOptionIsBookedAndThenShowsAsBooked() {
        assertTrue(StandIn.logIn())
        StandIn.await { Injector.get().get<SelectedContractRepository>().selectAndLoadContract("C-9001", 0) }
        Injector.get().get<AuthRepository>().authActionFlow.value = AuthAction.LoginResult(true)
        assertNotNull(Injector.get().get<NavigationRegistry>().findByName("options"))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.navController.navigate("options")
        idle()
        val entry = activity.navController.currentBackStack.last()
        assertEquals("options", entry.route)

        // What the screen shows (its view model's state, loaded when the screen is shown): one page per
        // group, the roaming page with the booked EU option and the world option that would replace it.
        val store = entry.stateOwner.viewModelStore
        val viewModel = store.keys().map { store.get(it) }.filterIsInstance<OptionsViewModel>().single()
        val pages = waitFor { viewModel.uiState.value.pages.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Daten", "Roaming"), pages.map { it.category.name })
        assertEquals(listOf("Datenoption 5 GB"), pages[0].availableOptions.map { it.name })
        assertTrue(pages[1].bookedOptions.any { it.name == "EU-Roaming Plus" })
        assertEquals(listOf("Welt-Roaming"), pages[1].availableOptions.map { it.name })

        // Choosing the world option (what the screen's click on it calls) prepares its checkout: it
        // replaces the booked EU option.
        viewModel.showCheckout(viewModel.contract.value!!, pages[1].availableOptions.single())
        val checkout = (viewModel.nextAction.value as OptionsViewModel.NextAction.NavigateToConfirmOrder).checkoutData
        assertEquals("O-ROAM-EU", checkout.optionOrderEntry.oldOptionInstanceId)
        assertEquals(9.99, checkout.totalPrice, 0.001)

        // Confirming orders it (the option and the one it replaces) under a fresh order id; reloaded, the
        // roaming page lists the world option as booked and offers nothing more.
        val option = checkout.optionOrderEntry.availableOption
        StandIn.await { Injector.get().get<OptionOrderModel>().sendOrder(UUID.randomUUID().toString(), OrderOptionRequest(option.id, option.replaces)) }
        viewModel.reloadData()
        val roaming = waitFor { viewModel.uiState.value.pages[1].takeIf { p -> p.bookedOptions.any { it.name == "Welt-Roaming" } } }
        assertEquals(emptyList<String>(), roaming.availableOptions.map { it.name })
    }

    private fun <T> waitFor(probe: () -> T?): T {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) { idle(); probe()?.let { return it }; Thread.sleep(20) }
        return checkNotNull(probe())
    }

    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
}
