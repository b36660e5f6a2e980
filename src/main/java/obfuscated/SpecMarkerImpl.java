/*
 * Final, stateless SpecMarker implementation with only a public no-argument constructor.
 */
package obfuscated;

public final class SpecMarkerImpl implements SpecMarker {
  public SpecMarkerImpl() {
  }
}
