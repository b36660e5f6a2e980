/*
 * Empty singleton object, holding only an empty nested object, both marked TypeMarker.
 */
package obfuscated

@TypeMarker
object UtilityHolder13 {
    @TypeMarker
    object InnerUtilityHolder
}
