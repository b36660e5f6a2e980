/*
 * Marker interface with no members, tagged with MethodMarker.
 */
package obfuscated

@MethodMarker
interface BottomSheetHost2
