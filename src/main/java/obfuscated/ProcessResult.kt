/*
 * Stateless result type: every instance equals every other, hashes to 0 and prints as
 * ProcessResult(value=0).
 */
package obfuscated

@ResultMarker
class ProcessResult {
    override fun equals(other: Any?): Boolean {
        if (other !is ProcessResult) return false
        return true
    }

    override fun hashCode(): Int {
        return 0
    }

    override fun toString(): String {
        return "ProcessResult(value=0)"
    }
}
