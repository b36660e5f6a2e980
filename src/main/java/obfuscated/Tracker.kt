/*
 * Declares an annotated singleton object that has no members at all.
 */
package obfuscated

@ObjectMarker
internal object Tracker
