package de.talvovio.meincongstar.features.options.mixer

import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import de.talvovio.meincongstar.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The rules the mixer's bars rest on: a finger lifted on the bar snaps to the nearest marker (the
 * boundaries lie halfway between markers) and reports it, while an index set by the binding moves the
 * bar silently; a bar back on its first marker (no option) is not selectable and switches turbo off.
 */
@RunWith(RobolectricTestRunner::class)
class MixerBarRulesTest {

    private val markers = listOf(
        MixerBars.Marker(label = "0"), MixerBars.Marker(optionId = "1", label = "1 GB"), MixerBars.Marker(optionId = "2", label = "2 GB"))

    @Test
    fun aTouchSnapsToTheNearestMarkerAndABoundIndexIsSilent() {
        val bar = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.mixer_bar, null)
            .findViewById<SnapSeekBar>(R.id.mixer_bar_seek_bar)!!
        bar.setThumb(R.drawable.ic_mixer_down_thumb)
        bar.setProgressBackground(R.drawable.ic_mixer_bottom_bg)
        bar.setMainColor(Color.RED)
        bar.setMarkers(markers)
        // Laid out twice: the first layout's size change swaps the bar's track back in (updateLayout).
        repeat(2) {
            bar.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST))
            bar.layout(0, 0, 300, bar.measuredHeight)
        }
        val reported = mutableListOf<String?>()
        bar.setChangeListener { marker, _ -> reported.add(marker.optionId) }

        touch(bar, 120f) // 40 %: past the first boundary (25 %), before the second (75 %)
        assertEquals(1, bar.selectedIndex)
        assertEquals("1", reported.last())
        touch(bar, 60f) // 20 %: back to the first marker (no option)
        assertEquals(0, bar.selectedIndex)
        assertEquals(null, reported.last())
        touch(bar, 240f) // 80 %
        assertEquals(2, bar.selectedIndex)
        assertEquals("2", reported.last())

        val reports = reported.size
        bar.setSelectedIndex(1)
        assertEquals(1, bar.selectedIndex)
        assertEquals(reports, reported.size)
    }

    @Test
    fun theFirstMarkerIsNotSelectableAndEndsTurbo() {
        val turbo = MixerBars.Turbo(markers = markers)
        val bar = MixerBars.Bar(markers = markers, selectedIndex = de.talvovio.meincongstar.shared.util.BindableField(2, true), turbo = turbo)
        val selectable = mutableListOf<Boolean?>()
        bar.isSelectable.observeForever { selectable.add(it) }
        bar.selectedMarker.observeForever { }
        bar.setTurboSelected(true)
        assertEquals("2", bar.selectedMarker.value?.optionId)

        bar.selectedIndex.value = 0
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(turbo.selected.value!!)
        assertEquals(listOf(true, false), selectable)
        assertEquals(null, bar.selectedMarker.value?.optionId)
        assertTrue(bar.selectedMarker.value === markers[0])
    }

    private fun touch(bar: SnapSeekBar, x: Float) {
        val track = (0 until bar.childCount).map { bar.getChildAt(it) }.first { it is SeekBar }
        val now = SystemClock.uptimeMillis()
        track.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10f, 0))
        track.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, 10f, 0))
    }
}
