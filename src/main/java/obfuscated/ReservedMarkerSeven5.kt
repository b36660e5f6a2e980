/*
 * Empty class; its only content is the SourceInfo annotation.
 */
package obfuscated

@SourceInfo
class ReservedMarkerSeven5
