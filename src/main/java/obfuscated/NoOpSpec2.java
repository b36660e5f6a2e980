/*
 * Final SpecMarker implementation that declares no fields or methods.
 */
package obfuscated;

public final class NoOpSpec2 implements SpecMarker {
}
