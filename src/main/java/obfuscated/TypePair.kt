/*
 * Generic marker interface over T and D, annotated with TypeMarker and declaring no members.
 */
package obfuscated

@TypeMarker
interface TypePair<T, D>
