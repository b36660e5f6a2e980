/*
 * Stores start and end into two fields of the given state, each cast to FloatStateCell.
 */
package obfuscated

import androidx.compose.material.k

class SliderRangeSetter(val sliderState: k) : OffsetScrollable {

    override fun update(start: Float, end: Float) {
        k.p
        val state = sliderState
        (state.j_2 as FloatStateCell).setValue2(start)
        (state.l as FloatStateCell).setValue2(end)
    }
}
