/*
 * Interface that adds no members to BaseMarker3.
 */
package obfuscated;

public interface ScopedLifecycle extends BaseMarker3 {
    
}
