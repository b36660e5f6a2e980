/*
 * Empty package-private marker interface annotated with AnnotationE.
 */
package obfuscated;

@AnnotationE
interface HiddenMarker {
}
