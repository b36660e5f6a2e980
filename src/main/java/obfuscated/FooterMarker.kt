/*
 * Empty class with no members or state, annotated with MacroMarker.
 */
package obfuscated

@MacroMarker
class FooterMarker
