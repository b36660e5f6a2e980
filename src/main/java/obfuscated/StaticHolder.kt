/*
 * A singleton object with no members, marked with StaticMarker.
 */
package obfuscated

@StaticMarker
object StaticHolder
