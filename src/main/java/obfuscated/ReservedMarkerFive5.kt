/*
 * Member-less class whose only content is its SourceInfo annotation.
 */
package obfuscated

@SourceInfo
class ReservedMarkerFive5
