/*
 * Makes every AlwaysEqualMarker equal to every other, all sharing hash code zero.
 */
package obfuscated

@GeneratedMarker
@DataClassAnnotation
class AlwaysEqualMarker {

    override fun equals(other: Any?) = other is AlwaysEqualMarker

    override fun hashCode(): Int {
        return 0
    }
}
