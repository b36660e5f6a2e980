/*
 * Packs a cursor position and an optional wedge affinity into one Long, wrapped by an inline value
 * class; the companion builds that Long and reads the affinity back from it.
 */
package obfuscated

@JvmInline
@GeneratedMarker
public value class CursorAndWedgeAffinity(public val value: Long) {

    public companion object {
        // The cursor goes into the upper 32 bits, the wedge affinity (-1 for none) into the lower ones
        @JvmStatic
        internal fun packAffinity(cursor : Int, wedgeAffinity : WedgeAffinity?) : Long {
            val affinityBits = when (wedgeAffinity) {
                null -> -1
                WedgeAffinity.Start -> 0
                WedgeAffinity.End -> 1
            }
            // Masking to 32 bits keeps the sign of -1 out of the cursor half; for example cursor 5
            // with End gives 0x0000000500000001.
            return (cursor.toLong() shl 32) or (affinityBits.toLong() and 0xffffffffL)
        }

        @JvmStatic
        internal fun affinityFromPacked(value : Long) : WedgeAffinity? {
            val affinityBits = (value and 0xffffffffL).toInt()
            return when {
                // A null affinity was stored as 0xffffffff, which toInt reads back as -1.
                affinityBits < 0 -> null
                affinityBits == 0 -> WedgeAffinity.Start
                else -> WedgeAffinity.End
            }
        }
    }
}
