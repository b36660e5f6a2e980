/*
 * Interface for objects that expose an AnnotationList through one getter.
 */
package obfuscated;

public interface Annotated2 {
    AnnotationList getAnnotations();
}
