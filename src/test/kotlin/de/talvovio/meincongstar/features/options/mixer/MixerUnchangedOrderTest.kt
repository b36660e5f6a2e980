package de.talvovio.meincongstar.features.options.mixer

import de.talvovio.injection.Injector
import de.talvovio.meincongstar.features.options.checkout.CheckoutData
import de.talvovio.meincongstar.features.options.checkout.ConfirmOrderActivity
import de.talvovio.meincongstar.testing.StandIn
import de.talvovio.meincongstar.testing.StandIn.waitFor
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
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
        val (options, mixer) = MixerPage.open("lena.mischke", "Mixer#9M-01", "C-9M01", "4715801")

        mixer.binding.mixerActions.performClick()
        val toConfirm = waitFor { shadowOf(options).nextStartedActivity }
        assertEquals(ConfirmOrderActivity::class.java.name, toConfirm.component?.className)
        val checkout = toConfirm.getParcelableExtra<CheckoutData>("checkoutData")!!
        assertEquals(emptyMap<Any, Any>(), checkout.entriesByGroup)
        assertEquals(0.0, checkout.totalPrice, 0.0)
    }
}
