/*
 * Declares an empty, unannotated class with no members or behavior.
 */
package obfuscated

class EmptyMarkerT2
