/*
 * The private companion's init block creates one instance when the companion initialises.
 */
package obfuscated

internal class ConstantsHolder9 private constructor() {
    private companion object {
        init {
            ConstantsHolder9()
        }
    }
}
