package obfuscated

@FloatPairAnnotation
class FlagSet(val mode: Int, val enabled: Boolean) {
    /**
     * These three are constant true, so in equality and hashing only mode and enabled can differ.
     */
    val visibleFlag = true
    val activeFlag = true
    val focusableFlag = true

    /**
     * enabled is true only when securityMode is Inherit.
     */
    constructor(focusable: Boolean = false, securityMode: SecurityMode = SecurityMode.Inherit, clippingEnabled: Boolean = true) : this(
        modeFor(focusable, securityMode, clippingEnabled), securityMode == SecurityMode.Inherit
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Compares mode, enabled and the three constant flags.
        if (other is FlagSet) {
            val otherSet = other
            val otherMode = otherSet.mode
            return (this.mode == otherMode
                    && enabled == otherSet.enabled
                    && visibleFlag == otherSet.visibleFlag
                    && activeFlag == otherSet.activeFlag
                    && focusableFlag == otherSet.focusableFlag)
        }
        return false
    }

    override fun hashCode(): Int {
        // Chains the fields with multiplier 31, starting from mode * 31.
        val result = HashUtils2.combine(
            HashUtils2.combine(
                HashUtils2.combine(
                    HashUtils2.combine(mode * 31, 31, enabled), 31, visibleFlag
                ), 31, activeFlag
            ), 31, focusableFlag
        )
        // false.hashCode() is 1237, so it adds a fixed offset to every hash.
        return false.hashCode() + result
    }

    companion object {
        // Builds the flag bits from the given options.
        private fun modeFor(focusable: Boolean, securityMode: SecurityMode, clippingEnabled: Boolean): Int {
            val flowHolder: FlowHolder = FlowHolders.defaultHolder
            // 262152 is 262144 or 8, so a non-focusable set carries the extra bit 8.
            var flags = if (!focusable) 262152 else 262144
            // Example: focusable, SecureOn, clipping off gives 262144 or 0x2000 or 0x200, which is
            // 270848.
            if (securityMode == SecurityMode.SecureOn) {
                flags = flags or 0x2000
            }
            return if (!clippingEnabled) flags or 0x200 else flags
        }
    }
}
