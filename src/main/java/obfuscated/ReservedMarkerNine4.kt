/*
 * Empty class with no members, annotated only with SourceInfo.
 */
package obfuscated

@SourceInfo
class ReservedMarkerNine4
