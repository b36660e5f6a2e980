package obfuscated

/**
 * Compose's update of the $changed flags a restarted composable passes on (the same computation as
 * the runtime's updateChangedFlags, which is internal to it), as the recompose scopes' restart
 * lambdas call it.
 */
object ChangedFlags {
    private const val changedLowBitMask = 0b001_001_001_001_001_001_001_001_001_001_0
    private const val changedHighBitMask = changedLowBitMask shl 1
    private const val changedMask = (changedLowBitMask or changedHighBitMask).inv()

    fun update(flags: Int): Int {
        val lowBits = flags and changedLowBitMask
        val highBits = flags and changedHighBitMask
        return ((flags and changedMask) or
            (lowBits or (highBits shr 1)) or ((lowBits shl 1) and highBits))
    }

    fun updateChangedFlags(flags: Int): Int = update(flags)
}

fun updateChangedFlags(flags: Int): Int = ChangedFlags.update(flags)
