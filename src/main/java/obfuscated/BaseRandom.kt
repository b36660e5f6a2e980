package obfuscated

import java.util.Random

/**
 * Abstract class providing a common implementation for random number generation.
 * It delegates the actual random number generation to a [Random] instance provided by the subclasses.
 */
@GeneratedMarker
abstract class BaseRandom : AbstractRandom() {

    /**
     * Subclasses must provide an instance of [Random] to be used for random number generation.
     */
    abstract fun getRandom(): Random

    /**
     * Generates random bits.
     *
     * @param bitCount The number of bits to generate.
     * @return The generated random bits.
     */
    final override fun nextBits(bitCount: Int): Int {
        // Takes the top bitCount bits of one nextInt; the sign mask turns bitCount 0 into 0. For
        // example, bitCount 8 gives 0..255, and bitCount 32 returns the whole int.
        return (getRandom().nextInt() ushr (32 - bitCount)) and (-bitCount shr 31)
    }

    /**
     * Generates a random boolean value.
     *
     * @return The generated random boolean value.
     */
    final override fun nextBoolean2(): Boolean {
        return getRandom().nextBoolean()
    }

    /**
     * Generates random bytes.
     *
     * @param bytes The byte array to fill with random bytes.
     * @return The byte array filled with random bytes.
     */
    final override fun nextBytes2(bytes: ByteArray): ByteArray {
        // Fills the caller's array in place and returns that same array.
        getRandom().nextBytes(bytes)
        return bytes
    }

    /**
     * Generates a random double value.
     *
     * @return The generated random double value.
     */
    final override fun nextDouble2(): Double {
        // Result lies in [0, 1).
        return getRandom().nextDouble()
    }

    /**
     * Generates a random float value.
     *
     * @return The generated random float value.
     */
    final override fun nextFloat2(): Float {
        // Result lies in [0, 1).
        return getRandom().nextFloat()
    }

    /**
     * Generates a random integer value.
     *
     * @return The generated random integer value.
     */
    final override fun nextInt2(): Int {
        return getRandom().nextInt()
    }

    /**
     * Generates a random integer value within a specified range.
     *
     * @param range The upper bound (exclusive) of the range.
     * @return The generated random integer value within the range.
     */
    final override fun nextIntBounded(range: Int): Int {
        // java.util.Random throws IllegalArgumentException when range is not positive; otherwise
        // the result is in 0 until range.
        return getRandom().nextInt(range)
    }

    /**
     * Generates a random long value.
     *
     * @return The generated random long value.
     */
    final override fun nextLong2(): Long {
        return getRandom().nextLong()
    }
}
