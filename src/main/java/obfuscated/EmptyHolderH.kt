/*
 * Empty class carrying only the SourceMarker annotation and no members.
 */
package obfuscated

@SourceMarker
class EmptyHolderH
