/*
 * An empty class with no members, annotations or declared supertypes.
 */
package obfuscated

class EmptyMarkerFour13
