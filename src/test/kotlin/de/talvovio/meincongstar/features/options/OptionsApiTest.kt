package de.talvovio.meincongstar.features.options

import android.os.Looper
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.oauth.AuthAction
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.network.mars.options.OrderOptionRequest
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.testing.StandIn
import java.time.Duration
import java.time.LocalDate
import obfuscated.MarsApi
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
 * booked and bookable options per group from the stand-in and prepares an option's checkout; booking
 * and cancelling run through the app's v13 MarsApi (the checkout screen does not compile yet).
 */
@RunWith(RobolectricTestRunner::class)
class OptionsApiTest {
    companion object {
        @JvmStatic @BeforeClass fun startStandIn() { StandIn.start() }
        @JvmStatic @AfterClass fun stopStandIn() { StandIn.stop(); Injector.clearAll() }
    }

    @Test
    fun theOptionsRouteListsTheGroupsWithTheirBookedAndBookableOptions() {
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
        val end = System.currentTimeMillis() + 15_000
        while (viewModel.uiState.value.pages.isEmpty() && System.currentTimeMillis() < end) { idle(); Thread.sleep(20) }
        val pages = viewModel.uiState.value.pages
        assertEquals(listOf("Daten", "Roaming"), pages.map { it.category.name })
        assertEquals(listOf("Datenoption 5 GB"), pages[0].availableOptions.map { it.name })
        assertTrue(pages[1].bookedOptions.any { it.name == "EU-Roaming Plus" })
        assertEquals(listOf("Welt-Roaming"), pages[1].availableOptions.map { it.name })

        // Tapping the world option prepares its checkout: it replaces the booked EU option.
        viewModel.showCheckout(viewModel.contract.value!!, pages[1].availableOptions.single())
        val checkout = (viewModel.nextAction.value as OptionsViewModel.NextAction.NavigateToConfirmOrder).checkoutData
        assertEquals("O-ROAM-EU", checkout.optionOrderEntry.oldOptionInstanceId)
        assertEquals(9.99, checkout.totalPrice, 0.001)
    }

    @Test
    fun booksAnOptionReplacingItsPredecessorAndCancelsOne() {
        assertTrue(StandIn.logIn())
        val api = Injector.get().get<MarsApi>()
        val groups = StandIn.await { api.getOptionGroups("4711001", "C-9001") }
        assertEquals(listOf("DATA", "ROAMING"), groups.map { it.type })
        val roaming = groups.first { it.type == "ROAMING" }
        assertEquals("EU-Roaming Plus", roaming.bookedOptions!!.first { it.productId == "PO-ROAM-EU" }.name)
        val world = roaming.availableOptions!!.single()
        assertEquals("CAN_REPLACE_OTHER_OPTION", world.status)

        // Booking the world option ends its predecessor today; the stand-in keeps both.
        StandIn.await { api.orderOption("c1", "4711001", "C-9001", OrderOptionRequest(world.productId, world.predecessorId)) }
        val booked = StandIn.await { api.getOptionGroups("4711001", "C-9001") }.first { it.type == "ROAMING" }.bookedOptions!!
        assertEquals(LocalDate.now(), booked.first { it.productId == "PO-ROAM-EU" }.endDateRequested)
        val worldBooked = booked.first { it.productId == "PO-ROAM-WORLD" }
        assertTrue(worldBooked.allowCancel)

        // Cancelling sets the requested end; a second cancel is refused.
        val cancel = StandIn.await { api.cancelOption("c2", "4711001", "C-9001", worldBooked.id) }
        assertEquals(204, cancel.httpResponse.code)
        val after = StandIn.await { api.getOptionGroups("4711001", "C-9001") }.first { it.type == "ROAMING" }.bookedOptions!!
        assertNotNull(after.first { it.id == worldBooked.id }.endDateRequested)
        val again = runCatching { StandIn.await { api.cancelOption("c3", "4711001", "C-9001", worldBooked.id) } }
        assertTrue(again.isFailure || again.getOrNull()!!.httpResponse.code == 400)
    }

    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
}
