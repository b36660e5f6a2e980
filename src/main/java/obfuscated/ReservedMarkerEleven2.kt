/*
 * Empty class without members, marked only with SourceInfo.
 */
package obfuscated

@SourceInfo
class ReservedMarkerEleven2
