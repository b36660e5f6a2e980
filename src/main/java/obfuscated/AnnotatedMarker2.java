/*
 * Empty final class carrying only the Annotation3 annotation.
 */
package obfuscated;

@Annotation3
public final class AnnotatedMarker2 {
}
