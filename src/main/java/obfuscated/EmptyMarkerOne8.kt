/*
 * Declares an empty class with no members, arguments or behaviour.
 */
package obfuscated

class EmptyMarkerOne8
