/*
 * Declares an empty singleton object marked with SingletonMarker.
 */
package obfuscated

@SingletonMarker
internal object DefaultHolder4
