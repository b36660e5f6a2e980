/*
 * Holder with a private constructor; its companion init constructs one instance and discards it.
 */
package obfuscated

internal class UtilityHolder private constructor() {
    companion object {
        init {
            UtilityHolder()
        }
    }
}
