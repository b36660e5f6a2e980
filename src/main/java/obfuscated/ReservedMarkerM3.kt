/*
 * Empty internal class that carries only the ClassMarker annotation.
 */
package obfuscated

@ClassMarker
internal class ReservedMarkerM3
