/*
 * Empty class that carries only the AnnotationF and AnnotationE annotations.
 */
package obfuscated;

@AnnotationF
@AnnotationE
public class PlaceholderHolder9 {
}
