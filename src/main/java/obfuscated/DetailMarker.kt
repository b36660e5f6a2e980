/*
 * Empty class with no members, annotated with MacroMarker.
 */
package obfuscated

@MacroMarker
class DetailMarker
