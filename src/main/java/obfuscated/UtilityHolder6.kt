/*
 * Class with a private constructor whose companion builds and discards one instance on
 * initialization.
 */
package obfuscated

@GeneratedMarker
class UtilityHolder6 private constructor() {
    companion object {
        init {
            UtilityHolder6()
        }
    }
}
