/*
 * Empty class whose only content is the MarkerAnnotation annotation.
 */
package obfuscated;

@MarkerAnnotation
public class AnnotatedHolder2 {
}
