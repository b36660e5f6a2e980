/*
 * Empty class that carries only the StabilityMarker annotation and has no members.
 */
package obfuscated

@StabilityMarker
class StabilityMarkerFive2 {

}
