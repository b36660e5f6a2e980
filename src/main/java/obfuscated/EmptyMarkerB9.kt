/*
 * Declares an empty class with no annotations, members or behavior.
 */
package obfuscated

class EmptyMarkerB9 {
}
