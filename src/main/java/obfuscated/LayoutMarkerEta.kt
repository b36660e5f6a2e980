/*
 * Marker class; its body is empty and it holds nothing.
 */
package obfuscated

@GeneratedC
public class LayoutMarkerEta {
}
