/*
 * Pairs a vector value with an easing curve. Equality, hashing and text depend only on those two,
 * and the arc mode is always shown as 0 and hashed as 0.
 */
package obfuscated

/**
 * Vector value and easing of a keyframe.
 */
@DataClassAnnotation
class KeyframeSpecElementInfo<V : ScalarSeries>(val vector: V, val easing: EasingCurve) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Equality ignores the type parameter, which matches what hashCode uses.
        if (other is KeyframeSpecElementInfo<*>) {
            if (vector == other.vector && easing == other.easing) {
                val arcModes = ArcStyle.Companion
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        val vectorHash: Int = this.vector.hashCode()
        val easingHash: Int = this.easing.hashCode()
        val arcModes = ArcStyle.Companion
        // Example: vectorHash 2 and easingHash 5 give (5 + 62) * 31 + 0 = 2077.
        return (easingHash + vectorHash * 31) * 31 + 0.hashCode()
    }

    override fun toString(): String {
        val vectorText: String = this.vector.toString()
        val easingText: String = this.easing.toString()
        val arcModes = ArcStyle.Companion
        return "VectorizedKeyframeSpecElementInfo(vectorValue=$vectorText, easing=$easingText, arcMode=ArcMode(value=0))"
    }

}
