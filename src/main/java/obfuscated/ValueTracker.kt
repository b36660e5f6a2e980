/*
 * Mutable holder of an observed state cell and start, target and last Long values, where isActive
 * stays true until finished is set.
 */
package obfuscated

@DataClassAnnotation
@GeneratedMarker
class ValueTracker {
    val stateHolder: ObservedState = androidx.compose.runtime.C.g(null)
    var finished: Boolean = false
    var startValue: Long = ValueTrackerDefaults.defaultValue
    var targetValue: Long = ColorValueBox.unspecifiedValue
    var lastValue: Long = ValueTrackerDefaults.defaultValue

    fun isActive(): Boolean = !finished
}
