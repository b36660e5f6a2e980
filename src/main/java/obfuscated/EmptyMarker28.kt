/*
 * Declares a class with no members, annotations or behavior.
 */
package obfuscated

class EmptyMarker28 {}
