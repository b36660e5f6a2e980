/*
 * Class with no members or body, annotated with SourceInfo alone.
 */
package obfuscated

@SourceInfo
class ReservedMarkerTwo9
