/*
 * Marker class declaring no members and carrying no behavior.
 */
package obfuscated

@GeneratedC
public class LayoutMarkerZeta {
}
