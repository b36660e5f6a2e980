package obfuscated

import androidx.compose.material3.internal.n

/** Passes the offset the state computes for the new value on to [xk.b]. */
class `SliderValueChangeListener`(
    val sliderState: n,
) : cg2 {

    /**
     * The state converts the value first; the helper receives that converted offset, not the raw
     * value.
     */
    override fun onValueChange(newValue: Float) {
        xk.b(sliderState.o, sliderState.f(newValue))
    }
}
