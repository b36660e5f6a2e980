/*
 * Declares CartMarker, an empty interface carrying the ComposeMarker annotation.
 */
package obfuscated

@ComposeMarker
interface CartMarker
