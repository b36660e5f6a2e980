/*
 * Pseudo-random generator built on xorwow. Five Int words form a shifting xorshift register, and a
 * counter that grows by 362437 per call is added to each output. The state is seeded from
 * Random.Default.
 */
package obfuscated

import java.io.Serializable
import kotlin.random.Random

class XorWowRandom : Random(), Serializable {
    private var x: Int = 0
    private var y: Int = 0
    private var z: Int = 0
    private var w: Int = 0
    private var v: Int = 0
    private var addend: Int = 0

    init {
        // Seeding repeats while all five words are zero, because an all-zero register would stay
        // zero forever.
        do {
            x = Random.Default.nextInt()
            y = Random.Default.nextInt()
            z = Random.Default.nextInt()
            w = Random.Default.nextInt()
            v = Random.Default.nextInt()
        } while ((x or y or z or w or v) == 0)
    }

    override fun nextBits(bitCount: Int): Int =
        (-bitCount shr 31) and (nextInt() ushr (32 - bitCount))

    override fun nextInt(): Int {
        val t = x xor (x ushr 2)
        x = y
        y = z
        z = w
        w = v
        v = v xor (v shl 4) xor (t xor (t shl 1))
        addend += 362437
        return v + addend
    }

    companion object {
        private const val serialVersionUID: Long = 0L
    }
}
