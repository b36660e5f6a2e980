/*
 * Defines a marker value: every instance is equal, hashes to 0 and prints as Triangles.
 */
package obfuscated

@SerialModel
@StableModel
class TrianglesPattern {

    override fun equals(other: Any?): Boolean = other is TrianglesPattern

    override fun hashCode(): Int = 0.hashCode()

    override fun toString(): String = "Triangles"

    companion object
}
