/*
 * Empty class annotated with GeneratedMarker and declaring no members.
 */
package obfuscated

@GeneratedMarker
class Stub85
