/*
 * Row measure policy: it measures the thumb first, then the track under l offset by minus the
 * thumb's a_4. The row is their summed a_4 by the larger b, and state receives the track's b and
 * that total.
 */
package obfuscated

import androidx.compose.ui.layout.M
import androidx.compose.ui.layout.t

@GeneratedMarker
internal class SliderMeasurePolicy2(private final val state: FloatStepSliderState) : RowMeasurePolicy {
    public override fun b(
        m: M,
        list: List<iR4>,
        l: Long
    ): tR4 {
        val thumb = list.first { t.a(it) == SliderPartIndex.THUMB }.E(l)
        val track = list.first { t.a(it) == SliderPartIndex.TRACK }
            .E(SizeUtils.b(fj1.j(-thumb.a_4, 0, 2, l), 0, 0, 0, 0, 11))
        val totalWidth = thumb.a_4 + track.a_4
        val maxHeight = Math.max(track.b, thumb.b)
        (state.i as NP7).i(track.b.toFloat())
        (state.g as OP7).m(totalWidth)
        val trackOffsetX = thumb.a_4 / 2
        // For example, with thumb a_4 20, track a_4 200 and c() 0.5, the track sits at x 10, the
        // thumb at HQ4.b(100), and the row is 220 wide.
        val thumbOffsetX = HQ4.b(state.c() * track.a_4.toFloat())
        val trackOffsetY = (maxHeight - track.b) / 2
        val thumbOffsetY = (maxHeight - thumb.b) / 2
        return M.q1(m, totalWidth, maxHeight, SliderPlacementBlock(track, trackOffsetX, trackOffsetY, thumb, thumbOffsetX, thumbOffsetY))
    }
}
