/*
 * Empty interface that extends TypeModelMarker without adding any methods.
 */
package obfuscated;

public interface MarkerType extends TypeModelMarker {
}
