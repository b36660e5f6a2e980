/*
 * Interface that adds no members beyond those of BaseMarker.
 */
package obfuscated;

public interface LifecycleMarker extends BaseMarker {

}
