/*
 * Every FabPosition equals every other, hashes as 0 and prints "FabPosition.Start"; the companion
 * exposes Start and End as the Int constants 2 and 3.
 */
package obfuscated

@ValueClassMarker
class FabPosition {

    override fun equals(other: Any?): Boolean {
        if (other !is FabPosition) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return 0.hashCode()
    }

    override fun toString(): String {
        return "FabPosition.Start"
    }

    companion object FabPositions {

        @JvmField
        val Start: Int = 2

        @JvmField
        val End: Int = 3
    }
}
