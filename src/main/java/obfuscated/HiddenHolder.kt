/*
 * Declares an open, internal class marked GeneratedMarker with no members.
 */
package obfuscated

@GeneratedMarker
internal open class HiddenHolder
