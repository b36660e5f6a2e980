package de.talvovio.meincongstar.features.options.mixer

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.features.options.checkout.CheckoutData
import de.talvovio.meincongstar.features.options.OptionsActivity
import de.talvovio.meincongstar.features.options.checkout.ConfirmOrderActivity
import de.talvovio.meincongstar.shared.SystemDataStore
import de.talvovio.meincongstar.testing.StandIn
import de.talvovio.meincongstar.testing.StandIn.waitFor
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
        assertTrue(StandIn.logIn("s19mix.ben", "Mixer#9M-02"))
        StandIn.await { Injector.get().get<SelectedContractRepository>().selectAndLoadContract("C-9M02", 0) }
        Injector.get().get<SystemDataStore>().setCustomerId("4715802")
        StandIn.selectClassicContract("C-9M02")
        val options = Robolectric.buildActivity(OptionsActivity::class.java, StandIn.openFromDrawer(R.id.drawer_item_options)).setup().get()
        val mixer = waitFor { options.supportFragmentManager.findFragmentById(R.id.fragment_mixer) as? MixerFragment }
        val bar = waitFor({ "data bar markers" }) {
            mixer.requireView().findViewById<View>(R.id.mixer_bar_data)!!.findViewById<SnapSeekBar>(R.id.mixer_bar_seek_bar)!!
                .takeIf { it.markers?.size == 3 && it.markers[0].location.value!!.x != it.markers[2].location.value!!.x }
        }

        val track = (0 until bar.childCount).map { bar.getChildAt(it) }.first { it is SeekBar }
        val now = SystemClock.uptimeMillis()
        track.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0f, track.height / 2f, 0))
        track.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 0f, track.height / 2f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, bar.selectedIndex)

        waitFor { mixer.binding.mixerActions.takeIf { it.visibility == View.VISIBLE } }.performClick()
        val toConfirm = waitFor { shadowOf(options).nextStartedActivity }
        val entry = toConfirm.getParcelableExtra<CheckoutData>("checkoutData")!!.entriesByGroup.values.single()
        assertNull(entry.newOptionId)
        assertEquals("O-9M02-DATA", entry.oldOptionInstanceId)
        assertEquals(ConfirmOrderActivity::class.java.name, toConfirm.component?.className)
        val confirm = Robolectric.buildActivity(ConfirmOrderActivity::class.java, toConfirm).setup().get()
        confirm.dataBinding.termsSwitch.isChecked = true
        confirm.dataBinding.newsletterSwitch.isChecked = true
        confirm.dataBinding.confirmButton.performClick()
        waitFor { shadowOf(confirm).nextStartedActivity }

        val booked = StandIn.backend!!.data.list("options").filter { it.get("contractId")?.asString == "C-9M02" }
        assertEquals(listOf("4715863"), booked.map { it.get("productId").asString })
        assertNotNull(booked.single().get("endDateRequested"))
    }
}
