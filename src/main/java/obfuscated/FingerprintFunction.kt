/*
 * Computes a 64-bit hash of a string and is packaged as a (String) -> Long function-reference
 * object for FingerprintHash.fingerprint. invoke encodes the string as UTF-8 and picks one of
 * seven paths by byte count: 0, 1–3, 4–7, 8–16, 17–32, 33–64, or a loop over 64-byte blocks. Each
 * path reads fixed-width words through FingerprintHash's fetch helpers and folds them with
 * hashLength16; the long path also passes the v and w word pairs through
 * weakHashLength32WithSeeds.
 */
package obfuscated

import java.nio.charset.StandardCharsets

internal object FingerprintFunction : FunctionReferenceImpl(
    1, FingerprintHash::class.java, "fingerprint", "fingerprint(Ljava/lang/String;)J", 0
), (String) -> Long {

    // 64-bit fingerprint of the string's UTF-8 bytes
    override fun invoke(text: String): Long {
        // Length counts UTF-8 bytes, not chars; e.g. "é" alone takes the 1–3 byte path with length
        // 2.
        val bytes = text.toByteArray(StandardCharsets.UTF_8)
        var length = bytes.size
        // Starting value; an empty string matches no branch below and gets this value back
        // unchanged.
        var hash = -7286425919675154353L
        if (length <= 32) {
            if (length <= 16) {
                // 8–16 bytes: the 8-byte reads at 0 and length − 8 cover every byte and overlap
                // below 16; e.g. 12 bytes reads 0–7 and 4–11.
                if (length >= 8) {
                    val mul = length * 2L + -7286425919675154353L
                    val a = FingerprintHash.fetch64(0, bytes) + -7286425919675154353L
                    val b = FingerprintHash.fetch64(length - 8, bytes)
                    hash = FingerprintHash.hashLength16(b.rotateRight(37) * mul + a, (a.rotateRight(25) + b) * mul, mul)
                } else if (length >= 4) {
                    hash = FingerprintHash.hashLength16(
                        length + ((FingerprintHash.fetch32(0, bytes).toLong() and 0xffffffffL) shl 3),
                        FingerprintHash.fetch32(length - 4, bytes).toLong() and 0xffffffffL,
                        length * 2 + -7286425919675154353L
                    )
                } else if (length > 0) {
                    // 1–3 bytes: mixes the first byte, the middle one (index length shr 1) and the
                    // last one, each masked with 0xff so negative bytes don't sign-extend; length
                    // 1 uses byte 0 three times, and length 3 uses bytes 0, 1 and 2.
                    val mixed = ((bytes[0].toInt() and 0xff) + ((bytes[length shr 1].toInt() and 0xff) shl 8)) * -7286425919675154353L xor
                        (length + ((bytes[length - 1].toInt() and 0xff) shl 2)) * -4348849565147123417L
                    hash = -7286425919675154353L * (mixed xor (mixed ushr 47))
                }
            } else {
                // 17–32 bytes: the reads at 0, 8, length − 16 and length − 8 cover every byte and
                // overlap below 32.
                val mul = length * 2L + -7286425919675154353L
                val a = FingerprintHash.fetch64(0, bytes) * -5435081209227447693L
                val b = FingerprintHash.fetch64(8, bytes)
                val c = FingerprintHash.fetch64(length - 8, bytes) * mul
                val d = FingerprintHash.fetch64(length - 16, bytes) * -7286425919675154353L
                val rotated = (a + b).rotateRight(43)
                hash = FingerprintHash.hashLength16(
                    c.rotateRight(30) + rotated + d,
                    (b + -7286425919675154353L).rotateRight(18) + a + c,
                    mul
                )
            }
        } else {
            // Over 64 bytes: each 64-byte block before end goes through the loop, which carries x,
            // y, z and the v and w pairs forward, and a final round rereads the last 64 bytes.
            if (length > 64) {
                val seed = 81L
                var y = seed * -5435081209227447693L + 113L
                val yMixed = y * -7286425919675154353L + 113L
                var z = (yMixed xor (yMixed ushr 47)) * -7286425919675154353L
                val v = LongArray(2)
                val w = LongArray(2)
                var x = FingerprintHash.fetch64(0, bytes) + seed * -7286425919675154353L
                // After the decrement, last is the final byte index and last64 the start of the
                // last 64-byte window; e.g. 100 bytes gives end 64, tail 35, last 99 and last64
                // 36, so the loop handles block 0 and the final round reads bytes 36–99.
                length--
                val end = length / 64 * 64
                val tail = length and 0x3f
                val last = end + tail
                val last64 = last - 63
                var offset = 0
                // Terminates because end is a positive multiple of 64 (length is at least 64 here)
                // and offset climbs from 0 in steps of 64.
                while (true) {
                    val xSum = x + y + v[0]
                    val xRotated = (FingerprintHash.fetch64(offset + 8, bytes) + xSum).rotateRight(37) * -5435081209227447693L
                    val ySum = y + v[1]
                    val yRotated = (FingerprintHash.fetch64(offset + 48, bytes) + ySum).rotateRight(42) * -5435081209227447693L
                    val xMixed = xRotated xor w[1]
                    val vFirst = v[0]
                    y = FingerprintHash.fetch64(offset + 40, bytes) + vFirst + yRotated
                    x = (z + w[0]).rotateRight(33) * -5435081209227447693L
                    FingerprintHash.weakHashLength32WithSeeds(bytes, offset, v[1] * -5435081209227447693L, xMixed + w[0], v)
                    FingerprintHash.weakHashLength32WithSeeds(bytes, offset + 32, x + w[1], FingerprintHash.fetch64(offset + 16, bytes) + y, w)
                    offset += 64
                    if (offset == end) {
                        // The final round's multiplier depends on the low byte of the last block's
                        // xMixed.
                        val mul = ((xMixed and 0xffL) shl 1) + -5435081209227447693L
                        w[0] += tail.toLong()
                        v[0] += w[0]
                        w[0] += v[0]
                        val xSumLast = x + y + v[0]
                        val xRotatedLast = (FingerprintHash.fetch64(last - 55, bytes) + xSumLast).rotateRight(37) * mul
                        val ySumLast = y + v[1]
                        val yRotatedLast = (FingerprintHash.fetch64(last - 15, bytes) + ySumLast).rotateRight(42) * mul
                        val xLast = xRotatedLast xor (w[1] * 9L)
                        val vScaled = v[0] * 9L
                        val yLast = FingerprintHash.fetch64(last - 23, bytes) + vScaled + yRotatedLast
                        val zLast = (xMixed + w[0]).rotateRight(33) * mul
                        FingerprintHash.weakHashLength32WithSeeds(bytes, last64, v[1] * mul, w[0] + xLast, v)
                        FingerprintHash.weakHashLength32WithSeeds(bytes, last - 31, w[1] + zLast, FingerprintHash.fetch64(last - 47, bytes) + yLast, w)
                        hash = FingerprintHash.hashLength16(
                            ((yLast ushr 47) xor yLast) * -4348849565147123417L + FingerprintHash.hashLength16(v[0], w[0], mul) + xLast,
                            FingerprintHash.hashLength16(v[1], w[1], mul) + zLast,
                            mul
                        )
                        return hash
                    }
                    // Carries this block's xMixed into the next block's x.
                    z = xMixed
                }
            }
            // 33–64 bytes: repeats the 17–32 computation, then folds in reads at 16, 24, length −
            // 32 and length − 24, which cover every byte.
            val mul = length * 2L + -7286425919675154353L
            val a = FingerprintHash.fetch64(0, bytes) * -7286425919675154353L
            val b = FingerprintHash.fetch64(8, bytes)
            val c = FingerprintHash.fetch64(length - 8, bytes) * mul
            val d = FingerprintHash.fetch64(length - 16, bytes) * -7286425919675154353L
            val rotated = (a + b).rotateRight(43)
            val y = c.rotateRight(30) + rotated + d
            val h = FingerprintHash.hashLength16(y, (b + -7286425919675154353L).rotateRight(18) + a + c, mul)
            val e = FingerprintHash.fetch64(16, bytes) * mul
            val f = FingerprintHash.fetch64(24, bytes)
            val g = (FingerprintHash.fetch64(length - 32, bytes) + y) * mul
            val hMul = (FingerprintHash.fetch64(length - 24, bytes) + h) * mul
            val rotatedTail = (e + f).rotateRight(43)
            hash = FingerprintHash.hashLength16(g.rotateRight(30) + rotatedTail + hMul, (f + a).rotateRight(18) + e + g, mul)
        }
        return hash
    }
}
