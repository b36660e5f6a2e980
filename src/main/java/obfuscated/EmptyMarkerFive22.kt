/*
 * On its first initialization, this class calls StaticInitTracker.record once, passing 14.
 */
package obfuscated

@GeneratedMarker
class EmptyMarkerFive22 {
    companion object {
        init {
            StaticInitTracker.record(14)
        }
    }
}
