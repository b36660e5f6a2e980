/*
 * Holds a float range and a step array in Compose mutable state, with equality and hashing based
 * on their current contents.
 */
package obfuscated

import androidx.compose.runtime.mutableStateOf

/**
 * Observable float range together with its step values.
 */
@StateMarker
@GeneratedMarker
@StabilityMarker
class FloatRangeState {
    val rangeState = mutableStateOf(FloatMath3.range(0.0f, 1.0f))
    val stepsState = mutableStateOf(floatArrayOf())

    /**
     * Current range.
     */
    val range: FloatRangeValue
        get() = rangeState.value

    override fun equals(other: Any?): Boolean {
        // The arrays are compared with contentEquals, because == on arrays only checks identity.
        return this === other || other is FloatRangeState &&
            range == other.range &&
            stepsState.value contentEquals other.stepsState.value
    }

    override fun hashCode(): Int {
        // Uses the same two values as equals, so equal states hash alike.
        return range.hashCode() * 31 + stepsState.value.contentHashCode()
    }
}
