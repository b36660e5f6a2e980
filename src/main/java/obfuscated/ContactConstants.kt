/*
 * Holds defaultIndex fixed at 0 and calls fj1.b(0, 0, 0, 5) once when the object initializes.
 */
package obfuscated

@GeneratedMarker
object ContactConstants {
    @JvmField
    val defaultIndex: Int = 0

    init {
        fj1.b(0, 0, 0, 5)
    }
}
