/*
 * Empty marker class with no fields, methods or logic.
 */
package obfuscated

@GeneratedC
public class LayoutMarkerGamma {
}
