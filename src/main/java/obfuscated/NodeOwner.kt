/*
 * Holds two integer arrays passed in at construction; the properties cannot be reassigned.
 */
package obfuscated

@AnnotationC
class NodeOwner(val leftValues: IntArray, val rightValues: IntArray) {
}
