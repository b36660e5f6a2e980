/*
 * Mutable int holder in which Int.MIN_VALUE marks the location as unset.
 */
package obfuscated

class LocationId(var location: Int) {
    override fun toString() = "${super.toString()}{ location = $location }"
    fun isLocationSet() = location != Int.MIN_VALUE
}
