/*
 * Internal empty class with no members, annotations or state.
 */
package obfuscated

internal class EmptyMarker64
