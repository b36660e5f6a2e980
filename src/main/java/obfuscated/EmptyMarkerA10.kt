/*
 * Declares an internal class with no members, annotations or behaviour.
 */
package obfuscated

internal class EmptyMarkerA10
