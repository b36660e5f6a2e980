/*
 * Empty class with no members, marked with GeneratedMarker.
 */
package obfuscated

@GeneratedMarker
class VoidHolder
