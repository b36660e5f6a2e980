package de.talvovio.meincongstar.features.options.mixer

import de.talvovio.injection.Injector
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.features.options.OptionsActivity
import de.talvovio.meincongstar.features.options.checkout.CheckoutData
import de.talvovio.meincongstar.features.options.checkout.ConfirmOrderActivity
import de.talvovio.meincongstar.shared.SystemDataStore
import de.talvovio.meincongstar.testing.StandIn
import de.talvovio.meincongstar.testing.StandIn.waitFor
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The mixer's order button with the mix unchanged: the page still opens the confirm page, as the code
 * does, with an order that changes no group (MarsCheckoutModel builds the mixer's per-group order, no
 * longer the single chosen option that the mixer never sets).
 */
@RunWith(RobolectricTestRunner::class)
class MixerUnchangedOrderTest {
    companion object {
        @JvmStatic @BeforeClass fun startStandIn() { StandIn.start() }
        @JvmStatic @AfterClass fun stopStandIn() { StandIn.stop(); Injector.clearAll() }
    }

    @Test
    fun anUnchangedMixOrdersNoGroup() {
        assertTrue(StandIn.logIn("s19mix.lena", "Mixer#9M-01"))
        StandIn.await { Injector.get().get<SelectedContractRepository>().selectAndLoadContract("C-9M01", 0) }
        Injector.get().get<SystemDataStore>().setCustomerId("4715801")
        StandIn.selectClassicContract("C-9M01")
        val options = Robolectric.buildActivity(OptionsActivity::class.java, StandIn.openFromDrawer(R.id.drawer_item_options)).setup().get()
        val mixer = waitFor { options.supportFragmentManager.findFragmentById(R.id.fragment_mixer) as? MixerFragment }

        mixer.binding.mixerActions.performClick()
        val toConfirm = waitFor { shadowOf(options).nextStartedActivity }
        assertEquals(ConfirmOrderActivity::class.java.name, toConfirm.component?.className)
        val checkout = toConfirm.getParcelableExtra<CheckoutData>("checkoutData")!!
        assertEquals(emptyMap<Any, Any>(), checkout.entriesByGroup)
        assertEquals(0.0, checkout.totalPrice, 0.0)
    }
}
