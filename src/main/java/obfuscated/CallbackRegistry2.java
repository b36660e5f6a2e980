/*
 * Interface that adds no members beyond those inherited from AnnotationsOwner.
 */
package obfuscated;

public interface CallbackRegistry2 extends AnnotationsOwner {
}
