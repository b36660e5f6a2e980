/*
 * Declares an empty class annotated with CompiledMarker that has no members.
 */
package obfuscated

@CompiledMarker
class Marker24
