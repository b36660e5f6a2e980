/*
 * Declares an internal singleton object with no members, tagged SingletonMarker.
 */
package obfuscated

@SingletonMarker
internal object SingletonHolder17
