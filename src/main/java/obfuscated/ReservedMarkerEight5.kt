/*
 * Empty class with no members, carrying only the SourceInfo annotation.
 */
package obfuscated

@SourceInfo
class ReservedMarkerEight5
