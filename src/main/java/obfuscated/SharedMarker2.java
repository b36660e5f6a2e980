/*
 * Marker interface that adds no members to SharedMarkerBase.
 */
package obfuscated;

public interface SharedMarker2 extends SharedMarkerBase {
}
