package de.talvovio.meincongstar.features.options.mixer

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.features.options.OptionsActivity
import de.talvovio.meincongstar.shared.SystemDataStore
import de.talvovio.meincongstar.testing.StandIn
import de.talvovio.meincongstar.testing.StandIn.waitFor
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The mixer tests' steps: the mixer page opened from the drawer, its data bar, a touch on a bar. */
internal object MixerPage {

    /** Logs [user] in on the mixer contract [contractId] of [customerId] and opens the drawer's options on the mixer page. */
    fun open(user: String, password: String, contractId: String, customerId: String): Pair<OptionsActivity, MixerFragment> {
        assertTrue(StandIn.logIn(user, password))
        StandIn.await { Injector.get().get<SelectedContractRepository>().selectAndLoadContract(contractId, 0) }
        Injector.get().get<SystemDataStore>().setCustomerId(customerId)
        StandIn.selectClassicContract(contractId)
        val options = Robolectric.buildActivity(OptionsActivity::class.java, StandIn.openFromDrawer(R.id.drawer_item_options)).setup().get()
        return options to waitFor { options.supportFragmentManager.findFragmentById(R.id.fragment_mixer) as? MixerFragment }
    }

    /** The data bar of the mixer's page, once its markers are laid out. */
    fun dataBar(mixer: MixerFragment): SnapSeekBar = waitFor({ "data bar markers" }) {
        mixer.requireView().findViewById<View>(R.id.mixer_bar_data)!!.findViewById<SnapSeekBar>(R.id.mixer_bar_seek_bar)!!
            .takeIf { it.markers?.size == 3 && it.markers[0].location.value!!.x != it.markers[2].location.value!!.x }
    }

    /** A finger put down and lifted at [x] on the bar. */
    fun touch(bar: SnapSeekBar, x: Float) {
        val track = (0 until bar.childCount).map { bar.getChildAt(it) }.first { it is SeekBar }
        val y = track.height / 2f
        val now = SystemClock.uptimeMillis()
        track.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        track.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }
}
