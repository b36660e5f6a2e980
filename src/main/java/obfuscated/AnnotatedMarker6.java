/*
 * Empty interface with no members, marked only by the Annotation22 annotation.
 */
package obfuscated;

@Annotation22
interface AnnotatedMarker6 {
}
