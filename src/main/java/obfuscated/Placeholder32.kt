/*
 * Declares an empty internal class carrying two annotations and no members.
 */
package obfuscated

@SourceMapped
@TypeMarker
internal class Placeholder32()
