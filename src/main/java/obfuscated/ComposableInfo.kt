/*
 * Stateless value type: any two ComposableInfo instances are equal, share one constant hash, and
 * print fixed false and zero fields.
 */
package obfuscated

@TypeMarker
class ComposableInfo {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ComposableInfo
    }

    override fun hashCode(): Int {
        var result = false.hashCode()
        result = result * 31 + 0.hashCode()
        result = result * 31 + 0.hashCode()
        return result * 31 + 0.hashCode()
    }

    override fun toString(): String =
        "ComposableInfo(isComposable=false, realParamsCount=0, changedParams=0, defaultParams=0)"
}
