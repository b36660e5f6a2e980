/*
 * Opens a mixer contract's page through MixerPage, touches the data bar at its left edge and
 * orders that choice. The CheckoutData extra of the intent to ConfirmOrderActivity is read before
 * the order is confirmed, and after confirmation the backend's options list for the contract is
 * checked. Control flows from MixerPage.open to dataBar and touch, then to the order button, the
 * confirm page and its button.
 */
package de.talvovio.meincongstar.features.options.mixer

import android.view.View
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.features.options.checkout.CheckoutData
import de.talvovio.meincongstar.features.options.checkout.ConfirmOrderActivity
import de.talvovio.meincongstar.testing.StandIn
import de.talvovio.meincongstar.testing.StandIn.waitFor
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A bar moved back to its first marker (no option) removes the group's booked option: the order has
 * an entry with no new option and the booking's instance id, and confirmed, the stand-in ends the
 * booking without booking another.
 */
@RunWith(RobolectricTestRunner::class)
class MixerRemovalOrderTest {
    companion object {
        @JvmStatic @BeforeClass fun startStandIn() { StandIn.start() }
        @JvmStatic @AfterClass fun stopStandIn() { StandIn.stop(); Injector.clearAll() }
    }

    @Test
    fun aBarMovedToNoOptionEndsTheBooking() {
        val (options, mixer) = MixerPage.open("ben.mischke", "Mixer#9M-02", "C-9M02", "4715802")
        val bar = MixerPage.dataBar(mixer)

        // x = 0 is the bar's left edge, where the first marker sits.
        MixerPage.touch(bar, 0f)
        assertEquals(0, bar.selectedIndex)

        // waitFor returns the button only once it is VISIBLE, so the click lands only after the
        // page shows the order button.
        waitFor { mixer.binding.mixerActions.takeIf { it.visibility == View.VISIBLE } }.performClick()
        val toConfirm = waitFor { shadowOf(options).nextStartedActivity }
        // single() fails the test unless the order holds exactly one group entry.
        val entry = toConfirm.getParcelableExtra<CheckoutData>("checkoutData")!!.entriesByGroup.values.single()
        assertNull(entry.newOptionId)
        assertEquals("O-9M02-DATA", entry.oldOptionInstanceId)
        assertEquals(ConfirmOrderActivity::class.java.name, toConfirm.component?.className)
        val confirm = Robolectric.buildActivity(ConfirmOrderActivity::class.java, toConfirm).setup().get()
        confirm.dataBinding.termsSwitch.isChecked = true
        confirm.dataBinding.newsletterSwitch.isChecked = true
        confirm.dataBinding.confirmButton.performClick()
        // Waiting for the activity started after confirming lets the order finish before the
        // backend data is read.
        waitFor { shadowOf(confirm).nextStartedActivity }

        val booked = StandIn.backend!!.data.list("options").filter { it.get("contractId")?.asString == "C-9M02" }
        // The contract keeps exactly one option, still the old product, so no new booking was
        // added; the next line checks that this one has an end requested.
        assertEquals(listOf("4715863"), booked.map { it.get("productId").asString })
        assertNotNull(booked.single().get("endDateRequested"))
    }
}
