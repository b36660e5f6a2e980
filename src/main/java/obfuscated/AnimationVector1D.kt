/*
 * Holds a single float animation value behind the indexed AnimationVector interface: index 0 reads
 * or writes value, and every other index reads 0 and ignores writes, so size stays 1.
 */
package obfuscated

class AnimationVector1D(initVal: Float) : AnimationVector() {
    var value: Float = initVal

    override val size: Int = 1

    override fun get(index: Int): Float {
        if (index == 0) {
            return value
        }
        return 0f
    }

    /**
     * Returns a new one-slot vector that starts at zero.
     */
    override fun newVector(): AnimationVector {
        return AnimationVector1D(0f)
    }

    override fun reset() {
        value = 0f
    }

    override fun set(index: Int, value: Float) {
        if (index == 0) {
            this.value = value
        }
    }

    override fun equals(other: Any?): Boolean {
        return other is AnimationVector1D && other.value == value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "AnimationVector1D: value = " + value
    }
}
