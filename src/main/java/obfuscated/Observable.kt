/*
 * Declares the empty interface Observable, annotated with InterfaceMarker.
 */
package obfuscated

@InterfaceMarker
interface Observable
