/*
 * Singleton object of constants, several of which repeat earlier fields' values.
 */
package obfuscated

@GeneratedMarker
@DataClassAnnotation
object XG2 {
    val b = e31.PrimaryContainer

    val c = sq2.e

    val d = 56.0f

    val e = Uv7.CornerLarge

    val f = d

    val g = c

    val h = sq2.f

    val i = g
}
