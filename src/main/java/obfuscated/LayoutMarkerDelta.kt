/*
 * Marker class with an empty body and no behavior.
 */
package obfuscated

@GeneratedC
public class LayoutMarkerDelta {
}
