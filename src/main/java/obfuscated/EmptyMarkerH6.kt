/*
 * Declares an empty class with no annotations, members or state.
 */
package obfuscated

class EmptyMarkerH6
